/*
 * Stores the application context statically for getContext and sets up LitePal and the network
 * config at process start; getContext returns null until onCreate has run.
 */
package cook.book.meight;

import android.app.Application;
import android.content.Context;

import org.litepal.LitePal;

import cook.book.meight.network.NetworkConfig;

public class App extends Application {
    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        LitePal.initialize(this);
        NetworkConfig.init(this);
    }
}
