/* Replacement for NiceVideoPlayer's NiceVideoPlayerManager: holds the one playing player. */
package com.xiao.nicevideoplayer;

public class NiceVideoPlayerManager {
    private static NiceVideoPlayerManager instance;
    /**
     * No getter, suspend or resume here, unlike the library's manager.
     */
    private NiceVideoPlayer videoPlayer;

    public static synchronized NiceVideoPlayerManager instance() {
        if (instance == null) instance = new NiceVideoPlayerManager();
        return instance;
    }

    public void setCurrentNiceVideoPlayer(NiceVideoPlayer player) {
        if (videoPlayer != player) {
            releaseNiceVideoPlayer();
            videoPlayer = player;
        }
    }

    public void releaseNiceVideoPlayer() {
        if (videoPlayer != null) {
            videoPlayer.release();
            videoPlayer = null;
        }
    }
}
