/*
 * The three entry points differ only in the content URI and the type number, 1, 2 or 3, that is
 * stamped on every returned item. pick builds the filter and the sort clause on the caller's
 * thread. It hands the query to one shared single-thread executor, so page requests run one after
 * another in submission order. Results are posted to the main looper and dropped if the activity
 * was destroyed in the meantime.
 */
package com.melrivel.pickmedialib.util

import android.app.Activity
import android.content.ContentResolver
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import com.melrivel.pickmedialib.model.MediaItem
import java.util.concurrent.Executors

/**
 * 分页读取系统媒体库，在后台线程查询，结果回到主线程。
 * page 从 0 开始；mimeTypes 为空时不过滤；sortOrder 为 "DESC"/"ASC"，reverseOrder 为 true 时反过来。
 */
object PickerLauncher {
    private val executor = Executors.newSingleThreadExecutor()
    private val mainHandler = Handler(Looper.getMainLooper())

    fun pickImage(activity: Activity, mimeTypes: List<String>, pageSize: Int, sortOrder: String, sortBy: String,
                  reverseOrder: Boolean, page: Int, callback: (ArrayList<MediaItem>) -> Unit) =
        pick(activity, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1, mimeTypes, pageSize, sortOrder, sortBy, reverseOrder, page, callback)

    fun pickVideo(activity: Activity, mimeTypes: List<String>, pageSize: Int, sortOrder: String, sortBy: String,
                  reverseOrder: Boolean, page: Int, callback: (ArrayList<MediaItem>) -> Unit) =
        pick(activity, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, 2, mimeTypes, pageSize, sortOrder, sortBy, reverseOrder, page, callback)

    fun pickAudio(activity: Activity, mimeTypes: List<String>, pageSize: Int, sortOrder: String, sortBy: String,
                  reverseOrder: Boolean, page: Int, callback: (ArrayList<MediaItem>) -> Unit) =
        pick(activity, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, 3, mimeTypes, pageSize, sortOrder, sortBy, reverseOrder, page, callback)

    private fun pick(activity: Activity, uri: Uri, mediaType: Int, mimeTypes: List<String>, pageSize: Int,
                     sortOrder: String, sortBy: String, reverseOrder: Boolean, page: Int,
                     callback: (ArrayList<MediaItem>) -> Unit) {
        val resolver = activity.contentResolver
        // Puts one placeholder per mime type, e.g. two types give "mime_type IN (?,?)", and passes
        // the list itself as the arguments; an empty list gives no selection and an empty argument
        // array.
        val selection = if (mimeTypes.isEmpty()) null
            else MediaStore.MediaColumns.MIME_TYPE + " IN (" + mimeTypes.joinToString(",") { "?" } + ")"
        // != on two booleans is exclusive or: "desc" with reverseOrder false gives DESC, and with
        // true gives ASC. Any value other than DESC, ignoring case, starts from ascending.
        val descending = sortOrder.equals("DESC", true) != reverseOrder
        val order = sortBy + if (descending) " DESC" else " ASC"
        executor.execute {
            // The offset is page times pageSize, e.g. page 2 with pageSize 40 skips the first 80
            // rows.
            val list = query(resolver, uri, mediaType, selection, mimeTypes.toTypedArray(), order, pageSize, page * pageSize)
            // The callback runs on the UI thread, and the destroyed check drops a page whose
            // activity went away while the query ran.
            mainHandler.post { if (!activity.isDestroyed) callback(list) }
        }
    }

    private fun query(resolver: ContentResolver, uri: Uri, mediaType: Int, selection: String?, args: Array<String>,
                      order: String, limit: Int, offset: Int): ArrayList<MediaItem> {
        val projection = arrayOf(MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME)
        // From Android O, the bundle passes limit and offset to the provider, so only one page
        // comes back.
        val cursor = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            resolver.query(uri, projection, Bundle().apply {
                putString(ContentResolver.QUERY_ARG_SQL_SELECTION, selection)
                putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, args)
                putString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER, order)
                putInt(ContentResolver.QUERY_ARG_LIMIT, limit)
                putInt(ContentResolver.QUERY_ARG_OFFSET, offset)
            }, null)
        } else {
            // No LIMIT/OFFSET in the SQL: the cursor moves to the offset and a page's rows are read.
            resolver.query(uri, projection, selection, args, order)?.apply { moveToPosition(offset - 1) }
        }
        val list = ArrayList<MediaItem>()
        // use closes the cursor, and a null cursor yields an empty list. The size check stops
        // after limit rows, which the older path needs because its cursor holds the whole result.
        cursor?.use {
            // Column 0 is DATA, used as the path, and column 1 is DISPLAY_NAME, following the
            // projection's order.
            while (list.size < limit && it.moveToNext()) list.add(MediaItem(it.getString(0), it.getString(1), mediaType))
        }
        return list
    }
}
