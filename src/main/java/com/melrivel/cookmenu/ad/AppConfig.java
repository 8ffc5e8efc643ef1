package com.melrivel.cookmenu.ad;

import android.content.Context;

import cook.book.meight.ad.AdConfig;

/** App-wide ad state: a VIP turns adEnabled off; the launcher fills the rest from the remote config. */
public class AppConfig {
    public static boolean adEnabled = true;
    public static boolean channelSwitch;
    public static boolean configLoaded;

    /** The key of this app's entry in androiADConfig.json. */
    public static String getConfigKey(Context context) {
        return context.getPackageName();
    }

    public static String getSplashId(Context context) {
        return AdConfig.getCodeId();
    }
}
