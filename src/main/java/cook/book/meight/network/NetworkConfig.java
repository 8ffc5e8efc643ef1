/*
 * Sets up the shared RxHttp client when the application starts. Cookies persist to a file in the
 * external cache dir, and connect, read and write each time out after 10 seconds. An interceptor
 * can send all traffic to another server, and responses are cached to disk.
 */
package cook.book.meight.network;

import android.app.Application;

import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.cahce.CacheMode;
import rxhttp.wrapper.cookie.CookieStore;
import rxhttp.wrapper.param.RxHttp;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public class NetworkConfig {
    public static void init(Application context) {
        File cookieStore = new File(context.getExternalCacheDir(), "RxHttpCookie");
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .cookieJar(new CookieStore(cookieStore))
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                // The system property cookmenu.server (e.g. http://127.0.0.1:8089) sends every
                // request to that server, path and query kept.
                .addInterceptor(chain -> {
                    String server = System.getProperty("cookmenu.server");
                    if (server == null) return chain.proceed(chain.request());
                    // HttpUrl.get throws on a malformed value. Only the scheme, host and port are
                    // taken from it, so any path given in the property is ignored.
                    HttpUrl to = HttpUrl.get(server);
                    HttpUrl url = chain.request().url().newBuilder().scheme(to.scheme()).host(to.host()).port(to.port()).build();
                    return chain.proceed(chain.request().newBuilder().url(url).build());
                })
                .build();
        RxHttp.init(okHttpClient);
        RxHttp.setDebug(true, true);
        // The cache holds at most 100000 bytes. In this mode each request goes to the network
        // first and reads the cached response only when the request fails.
        RxHttpPlugins.setCache(new File(context.getExternalCacheDir(), "RxHttpCache"), 100000, CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);
        // The time parameter is left out of cache keys, so requests that differ only in it share
        // one cache entry.
        RxHttpPlugins.setExcludeCacheKeys("time");
    }
}
