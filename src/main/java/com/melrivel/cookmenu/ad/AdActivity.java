package com.melrivel.cookmenu.ad;

import android.view.ViewGroup;

import com.melrivel.cookmenu.base.BaseActivity;

/**
 * A screen that shows ads: loadAd shows a dialog ad on entering, the first time after launch
 * (showAdOnLaunch) and then once adDelayMillis have passed since the last one; loadBannerAd puts
 * a banner into each container. The launcher resets and sets these from the remote config.
 */
public abstract class AdActivity extends BaseActivity {
    public static long adStartTime;
    public static long adEndTime;
    public static boolean showAdOnLaunch = true;
    public static long adDelayMillis;

    protected void loadAd() {
        long now = System.currentTimeMillis();
        if (!showAdOnLaunch && now - adEndTime < adDelayMillis) {
            return;
        }
        showAdOnLaunch = false;
        adStartTime = now;
        AdManager manager = AdManager.getInstance();
        manager.setActivity(this);
        manager.showDialogAd();
        adEndTime = System.currentTimeMillis();
    }

    protected void loadBannerAd(ViewGroup... containers) {
        for (ViewGroup container : containers) {
            AdManager.getInstance().loadBanner(this, container);
        }
    }
}
