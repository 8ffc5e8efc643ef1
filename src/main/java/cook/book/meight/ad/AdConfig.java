package cook.book.meight.ad;

import android.content.Context;
import android.content.SharedPreferences;

import com.melrivel.cookmenu.R;

import cook.book.meight.App;

/**
 * Ad settings of this screen set. closeAd, adMode and showSplash are set from the config API on
 * each launch. The app-level config's values are kept: its appName is the key of this app's own
 * config, and the entry for this build's channel (huawei, vivo, xiaomi, oppo, else three) is the
 * splash code id.
 */
public class AdConfig {
    public static boolean closeAd = false;
    public static int adMode = 0;
    public static boolean showSplash = true;
    public static String umengAppKey = "";

    private static SharedPreferences prefs() {
        return App.getContext().getSharedPreferences("AdConfig", Context.MODE_PRIVATE);
    }

    private static void put(String name, String value) {
        prefs().edit().putString(name, value).apply();
    }

    /** "1" until the app-level config has named this app's key. */
    public static String getKey() {
        return prefs().getString("appName", "1");
    }

    public static String getCodeId() {
        String channel = App.getContext().getString(R.string.channel);
        switch (channel) {
            case "huawei":
            case "vivo":
            case "xiaomi":
            case "oppo":
                break;
            default:
                channel = "three";
        }
        return prefs().getString(channel, "");
    }

    /** The ad app id: empty, which the ad SDK stand-in takes. */
    public static String getAppId() {
        return "";
    }

    public static boolean isAdAllowed() {
        return !closeAd;
    }

    public static void setAppName(String appName) {
        put("appName", appName);
    }

    public static void setHuawei(String codeId) {
        put("huawei", codeId);
    }

    public static void setVivo(String codeId) {
        put("vivo", codeId);
    }

    public static void setXiaomi(String codeId) {
        put("xiaomi", codeId);
    }

    public static void setOppo(String codeId) {
        put("oppo", codeId);
    }

    public static void setThree(String codeId) {
        put("three", codeId);
    }
}
