/*
 * Shows a scrollable list of images, videos or audio items, lets the user pick some, and returns
 * the picks to the caller. onCreate reads a MediaPickerOptions from the launching intent, styles
 * the top bar and loading view from it, and builds either a one-column row adapter or a grid
 * adapter. If storage access is granted it loads page 0; otherwise it shows a permission prompt.
 * Each page comes from PickerLauncher using the current pageNumber and is passed to
 * handleMediaResult; reaching the end of the list raises pageNumber and loads again. Tapping an
 * item previews images and videos in other screens and toggles audio through one shared
 * MediaPlayer.
 */
package com.melrivel.pickmedialib.activity

import android.Manifest
import android.app.ActivityOptions
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.qmuiteam.qmui.arch.QMUIActivity
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.melrivel.pickmedialib.R
import com.melrivel.pickmedialib.model.MediaItem
import com.melrivel.pickmedialib.model.MediaPickerOptions
import com.melrivel.pickmedialib.model.PreviewOptions
import com.melrivel.pickmedialib.adapter.BaseMediaPickerAdapter
import com.melrivel.pickmedialib.adapter.MediaPickerAdapter
import com.melrivel.pickmedialib.adapter.MediaPickerCallback
import com.melrivel.pickmedialib.adapter.MediaPickerRowAdapter
import com.melrivel.pickmedialib.util.PickerLauncher
import com.melrivel.pickmedialib.util.permission.PermissionHelper
import com.melrivel.pickmedialib.widget.LoadingView

/**
 * Implements MediaPickerCallback so the adapters can report taps and max-selection hits back here.
 */
class MediaPickerActivity : QMUIActivity(), MediaPickerCallback {
    /**
     * Assigned in parseIntentExtras, which must run before every other init step because they all
     * read it; initTopBar and initRecyclerView also write back into it.
     */
    private lateinit var options: MediaPickerOptions
    private lateinit var adapter: BaseMediaPickerAdapter
    /**
     * Zero-based page index sent with every load; 0 marks the first load, which handleMediaResult
     * treats as replace rather than append.
     */
    private var pageNumber: Int = 0
    /**
     * Set in initTopBar from mediaType and reused in the title, the empty tip and the min/max
     * messages.
     */
    private var typeName = "图片"
    /**
     * At most one audio player exists at a time; null whenever none is alive.
     */
    private var mediaPlayer: MediaPlayer? = null
    private var tipDialog: QMUITipDialog? = null

    /**
     * Lazy lookups resolve on first use, which must come after setContentView.
     */
    private val topBar by lazy { findViewById<QMUITopBarLayout>(R.id.mediaPicker_topBar) }
    private val loadingView by lazy { findViewById<LoadingView>(R.id.mediaPicker_loading) }
    private val recyclerView by lazy { findViewById<RecyclerView>(R.id.mediaPicker_recycler) }
    private val imageView by lazy { findViewById<ImageView>(R.id.mediaPicker_pager) }
    private val pickMediaLayout by lazy { findViewById<QMUIWindowInsetLayout2>(R.id.mediaPicker_root) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_media_picker)
        parseIntentExtras()
        applyStatusBarStyle()
        initTopBar()
        initLoadingView()
        initRecyclerView()
        
