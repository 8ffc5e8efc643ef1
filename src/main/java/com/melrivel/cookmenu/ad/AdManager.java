/*
 * Every ad request starts from the one shared instance. A screen sets itself as host and asks for
 * a full-screen video ad. The outcome always ends in the one event object the caller chose: the ad
 * was shown and its callback fired, the load failed, or ads are switched off. Banners go straight
 * into a given container and post nothing. The adsOpen gate is read again on every call, so a VIP
 * change or a remote switch takes effect on the next request.
 */
package com.melrivel.cookmenu.ad;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import cook.book.meight.ad.AdConfig;
import cook.book.meight.ad.AdInitHelper;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * Shows ads through the ad SDK for the screen set by setActivity. When the ad that showAd (or
 * showDialogAd) asked for closes, AdCloseEvent (AdDialogCloseEvent) is posted; with ads closed,
 * or when the SDK has no ad, it is posted at once, so the waiting screen always goes on.
 */
public class AdManager {
    /**
     * Created on the first getInstance call and kept from then on.
     */
    private static AdManager instance;
    /**
     * Host screen for the next show call; it stays set after the ad, so a later call without
     * setActivity reuses the last screen.
     */
    private Activity activity;
    private boolean autoRefresh = true;

    public static void init(Context context) {
        AdInitHelper.init(null);
    }

    public static TTAdManager get() {
        return AdInitHelper.getAdManager();
    }

    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    /**
     * Ads run only while both switches allow them: adEnabled is turned off for VIP users, and
     * closeAd comes from the ad config.
     */
    private static boolean adsOpen() {
        return AppConfig.adEnabled && !AdConfig.closeAd;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setAutoRefresh(boolean autoRefresh) {
        this.autoRefresh = autoRefresh;
    }

    public void showAd() {
        show(new AdCloseEvent());
    }

    public void showDialogAd() {
        show(new AdDialogCloseEvent());
    }

    private void show(Object closeEvent) {
        if (!adsOpen()) {
            EventBus.getDefault().post(closeEvent);
            return;
        }
        // Copied to a local so the load callback shows the ad on the screen that asked, even if
        // setActivity is called again before the ad loads.
        Activity host = activity;
        AdSlot slot = new AdSlot.Builder().setCodeId(AdConfig.getCodeId()).build();
        get().createAdNative(host).loadFullScreenVideoAd(slot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // A failed load still posts the close event; without it the waiting screen would
                // never go on.
                EventBus.getDefault().post(closeEvent);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                // The ad's interaction callback posts the same event object, which the waiting
                // screen takes as the close.
                ad.setFullScreenVideoAdInteractionListener(() -> EventBus.getDefault().post(closeEvent));
                ad.showFullScreenVideoAd(host);
            }
        });
    }

    /** A banner into the container; the container stays empty when no ad fills. */
    public void loadBanner(Activity host, ViewGroup container) {
        if (!adsOpen()) {
            return;
        }
        AdSlot slot = new AdSlot.Builder().setCodeId(AdConfig.getCodeId()).build();
        get().createAdNative(host).loadBannerExpressAd(slot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                container.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // An empty fill leaves whatever the container already shows.
                if (ads.isEmpty()) {
                    return;
                }
                TTNativeExpressAd ad = ads.get(0);
                // Auto refresh rotates the banner every 30 * 1000 ms, that is 30 seconds.
                if (autoRefresh) {
                    ad.setSlideIntervalTime(30 * 1000);
                }
                // Clearing first keeps one banner per container when loadBanner runs again for the
                // same container.
                container.removeAllViews();
                container.addView(ad.getExpressAdView());
                ad.render();
            }
        });
    }
}
