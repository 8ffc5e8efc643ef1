/*
 * Plays one video full-window in a Jzvd standard player, using the path and title from a
 * PreviewOptions parcel. start passes the parcel under the same extra key that onCreate reads.
 * onPause releases every Jzvd player, and back presses go to the player first.
 */
package com.melrivel.pickmedialib.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView

import cn.jzvd.Jzvd
import cn.jzvd.JzvdStd

import com.bumptech.glide.Glide
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.arch.QMUIActivity
import com.qmuiteam.qmui.arch.SwipeBackLayout
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.melrivel.pickmedialib.R
import com.melrivel.pickmedialib.model.PreviewOptions

import org.jetbrains.anko.startActivity

class PreviewVideoActivity : QMUIActivity() {

    private lateinit var mParameter: PreviewOptions

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.g)

        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        // Missing extras fall back to a default PreviewOptions.
        mParameter = intent.getParcelableExtra("MediaPickerPreviewOptions") ?: PreviewOptions()

        if ((findViewById<View>(Window.ID_ANDROID_CONTENT) as? ViewGroup)?.getChildAt(0) is SwipeBackLayout) {
            (findViewById<View>(Window.ID_ANDROID_CONTENT) as? ViewGroup)?.getChildAt(0).let {
                (it as SwipeBackLayout).setEnableSwipeBack(false)
            }
        }

        QMUIStatusBarHelper.setStatusBarDarkMode(this)
        findViewById<QMUIAlphaImageButton>(R.id.c).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                this@PreviewVideoActivity.finish()
            }
        })

        // The poster image is loaded from the same path and scaled to fit inside the player.
        findViewById<JzvdStd>(R.id.y).posterImageView.scaleType = ImageView.ScaleType.FIT_CENTER
        Glide.with(this).load(mParameter.path()).into(findViewById<JzvdStd>(R.id.y).posterImageView)
        // setUp supplies the source and title, and it has to run before startVideo begins
        // playback.
        findViewById<JzvdStd>(R.id.y).setUp(mParameter.path(),mParameter.title())
        findViewById<JzvdStd>(R.id.y).startVideo()
    }

    override fun onPause() {
        super.onPause()
        // Releasing all players here stops playback whenever the activity is paused.
        Jzvd.releaseAllVideos()
    }

    override fun doOnBackPressed() {
        // The player takes the back press when it has state to unwind, such as fullscreen; only
        // otherwise does the activity handle it.
        if (Jzvd.backPress()) return
        super.doOnBackPressed()
    }

    companion object{

        fun start(context: Context?, parameter: PreviewOptions) {
            // A null context does nothing.
            context?.run {
                startActivity<PreviewVideoActivity>("MediaPickerPreviewOptions" to parameter)
            }
        }
    }
}
