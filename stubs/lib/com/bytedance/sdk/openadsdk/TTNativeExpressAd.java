/*
 * Stand-in for the Pangle ad SDK's banner ad (not served; never handed out, as no ad fills).
 */
package com.bytedance.sdk.openadsdk;

import android.view.View;

public interface TTNativeExpressAd {
    View getExpressAdView();

    void setSlideIntervalTime(int intervalMillis);

    void render();
}
