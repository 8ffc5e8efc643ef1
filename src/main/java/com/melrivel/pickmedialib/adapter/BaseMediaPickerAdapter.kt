/*
 * Base for picker list adapters that holds no selection of its own: every selection accessor reads
 * the list inside the options object, so a subclass that changes the selection changes that
 * object. playingPosition marks one row, -1 for none.
 */
package com.melrivel.pickmedialib.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melrivel.pickmedialib.model.MediaItem
import com.melrivel.pickmedialib.model.MediaPickerOptions

/**
 * 选择器列表的基类：已选列表即 options.selectedItems，按选择顺序排列
 */
abstract class BaseMediaPickerAdapter(
    private val parameter: MediaPickerOptions,
    private val listener: MediaPickerCallback,
    layoutResId: Int
) : BaseQuickAdapter<MediaItem, BaseViewHolder>(layoutResId), LoadMoreModule {

    // 正在播放的音频位置，-1 为无；改变时刷新新旧两项
    var playingPosition = -1
        set(value) {
            // Saving the old index first lets both rows redraw: the one losing the mark and the
            // one gaining it.
            val old = field
            field = value
            if (old >= 0) notifyItemChanged(old)
            if (value >= 0) notifyItemChanged(value)
        }

    val selectedCount: Int
        get() = parameter.selectedItems.size

    val selectedItems: ArrayList<MediaItem>
        get() = parameter.selectedItems

    fun parameter() = parameter

    fun listener() = listener

    fun selectedList() = parameter.selectedItems

    fun activePosition() = playingPosition
}
