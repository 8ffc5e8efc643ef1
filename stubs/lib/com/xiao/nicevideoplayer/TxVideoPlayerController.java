/*
 * Replacement for NiceVideoPlayer's TxVideoPlayerController: the title over the video, a
 * pause/play button and a full-screen button.
 */
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TxVideoPlayerController extends FrameLayout {
    private final TextView title;
    private NiceVideoPlayer player;

    public TxVideoPlayerController(Context context) {
        super(context);
        title = text(Gravity.TOP | Gravity.START, null);
        // Nothing here calls start, so the player's owner has to start it, whereas
        // NiceVideoPlayer's controller starts an idle player from its center button.
        TextView play = text(Gravity.BOTTOM | Gravity.START, "暂停");
        play.setOnClickListener(v -> {
            if (player.isPlaying()) {
                player.pause();
                play.setText("播放");
            } else {
                player.restart();
                play.setText("暂停");
            }
        });
        text(Gravity.BOTTOM | Gravity.END, "全屏").setOnClickListener(v -> {
            if (!player.exitFullScreen()) player.enterFullScreen();
        });
    }

    private TextView text(int gravity, String s) {
        TextView v = new TextView(getContext());
        v.setTextColor(Color.WHITE);
        v.setPadding(24, 24, 24, 24);
        v.setText(s);
        addView(v, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
        return v;
    }

    void setPlayer(NiceVideoPlayer player) {
        this.player = player;
    }

    public void setTitle(String title) {
        this.title.setText(title);
    }
}
