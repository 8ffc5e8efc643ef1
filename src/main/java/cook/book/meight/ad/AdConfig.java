package cook.book.meight.ad;

/**
 * The ad settings of this build, and the state the launcher fills from the config API: closeAd
 * turns every ad off, adMode picks how ads show, showSplash whether the splash ad is tried, and
 * the per-channel values are the versions under review on each store.
 */
public class AdConfig {
    public static boolean closeAd;
    public static int adMode;
    public static boolean showSplash = true;
    public static String umengAppKey = "cookmenu";

    private static final String KEY = "1";
    private static final String APP_ID = "5000001";
    private static final String CODE_ID = "887000001";

    private static String appName;
    private static String huawei;
    private static String vivo;
    private static String xiaomi;
    private static String oppo;
    private static String three;

    public static String getKey() {
        return KEY;
    }

    public static String getAppId() {
        return APP_ID;
    }

    public static String getCodeId() {
        return CODE_ID;
    }

    public static boolean isAdAllowed() {
        return !closeAd;
    }

    public static void setAppName(String value) {
        appName = value;
    }

    public static void setHuawei(String value) {
        huawei = value;
    }

    public static void setVivo(String value) {
        vivo = value;
    }

    public static void setXiaomi(String value) {
        xiaomi = value;
    }

    public static void setOppo(String value) {
        oppo = value;
    }

    public static void setThree(String value) {
        three = value;
    }
}
