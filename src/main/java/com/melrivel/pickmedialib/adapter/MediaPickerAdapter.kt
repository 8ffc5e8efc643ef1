/*
 * Binds each MediaItem to a picker cell and manages the selection list shared through the base
 * adapter. convert first resets the cell, since holders are reused: it sets the thumbnail (or, for
 * type 3, a tint and a play-state icon), the caption, and the selection number taken from the
 * item's place in selectedList(). It then wires one of three selection modes from parameter(): a
 * numbered badge or a check area when clickToSelect is on, in which case the thumbnail tap goes to
 * listener().onItemClick, or otherwise the whole thumbnail toggling selection. Each toggle keeps
 * selectedList() in selection order, respects maxCount(), and re-binds the cells whose numbers
 * shift after a removal.
 */
package com.melrivel.pickmedialib.adapter

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2
import com.melrivel.pickmedialib.R
import com.melrivel.pickmedialib.model.MediaItem
import com.melrivel.pickmedialib.model.MediaPickerOptions

/**
 * 文件列表 适配器
 */
class MediaPickerAdapter(parameter: MediaPickerOptions, listener: MediaPickerCallback)
    : BaseMediaPickerAdapter(parameter, listener,R.layout.b) {

    override fun convert(holder: BaseViewHolder, item: MediaItem) {
        // item所在的位置索引
        val index = getItemPosition(item)
        val docView: QMUIRadiusImageView2 = holder.getView(R.id.g)
        val icon: ImageView = holder.getView(R.id.b) // 仅在 type 为 3 时显示
        val type = item.type()

        if (type == 3) {
            // 音频model使用特殊颜色覆盖
            if (parameter().tintColor() != R.color.b)
                docView.setColorFilter(ContextCompat.getColor(context, parameter().tintColor()))
        } else {
            // A recycled holder may still carry an audio row's tint.
            docView.clearColorFilter()
            // 加载文件文件
            Glide.with(context).load(item.path()).into(docView)
        }

        // 加载说明文字
        val descView: TextView = holder.getView(R.id.h)

        // Only types 2 and 3 show a name; other types clear the text so that a reused holder drops
        // an old caption.
        when(type){
            2, 3 -> {
                descView.setText(item.name())
            }else ->{
            descView.text = ""
        }
        }

        // 加载已选状态
        val checkBox: CheckBox = holder.getView(R.id.e)
        val checkArea: View = holder.getView(R.id.f)
        val selectIndex: TextView = holder.getView(R.id.m)
        val selectBadge: TextView = holder.getView(R.id.n)
        // Every selection view starts hidden on each bind, and the mode branches below reveal only
        // the ones they use.
        checkBox.visibility = View.GONE
        checkArea.visibility = View.GONE
        checkBox.isChecked = selectedList().contains(item)
        selectIndex.visibility = View.GONE
        selectBadge.visibility = View.GONE

        // Numbers are 1-based positions in selectedList(): the third item selected shows 3, and an
        // unselected item gets empty text.
        val thisIndex = selectedList().indexOf(item)
        selectIndex.text = if (thisIndex < 0) "" else (thisIndex + 1).toString()
        selectBadge.text = if (thisIndex >= 0) (thisIndex + 1).toString() else ""

        // 更新序号边框颜色
        // The background of the index view must be a GradientDrawable, or this cast throws.
        val selectDrawable = selectIndex.background as GradientDrawable
        // The border of the index view is redrawn on every bind, 1dp wide in strokeColor().
        selectDrawable
            .setStroke(
                QMUIDisplayHelper.dp2px(context, 1),
                ContextCompat.getColor(context, parameter().strokeColor())
            )
        selectIndex.background = selectDrawable

        // Type 3 cells show R.drawable.b at the active position and R.drawable.c everywhere else.
        if (type == 3) {
            icon.visibility = View.VISIBLE
            icon.setImageResource(
                if (activePosition() == index)
                    R.drawable.b
                else
                    R.drawable.c
            )
        } else {
            icon.visibility = View.GONE
        }

        // In this mode a thumbnail tap is passed to the listener, and selection happens only
        // through the badge or the check area.
        if (parameter().clickToSelect()) {
            docView.setOnClickListener { listener().onItemClick(docView, item) }
            if (parameter().showIndex()) {
                //region 带序号
                selectBadge.visibility = View.VISIBLE
                selectBadge.setOnClickListener {
                    var selectCount: String
                    if (selectedList().contains(item)) {
                        // 清除选中状态
                        val thisIndex = selectedList().indexOf(item)
                        // Every item after the removed one moves up a place, so each of those
                        // cells is re-bound to show its new number. With [A, B, C], removing A
                        // re-binds B and C, which then show 1 and 2.
                        selectedList().removeAt(thisIndex)
                        for (i in thisIndex until selectedList().size) {
                            notifyItemChanged(getItemPosition(selectedList()[i]))
                        }
                        selectCount = ""
                    } else {
                        // 设置选中状态
                        if (selectedList().size < parameter().maxCount()) {
                            // Below maxCount() the item is appended, so its number equals the new
                            // list size.
                            selectedList().add(item)
                        } else if (parameter().maxCount() == 1) {
                            // 单选
                            val lastIndex = getItemPosition(selectedList()[0])
                            // With maxCount() of 1, a full list holds exactly one item; that item
                            // is replaced here, and its old cell is re-bound so its badge is
                            // dropped.
                            selectedList().clear()
                            selectedList().add(item)
                            notifyItemChanged(lastIndex)
                        } else {
                            // 最大张数限制
                            listener().onMaxReached()
                            // When the list is full and maxCount() is anything other than 1
                            // (including 0), the listener is told and the selection does not
                            // change.
                            return@setOnClickListener
                        }
                        selectCount = selectedList().size.toString()
                    }

                    // Only the text of this badge is set directly; this item's own cell is not
                    // re-bound.
                    selectBadge.text = selectCount
                }
                //endregion
            } else {
                //region 不带序号
                checkBox.visibility = View.VISIBLE
                checkArea.visibility = View.VISIBLE
                // The check area takes the tap and follows the same remove, add, replace and limit
                // rules as the badge.
                checkArea.setOnClickListener {
                    if (selectedList().contains(item)) {
                        // 清除选中状态
                        val thisIndex = selectedList().indexOf(item)
                        selectedList().removeAt(thisIndex)
                        for (i in thisIndex until selectedList().size) {
                            notifyItemChanged(getItemPosition(selectedList()[i]))
                        }
                        // The checkbox is updated in place because this cell is not re-bound.
                        checkBox.isChecked = false
                    } else {
                        // 设置选中状态
                        if (selectedList().size < parameter().maxCount()) {
                            selectedList().add(item)
                        } else if (parameter().maxCount() == 1) {
                            // 单选
                            val lastIndex = getItemPosition(selectedList()[0])
                            selectedList().clear()
                            selectedList().add(item)
                            notifyItemChanged(lastIndex)
                        } else {
                            // 最大张数限制
                            listener().onMaxReached()
                            return@setOnClickListener
                        }
                        checkBox.isChecked = true
                    }
                }
                //endregion
            }
        } else {
            // Without clickToSelect, the index shows only for items that are already selected, and
            // the whole thumbnail toggles selection.
            if (parameter().showIndex()) {
                // 带序号
                if (selectedList().contains(item)) {
                    selectIndex.visibility = View.VISIBLE
                } else {
                    selectIndex.visibility = View.GONE
                }
            } else {
                // 不带序号
                checkBox.visibility = View.VISIBLE
            }

            docView.setOnClickListener {
                if (selectedList().contains(item)) {
                    // 清除选中状态
                    val thisIndex = selectedList().indexOf(item)
                    selectedList().removeAt(thisIndex)

                    for (i in thisIndex until selectedList().size) {
                        notifyItemChanged(getItemPosition(selectedList()[i]))
                    }

                    selectIndex.visibility = View.GONE
                    checkBox.isChecked = false
                } else {
                    if (selectedList().size < parameter().maxCount()) {
                        // 设置选中状态
                        selectedList().add(item)
                    } else if (parameter().maxCount() == 1) {
                        // 单选
                        val lastIndex = getItemPosition(selectedList()[0])
                        selectedList().clear()
                        selectedList().add(item)
                        notifyItemChanged(lastIndex)
                    } else {
                        // 最大张数限制
                        listener().onMaxReached()
                        return@setOnClickListener
                    }
                    checkBox.isChecked = true
                    // A newly added item is last in the list, so the list size is its number; in
                    // single-select mode that number is always 1.
                    selectIndex.text = selectedList().size.toString()
                    if (parameter().showIndex()) {
                        selectIndex.visibility = View.VISIBLE
                    }
                }
            }
        }
    }
}
