/*
 * Binds one file per row. A tap on the view with id f edits the shared selection in place and then
 * sets the row's check box from the result. A tap on the view with id g goes to the callback's
 * onItemClick.
 */
package com.melrivel.pickmedialib.adapter

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melrivel.pickmedialib.R
import com.melrivel.pickmedialib.model.MediaItem
import com.melrivel.pickmedialib.model.MediaPickerOptions

/**
 * 单列列表：一行一个文件，点复选区选择，点图片预览
 */
class MediaPickerRowAdapter(parameter: MediaPickerOptions, listener: MediaPickerCallback)
    : BaseMediaPickerAdapter(parameter, listener, R.layout.b) {

    override fun convert(holder: BaseViewHolder, item: MediaItem) {
        val docView: ImageView = holder.getView(R.id.g)
        // Glide loads the path only for types other than 3; the icon view below is shown only for
        // type 3.
        if (item.type() != 3) Glide.with(context).load(item.path()).into(docView)
        holder.setText(R.id.h, item.name())
        holder.setGone(R.id.m, true).setGone(R.id.n, true)
        val icon: ImageView = holder.getView(R.id.b)
        icon.visibility = if (item.type() == 3) View.VISIBLE else View.GONE
        // Drawable b goes on the row whose position equals playingPosition and c on every other
        // row; the property's setter refreshes the affected rows, so they rebind with the new
        // icon.
        icon.setImageResource(if (activePosition() == getItemPosition(item)) R.drawable.b else R.drawable.c)
        val checkBox: CheckBox = holder.getView(R.id.e)
        checkBox.visibility = View.VISIBLE
        checkBox.isChecked = selectedList().contains(item)
        docView.setOnClickListener { listener().onItemClick(docView, item) }
        holder.getView<View>(R.id.f).apply { visibility = View.VISIBLE }.setOnClickListener {
            val selected = selectedList()
            when {
                // A true result from remove means the item was already selected, so the tap
                // deselects it; items match by path and type.
                selected.remove(item) -> Unit
                selected.size < parameter().maxCount() -> selected.add(item)
                // With a limit of 1, the old pick is swapped out. Its position is looked up before
                // clearing so that its row can be refreshed and unchecked.
                parameter().maxCount() == 1 -> {
                    val last = getItemPosition(selected[0])
                    selected.clear()
                    selected.add(item)
                    notifyItemChanged(last)
                }
                else -> return@setOnClickListener listener().onMaxReached()
            }
            checkBox.isChecked = selected.contains(item)
        }
    }
}
