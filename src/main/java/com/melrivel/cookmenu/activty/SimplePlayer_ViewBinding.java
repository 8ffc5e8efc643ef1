/*
 * Copies the topbar and video_player views from an inflated layout onto the SimplePlayer's topBar
 * and videoPlayer fields, once, when the binding is constructed.
 */
package com.melrivel.cookmenu.activty;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.melrivel.cookmenu.R;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

public class SimplePlayer_ViewBinding implements Unbinder {
  /**
   * Must run after the activity's layout is inflated, because findRequiredViewAsType throws if a
   * view is missing or has another type.
   */
  public SimplePlayer_ViewBinding(SimplePlayer simplePlayer, View view) {
    simplePlayer.topBar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    simplePlayer.videoPlayer = Utils.findRequiredViewAsType(view, R.id.video_player, "field 'videoPlayer'", NiceVideoPlayer.class);
  }

  @Override
  public void unbind() {
    // Nothing is held by this binding, so there is nothing to release.
  }
}
