/*
 * Starts the ad SDK and keeps the user's choice about personalized ads. init builds a config from
 * AdConfig's app id and the stored choice, calls TTAdSdk.init at most once per process, then
 * starts the SDK and reports the result to the caller's callback. The choice is stored in the
 * ADNotice shared preferences under isOpen and defaults to on. setPersonalAdsEnabled saves a new
 * choice and sends the same JSON to the running SDK. Two static flags stop init from running twice
 * and stop start calls from overlapping.
 */
package cook.book.meight.ad;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import cook.book.meight.App;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdInitHelper {
    /**
     * Set after TTAdSdk.init returns, so later init calls go straight to starting. It is never
     * reset.
     */
    private static boolean initialized;
    /**
     * Set before TTAdSdk.start is called and cleared only in fail, so a failed start is tried
     * again on the next init call.
     */
    private static boolean started;

    private static TTAdConfig buildAdConfig() {
        return new TTAdConfig.Builder()
                .appId(AdConfig.getAppId())
                .directDownloadNetworkType()
                .data(buildPersonalJson(isPersonalAdsEnabled()))
                .useTextureView(true)
                .allowShowNotify(true)
                .debug(false)
                .supportMultiProcess(false)
                .build();
    }

    private static void initSdk(TTAdSdk.Callback listener) {
        if (!initialized) {
            TTAdSdk.init(App.getContext(), buildAdConfig());
            initialized = true;
        }
        startSdk(listener);
    }

    private static void startSdk(TTAdSdk.Callback listener) {
        if (!started) {
            started = true;
            TTAdSdk.start(new TTAdSdk.Callback() {
                @Override
                public void fail(int code, String msg) {
                    started = false;
                    if (listener != null) {
                        listener.fail(code, msg);
                    }
                }

                @Override
                public void success() {
                    if (listener != null) {
                        listener.success();
                    }
                }
            });
        } else {
            // Here the SDK has already started or is starting, so the listener is told success at
            // once, without waiting for a start that may still be running.
            if (listener != null) {
                listener.success();
            }
        }
    }

    public static TTAdManager getAdManager() {
        return TTAdSdk.getAdManager();
    }

    /**
     * Builds a one-element JSON array; for example, true gives
     * [{"name":"personal_ads_type","value":"1"}]. If building it throws, an empty string is
     * returned.
     */
    private static String buildPersonalJson(boolean enabled) {
        try {
            JSONArray personalArray = new JSONArray();
            JSONObject item = new JSONObject();
            item.put("name", "personal_ads_type");
            item.put("value", enabled ? "1" : "0");
            personalArray.put(item);
            return personalArray.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static boolean isPersonalAdsEnabled() {
        return App.getContext()
                .getSharedPreferences("ADNotice", Context.MODE_PRIVATE)
                .getBoolean("isOpen", true);
    }

    public static void init(TTAdSdk.Callback listener) {
        initSdk(listener);
    }

    public static void setPersonalAdsEnabled(boolean enabled) {
        App.getContext()
                .getSharedPreferences("ADNotice", Context.MODE_PRIVATE)
                .edit()
                .putBoolean("isOpen", enabled)
                .apply();

        // Only the data field is set on this builder, so the new choice reaches the SDK without
        // calling init or start again.
        TTAdSdk.updateAdConfig(new TTAdConfig.Builder().data(buildPersonalJson(enabled)).build());
    }
}
