/*
 * Plays a video bundled in the app's raw resources. start puts the title and raw resource id into
 * the intent. initView reads them, builds an android.resource URI from the package name and the
 * id, attaches a controller and starts playback at once. Back presses go to the player first
 * through videoPlayer.b() and c(). The activity's own back handling runs only when b() returns
 * false.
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
    @BindView
    QMUITopBarLayout topBar;
    @BindView
    NiceVideoPlayer videoPlayer;

    private void initPlayer() {
        String name = getIntent().getStringExtra("title");
        // Falls back to 0 when the extra is absent; start always supplies it.
        int rawId = getIntent().getIntExtra("rawId", 0);
        topBar.setTitle(name);
        topBar.addLeftImageButton(R.mipmap.back_icon, R.id.qmui_topbar_item_left_back).
                setOnClickListener(this::onBackClick);

        videoPlayer.setPlayerType(222);
        String rawUrl = "android.resource://" + getPackageName() + "/" + rawId;
        videoPlayer.setUp(rawUrl, null);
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

    public static void start(Context ctx, String title, int rawId) {
        Intent starter = new Intent(ctx, SimplePlayer.class);
        starter.putExtra("title", title);
        starter.putExtra("rawId", rawId);
        ctx.startActivity(starter);
    }

    @Override
    protected void doOnBackPressed() {
        // The null check covers a back press that arrives when no player view is bound.
        if (videoPlayer != null && videoPlayer.b()) {
            videoPlayer.c();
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
        NiceVideoPlayerManager.instance().b();
        super.onDestroy();
    }
}
