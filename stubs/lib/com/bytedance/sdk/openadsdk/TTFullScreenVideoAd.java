/*
 * Stand-in for the Pangle ad SDK's full-screen ad (not served; never handed out, as no ad fills).
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public interface TTFullScreenVideoAd {
    interface FullScreenVideoAdInteractionListener {
        void onAdClose();
    }

    void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener);

    void showFullScreenVideoAd(Activity activity);
}
