// Stand-in for the Pangle (CSJ) ad SDK's TTAdSdk: init and start succeed, and no ad ever fills.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TTAdSdk {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static TTAdConfig config;
    private static boolean started;

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, TTAdConfig adConfig) {
        config = adConfig;
    }

    public static void start(Callback callback) {
        started = config != null;
        MAIN.post(() -> {
            if (started) {
                callback.success();
            } else {
                callback.fail(4000, "init was not called");
            }
        });
    }

    public static void updateAdConfig(TTAdConfig adConfig) {
        if (config != null) {
            config.setData(adConfig.getData());
        }
    }

    public static TTAdManager getAdManager() {
        return context -> new NoFill();
    }

    /** Every load answers on the main thread that there is no ad. */
    private static class NoFill implements TTAdNative {
        private static final int NO_AD = 20001;
        private static final String NO_AD_MSG = "no ad";

        @Override
        public void loadSplashAd(AdSlot adSlot, SplashAdListener listener, int timeout) {
            MAIN.post(() -> listener.onError(NO_AD, NO_AD_MSG));
        }

        @Override
        public void loadSplashAd(AdSlot adSlot, CSJSplashAdListener listener, int timeout) {
            MAIN.post(() -> listener.onSplashLoadFail(new CSJAdError(NO_AD, NO_AD_MSG)));
        }

        @Override
        public void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
            MAIN.post(() -> listener.onError(NO_AD, NO_AD_MSG));
        }

        @Override
        public void loadNativeExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
            MAIN.post(() -> listener.onError(NO_AD, NO_AD_MSG));
        }
    }
}
