/*
 * Receives a row's preview tap and any pick beyond maxCount; onMaxReached forwards to
 * onMaxSelected unless an implementer overrides it.
 */
package com.melrivel.pickmedialib.adapter

import android.view.View
import com.melrivel.pickmedialib.model.MediaItem

/**
 * 选择器列表的回调
 */
interface MediaPickerCallback {
    fun onItemClick(view: View, item: MediaItem)

    fun onMaxSelected()

    // 已选满时再选，默认按最大数量处理
    fun onMaxReached() = onMaxSelected()
}
