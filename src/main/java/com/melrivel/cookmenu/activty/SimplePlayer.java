/*
 * Plays a video URL. start puts the title and the URL into the intent. initView reads them, sets
 * the player up with the URL, attaches a controller and starts playback at once. Back presses go
 * to the player first through videoPlayer.isFullScreen() and exitFullScreen(). The activity's own
 * back handling runs only when isFullScreen() returns false.
 */
package com.melrivel.cookmenu.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.melrivel.cookmenu.R;
import com.melrivel.cookmenu.base.BaseActivity;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;
import com.xiao.nicevideoplayer.TxVideoPlayerController;

public class SimplePlayer extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.video_player)
    NiceVideoPlayer videoPlayer;

    private void initPlayer() {
        String name = getIntent().getStringExtra("title");
        String url = getIntent().getStringExtra("url");
        topBar.setTitle(name);
        topBar.addLeftImageButton(R.mipmap.back_icon, R.id.qmui_topbar_item_left_back).
                setOnClickListener(this::onBackClick);

        videoPlayer.setPlayerType(NiceVideoPlayer.TYPE_NATIVE);
        videoPlayer.setUp(url, null);
        TxVideoPlayerController controller = new TxVideoPlayerController(this);
        controller.setTitle(name);
        videoPlayer.setController(controller);
        videoPlayer.start();
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_simple_play;
    }

    public static void start(Context ctx, String title, String url) {
        Intent starter = new Intent(ctx, SimplePlayer.class);
        starter.putExtra("title", title);
        starter.putExtra("url", url);
        ctx.startActivity(starter);
    }

    @Override
    protected void doOnBackPressed() {
        // The null check covers a back press that arrives when no player view is bound.
        if (videoPlayer != null && videoPlayer.isFullScreen()) {
            videoPlayer.exitFullScreen();
            return;
        }
        super.doOnBackPressed();
    }

    @Override
    protected void initView() {
        initPlayer();
        setupScreen();
    }

    @Override
    protected void onDestroy() {
        // Called on the shared NiceVideoPlayerManager instance before super.onDestroy runs.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        super.onDestroy();
    }
}