        // Runs after initRecyclerView because the load callback writes into the adapter.
        if (hasStoragePermission()) {
            loadMedia()
        } else {
            loadingView.showPermissionError()
        }
    }

    /**
     * 检查存储权限
     * 旧的存储权限或当前媒体类型对应的媒体权限任一已授予即可
     */
    private fun hasStoragePermission(): Boolean {
        val hasAllFiles = ContextCompat.checkSelfPermission(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
        // Any one of the three broad storage grants is enough.
        val hasLegacy = hasAllFiles ||
            ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
        
        // 2 checks video, 3 checks audio, and any other value, including 1, checks images,
        // matching loadMedia and initTopBar.
        val hasMediaPermission = when (options.mediaType) {
            2 -> ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_VIDEO) == PackageManager.PERMISSION_GRANTED
            3 -> ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_AUDIO) == PackageManager.PERMISSION_GRANTED
            else -> ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED
        }
        
        return hasLegacy || hasMediaPermission
    }

    /**
     * 根据媒体类型加载数据（1 图片，2 视频，3 音频）
     */
    private fun loadMedia() {
        when (options.mediaType) {
            2 -> loadVideo()
            3 -> loadAudio()
            else -> loadImage()
        }
    }

    private fun parseIntentExtras() {
        // Missing options fall back to a default MediaPickerOptions.
        options = intent.getParcelableExtra<MediaPickerOptions>("MediaPickerOptions") ?: MediaPickerOptions()
        
        val selectedMediaList = intent.getParcelableArrayListExtra<MediaItem>("MediaPickerData")
        // These separate extras replace the lists inside the options only when non-empty; a
        // missing or empty list keeps what the parcelled options carried.
        if (!selectedMediaList.isNullOrEmpty()) {
            options.selectedItems.clear()
            options.selectedItems.addAll(selectedMediaList)
        }
        
        val mimeTypes = intent.getStringArrayListExtra("MediaPickerMimeType")
        if (!mimeTypes.isNullOrEmpty()) {
            options.mimeTypes.clear()
            options.mimeTypes.addAll(mimeTypes)
        }
    }

    private fun applyStatusBarStyle() {
        // Only the exact string "Dark" selects dark mode; any other value gives light mode.
        if (options.statusBarStyle == "Dark") {
            QMUIStatusBarHelper.setStatusBarDarkMode(this)
        } else {
            QMUIStatusBarHelper.setStatusBarLightMode(this)
        }
    }

    private fun initTopBar() {
        typeName = when (options.mediaType) {
            2 -> "视频"
            3 -> "音频"
            else -> "图片"
        }
        
        if (options.leftText.isEmpty()) {
            // An empty leftText means an icon button; the library's default back icon uses QMUI's
            // built-in back button instead of a custom image. Both variants finish without setting
            // a result.
            val imageButton = if (options.leftIconRes == R.mipmap.ic_media_picker_back) {
                topBar.addLeftBackImageButton()
            } else {
                topBar.addLeftImageButton(options.leftIconRes, R.id.topBar_left_button)
            }
            imageButton.setOnClickListener { finish() }
        } else {
            val button = topBar.addLeftTextButton(options.leftText, R.id.topBar_left_button)
            // Colour overrides are applied only when the resource differs from the library
            // default, so the default style is otherwise left alone.
            if (options.leftTextColorRes != R.color.media_picker_top_bar_button) {
                button.setTextColor(ContextCompat.getColorStateList(this, options.leftTextColorRes))
            }
            button.setOnClickListener { finish() }
        }
        
        val title = if (options.title.isNotEmpty()) options.title else "选择$typeName"
        val titleView = topBar.setTitle(title)
        val defaultColor = ContextCompat.getColor(this, R.color.media_picker_top_bar_title)
        val customColor = ContextCompat.getColor(this, options.titleTextColorRes)
        // Compares resolved colours rather than resource ids, so a different resource with the
        // same colour value is also skipped.
        if (customColor != defaultColor) {
            titleView.setTextColor(customColor)
        }
        
        // A non-zero sureIconRes takes precedence over sureText; an empty sureText becomes "确定"
        // and is written back into the options.
        if (options.sureIconRes != 0) {
            val imageButton = topBar.addRightImageButton(options.sureIconRes, R.id.topBar_right_button)
            imageButton.scaleType = ImageView.ScaleType.CENTER_INSIDE
            imageButton.setOnClickListener { finishWithSelection() }
        } else {
            if (options.sureText.isEmpty()) {
                options.sureText = "确定"
            }
            val button = topBar.addRightTextButton(options.sureText, R.id.topBar_right_button)
            if (options.sureTextColorRes != R.color.media_picker_top_bar_button) {
                button.setTextColor(ContextCompat.getColorStateList(this, options.sureTextColorRes))
            }
            button.setOnClickListener { finishWithSelection() }
        }
        
        // A background drawable wins over a background colour; the colour is set only when it is
        // not the default one.
        if (options.topBarBackgroundRes != 0) {
            topBar.setBackgroundResource(options.topBarBackgroundRes)
        } else if (options.topBarBackgroundColorRes != R.color.media_picker_top_bar_background) {
            topBar.setBackgroundColor(ContextCompat.getColor(this, options.topBarBackgroundColorRes))
        }
    }

    private fun initLoadingView() {
        // A non-zero pagerImageRes is shown behind the list; otherwise the image is hidden and
        // pagerBackgroundColor is applied unless it is -1, which leaves the root background
        // unchanged.
        if (options.pagerImageRes != 0) {
            imageView.setImageResource(options.pagerImageRes)
        } else {
            imageView.visibility = View.GONE
            if (options.pagerBackgroundColor != -1) {
                pickMediaLayout.setBackgroundColor(options.pagerBackgroundColor)
            }
        }
        
        loadingView.setTipColor(options.loadingTipColor)
        
        if (options.progressColorRes != R.color.media_picker_loading_default) {
            loadingView.setProgressColor(ContextCompat.getColor(this, options.progressColorRes))
        }
        
        if (options.permissionBtnColorRes != R.color.media_picker_loading_default) {
            loadingView.setPermissionBtnColor(ContextCompat.getColor(this, options.permissionBtnColorRes))
        }
        
        if (options.permissionBtnBorderColorRes != R.color.media_picker_loading_default) {
            loadingView.setPermissionBtnBorderColor(ContextCompat.getColor(this, options.permissionBtnBorderColorRes))
        }
        
        // The prompt button asks only for WRITE_EXTERNAL_STORAGE; on grant it switches back to the
        // loading state and loads the current page. No denial handler is supplied here.
        loadingView.setBtnClickListener {
            PermissionHelper.requestPermission(
                this@MediaPickerActivity,
                "用于应用获取/写入/下载/保存/缓存图片、音视频等信息，实现应用的基本功能。",
                object : PermissionHelper.PermissionCallback {
                    override fun onGranted() {
                        loadingView.showLoading()
                        loadMedia()
                    }
                },
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result for request code 1025 re-checks the permissions and reloads only if one of them
        // is now granted.
        if (requestCode == 1025 && hasStoragePermission()) {
            loadingView.showLoading()
            loadMedia()
        }
    }

    private fun initRecyclerView() {
        // Clamps spanCount to 1..5 and stores it back in the options the adapters receive; for
        // example, 0 becomes 1 (row list) and 8 becomes 5 columns.
        if (options.spanCount < 1) {
            options.spanCount = 1
        }
        if (options.spanCount > 5) {
            options.spanCount = 5
        }
        
        adapter = if (options.spanCount == 1) {
            recyclerView.layoutManager = LinearLayoutManager(this)
            MediaPickerRowAdapter(options, this)
        } else {
            recyclerView.layoutManager = GridLayoutManager(this, options.spanCount)
            MediaPickerAdapter(options, this)
        }
        
        adapter.loadMoreModule.apply {
            isAutoLoadMore = true
            setOnLoadMoreListener(object : OnLoadMoreListener {
                override fun onLoadMore() {
                    // pageNumber is raised before the load, so the first load-more asks for page
                    // 1.
                    pageNumber += 1
                    loadMedia()
                }
            })
        }
        (recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        recyclerView.adapter = adapter
    }

    override fun onMaxSelected() {
        // For example, maxCount 9 on images gives "最多9张图片".
        showTipDialog("最多" + options.maxCount + getCountUnit() + typeName)
    }

    override fun onItemClick(view: View, model: MediaItem) {
        val previewOptions = PreviewOptions().apply {
            statusBarStyle = options.statusBarStyle
            path = model.path
        }
        
        // 1 opens the image preview with a shared-element transition from the tapped view, 2
        // delegates to the video preview, and 3 toggles audio; any other value does nothing.
        when (model.mediaType) {
            1 -> {
                // "sharedView" must match the transition name in the preview screen.
                val intent = Intent(this, PreviewImageActivity::class.java).apply {
                    putExtra("MediaPickerPreviewOptions", previewOptions)
                }
                val transitionOptions = ActivityOptions.makeSceneTransitionAnimation(this, view, "sharedView")
                startActivity(intent, transitionOptions.toBundle())
            }
            2 -> PreviewVideoActivity.start(this, previewOptions)
            3 -> {
                // Tapping the playing item stops it and clears the highlight, and tapping another
                // item while one plays switches to it. When nothing is playing, including after a
                // track finishes, the tapped item plays.
                if (mediaPlayer != null && mediaPlayer!!.isPlaying) {
                    val currentPosition = adapter.getItemPosition(model)
                    if (adapter.playingPosition == currentPosition) {
                        releasePlayer()
                        adapter.playingPosition = -1
                    } else {
                        playAudio(model)
                    }
                } else {
                    playAudio(model)
                }
            }
        }
    }

    private fun loadAudio() {
        // The three loaders differ only in the PickerLauncher method they call; each sends the
        // same options and pageNumber and passes its list to handleMediaResult.
        PickerLauncher.pickAudio(
            this, 
            options.mimeTypes,
            options.pageSize,
            options.sortOrder,
            options.sortBy,
            options.reverseOrder,
            pageNumber
        ) { list ->
            handleMediaResult(list)
        }
    }

    private fun loadImage() {
        PickerLauncher.pickImage(
            this, 
            options.mimeTypes,
            options.pageSize,
            options.sortOrder,
            options.sortBy,
            options.reverseOrder,
            pageNumber
        ) { list ->
            handleMediaResult(list)
        }
    }

    private fun handleMediaResult(list: ArrayList<MediaItem>) {
        // Empty page 0 shows the "nothing here" tip; an empty later page ends load-more. A
        // non-empty page 0 hides the loading view and replaces the list; later pages append and
        // mark the load complete.
        if (list.isEmpty()) {
            if (pageNumber == 0) {
                loadingView.showTip("暂无$typeName")
            } else {
                adapter.loadMoreModule.loadMoreEnd(true)
            }
        } else {
            if (pageNumber == 0) {
                loadingView.hide()
                adapter.setList(list)
            } else {
                adapter.addData(list)
                adapter.loadMoreModule.loadMoreComplete()
            }
        }
    }

    private fun loadVideo() {
        PickerLauncher.pickVideo(
            this, 
            options.mimeTypes,
            options.pageSize,
            options.sortOrder,
            options.sortBy,
            options.reverseOrder,
            pageNumber
        ) { list ->
            handleMediaResult(list)
        }
    }

    private fun playAudio(model: MediaItem) {
        try {
            // Releases any previous player first, so only one track can sound at a time.
            releasePlayer()
            mediaPlayer = MediaPlayer()
            mediaPlayer!!.setDataSource(model.path)
            // prepare() below runs synchronously; playback itself begins in
            // PlayerPreparedListener.
            mediaPlayer?.setOnPreparedListener(PlayerPreparedListener)
            mediaPlayer!!.setOnCompletionListener { adapter.playingPosition = -1 }
            mediaPlayer!!.isLooping = false
            mediaPlayer!!.prepare()
            // The highlight is set only after prepare succeeds; completion resets it to -1, and
            // any exception releases the player and clears it.
            adapter.playingPosition = adapter.getItemPosition(model)
        } catch (e: Exception) {
            e.printStackTrace()
            releasePlayer()
            adapter.playingPosition = -1
        }
    }

    private fun releasePlayer() {
        if (mediaPlayer != null) {
            // Nulling the field after release makes later calls here a no-op. stop() is only valid
            // once playback has started; an idle or failed player throws on it.
            if (mediaPlayer!!.isPlaying) mediaPlayer!!.stop()
            mediaPlayer!!.reset()
            mediaPlayer!!.release()
            mediaPlayer = null
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops audio whenever the screen is paused, which includes opening a preview screen.
        releasePlayer()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes any pending tip so it does not outlive the window.
        dismissTipDialog()
    }

    private fun finishWithSelection() {
        // For example, minCount 2 with one video selected shows "最少2个视频" and stays open. Otherwise
        // the selection is returned under the same "MediaPickerData" key used for input, with
        // result code 4096.
        if (options.minCount > adapter.selectedCount) {
            showTipDialog("最少" + options.minCount + getCountUnit() + typeName)
        } else {
            val intent = Intent().apply {
                putExtra("MediaPickerData", adapter.selectedItems)
            }
            setResult(4096, intent)
            finish()
        }
    }

    private fun getCountUnit(): String {
        // "张" only for images (type 1); every other type counts with "个".
        return if (options.mediaType == 1) "张" else "个"
    }

    private fun showTipDialog(tip: String) {
        // Closes any earlier tip first so only one shows; each tip is dismissed after 1000 ms.
        dismissTipDialog()
        tipDialog = QMUITipDialog.Builder(this)
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_INFO)
            .setTipWord(tip)
            .create()
        tipDialog?.show()
        Handler(Looper.getMainLooper()).postDelayed({ dismissTipDialog() }, 1000)
    }

    private fun dismissTipDialog() {
        // Clears the field only when the dialog is still showing.
        if (tipDialog != null && tipDialog!!.isShowing) {
            tipDialog?.dismiss()
            tipDialog = null
        }
    }

    /**
     * Stateless singleton shared by every player; it starts whichever player reports it is
     * prepared.
     */
    private object PlayerPreparedListener : MediaPlayer.OnPreparedListener {
        override fun onPrepared(mp: MediaPlayer) {
            mp.start()
        }
    }
}
