/*
 * Shows one image full-window in a zoomable view and closes when the image is tapped. onCreate
 * reads a PreviewOptions parcel from the intent, sets the status bar style from its theme, and
 * loads its path with Glide. On Android 8.0, setRequestedOrientation and onCreate both consult
 * checkTranslucentWindow. For a translucent or floating theme, onCreate clears the orientation
 * stored in the activity's ActivityInfo before the superclass runs, and later orientation requests
 * are ignored, so such a window never carries a fixed orientation on that release.
 */
package com.melrivel.pickmedialib.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.pm.ActivityInfo
import android.content.res.TypedArray
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.core.app.ActivityCompat

import com.bumptech.glide.Glide
import com.github.chrisbanes.photoview.PhotoView
import com.qmuiteam.qmui.arch.QMUIActivity
import com.qmuiteam.qmui.arch.SwipeBackLayout
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.melrivel.pickmedialib.R
import com.melrivel.pickmedialib.model.PreviewOptions

@SuppressLint("all")
class PreviewImageActivity : QMUIActivity() {

    private lateinit var mParameter: PreviewOptions

    override fun setRequestedOrientation(requestedOrientation: Int) {
        // Android 8.0 上半透明或浮动窗口不设置方向
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && checkTranslucentWindow()) {
            return
        }
        super.setRequestedOrientation(requestedOrientation)
    }

    // 通过反射把 mActivityInfo 的方向改为未指定
    @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
    private fun clearFixedOrientation(): Boolean {
        try {
            // Activity's private mActivityInfo holds the orientation taken from the manifest;
            // writing UNSPECIFIED into that object removes the fixed value without going through
            // setRequestedOrientation.
            val mActivityInfoField = Activity::class.java.getDeclaredField("mActivityInfo")
            mActivityInfoField.isAccessible = true
            (mActivityInfoField[this] as ActivityInfo).screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            mActivityInfoField.isAccessible = false
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            // Any reflection failure is printed and reported as false, and the orientation is left
            // as it was.
            return false
        }
    }

    // 通过反射调用 ActivityInfo.isTranslucentOrFloating 判断窗口是否半透明或浮动
    @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
    private fun checkTranslucentWindow(): Boolean {
        try {
            // The internal Window styleable array lists the window attributes; reading them
            // against this activity's theme gives the TypedArray that isTranslucentOrFloating
            // inspects. Any lookup failure yields false, so the window is treated as opaque.
            val styleableRes = Class.forName("com.android.internal.R\$styleable").getField("Window")[null]
            val ta = obtainStyledAttributes(styleableRes as IntArray)
            val method = ActivityInfo::class.java.getMethod("isTranslucentOrFloating", TypedArray::class.java)
            method.isAccessible = true
            val result = method.invoke(null, ta) as Boolean
            ta.recycle()
            method.isAccessible = false
            return result
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && checkTranslucentWindow()){
            clearFixedOrientation()
        }
        // The orientation has to be cleared before this call, because on Android 8.0
        // Activity.onCreate checks for a translucent or floating window with a fixed orientation.
        super.onCreate(savedInstanceState)
        setContentView(R.layout.f)

        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        // Missing extras fall back to a default PreviewOptions, so the rest of onCreate never sees
        // null.
        mParameter = intent.getParcelableExtra("MediaPickerPreviewOptions") ?: PreviewOptions()

        // Swipe-to-go-back is turned off only when the first child of the content view is a
        // SwipeBackLayout.
        if ((findViewById<View>(Window.ID_ANDROID_CONTENT) as? ViewGroup)?.getChildAt(0) is SwipeBackLayout) {
            (findViewById<View>(Window.ID_ANDROID_CONTENT) as? ViewGroup)?.getChildAt(0).let {
                (it as SwipeBackLayout).setEnableSwipeBack(false)
            }
        }

        // A "Dark" theme gets the dark status bar mode and any other value gets the light one;
        // exceptions from the helper are only printed.
        try {
            if (mParameter.theme()=="Dark") QMUIStatusBarHelper.setStatusBarDarkMode(this)
            else QMUIStatusBarHelper.setStatusBarLightMode(this)
        }catch (e: Exception){
            e.printStackTrace()
        }

        Glide.with(this).load(mParameter.path()).into(findViewById<PhotoView>(R.id.r))

        // finishAfterTransition reverses a shared-element transition where one was started;
        // otherwise it simply finishes the activity.
        findViewById<PhotoView>(R.id.r).setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                ActivityCompat.finishAfterTransition(this@PreviewImageActivity)
            }
        })
    }
}
