/*
 * Reads the display metrics of the given context. Pixel values come straight from the metrics, and
 * dp values divide pixels by density, e.g. 1080 px at density 3 gives 360 dp.
 */
package cook.book.meight.ad;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen sizes for ad requests: image sizes in pixels, express sizes in dp.
 */
public class AdScreenHelper {
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static float getExpressWidthDp(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels / dm.density;
    }

    public static float getExpressHeightDp(Context context, int heightPx) {
        return heightPx / context.getResources().getDisplayMetrics().density;
    }
}
