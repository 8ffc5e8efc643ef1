/*
 * Maps the build's channel string resource to an integer through a fixed lookup table. The table
 * is built once when the class loads, while getValue reads the app context on every call, so that
 * context must be available before the first call.
 */
package cook.book.meight.entity;

import com.melrivel.cookmenu.R;

import cook.book.meight.App;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import java.util.HashMap;

public final class ChannelIdConfig {
    public static final ChannelIdConfig INSTANCE = new ChannelIdConfig();

    private static final HashMap<String, Integer> values = MapsKt.hashMapOf(
            TuplesKt.to("huawei", 8),
            TuplesKt.to("vivo", 9),
            TuplesKt.to("xiaomi", 11),
            TuplesKt.to("oppo", 12),
            TuplesKt.to("tecent", 13),
            TuplesKt.to("wandoujia", 14),
            TuplesKt.to("three", 15),
            TuplesKt.to("baidu", 16),
            TuplesKt.to("honor", 21),
            TuplesKt.to("meizu", 17)
    );
    private ChannelIdConfig() {
    }

    public static final Integer getValue() {
        // HashMap.get returns null, not a default, when the channel string is not one of the ten
        // keys.
        return values.get(App.getContext().getString(R.string.channel));
    }
}
