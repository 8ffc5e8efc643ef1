/*
 * Stand-in for the Pangle ad SDK (not served): init and start succeed, and no ad ever fills.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    private static TTAdManager manager;

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, TTAdConfig config) {
        manager = new TTAdManager();
    }

    public static void start(Callback callback) {
        if (manager == null) {
            callback.fail(4000, "TTAdSdk.init was not called");
        } else {
            callback.success();
        }
    }

    public static TTAdManager getAdManager() {
        if (manager == null) {
            manager = new TTAdManager();
        }
        return manager;
    }

    public static void updateAdConfig(TTAdConfig config) {
    }
}
