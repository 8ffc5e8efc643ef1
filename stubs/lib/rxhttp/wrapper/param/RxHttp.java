// Replacement for RxHttp's generated rxhttp.wrapper.param.RxHttp (library not served): GET and
// form POST requests on OkHttp, bodies parsed with Gson, delivered as RxJava 3 Observables on io().
package rxhttp.wrapper.param;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import rxhttp.RxHttpPlugins;

public class RxHttp {
    private static final Gson GSON = new Gson();
    private static OkHttpClient client = new OkHttpClient();
    private static boolean debug;

    private final String url;
    private final boolean form;
    private final Map<String, String> params = new LinkedHashMap<>();

    private RxHttp(String url, boolean form) {
        this.url = url;
        this.form = form;
    }

    public static void init(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    /**
     * This stub ignores segmentPrint, whereas RxHttp uses it to print long log output in segments.
     */
    public static void setDebug(boolean debug, boolean segmentPrint) {
        RxHttp.debug = debug;
    }

    public static RxHttp get(String url) {
        return new RxHttp(url, false);
    }

    public static RxHttp postForm(String url) {
        return new RxHttp(url, true);
    }

    public RxHttp add(String key, Object value) {
        params.put(key, String.valueOf(value));
        return this;
    }

    public Observable<String> asString() {
        return Observable.fromCallable(this::execute).subscribeOn(Schedulers.io());
    }

    @SuppressWarnings("unchecked")
    public <T> Observable<T> asClass(Class<T> type) {
        return asString().map(body -> type == String.class ? (T) body : GSON.fromJson(body, type));
    }

    public <T> Observable<List<T>> asList(Class<T> type) {
        return asString().map(body -> GSON.<List<T>>fromJson(body, TypeToken.getParameterized(List.class, type).getType()));
    }

    private String execute() throws IOException {
        HttpUrl.Builder httpUrl = HttpUrl.get(url).newBuilder();
        FormBody.Builder body = new FormBody.Builder();
        StringBuilder key = new StringBuilder(url);
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (form) body.add(e.getKey(), e.getValue());
            else httpUrl.addQueryParameter(e.getKey(), e.getValue());
            if (!RxHttpPlugins.getExcludeCacheKeys().contains(e.getKey())) key.append('&').append(e.getKey()).append('=').append(e.getValue());
        }
        Request request = new Request.Builder().url(httpUrl.build()).method(form ? "POST" : "GET", form ? body.build() : null).build();
        File cache = RxHttpPlugins.getCacheFile(key.toString());
        Response response;
        try {
            response = client.newCall(request).execute();
        } catch (IOException e) {
            if (cache != null && cache.exists()) return RxHttpPlugins.readCache(cache);
            throw e;
        }
        try (ResponseBody responseBody = response.body()) {
            // With debug on, this stub logs only the method, URL and status code, unlike RxHttp,
            // whose request log also carries headers and bodies.
            if (debug) Log.d("RxHttp", request.method() + " " + request.url() + " -> " + response.code());
            if (!response.isSuccessful()) throw new IOException("HTTP " + response.code() + " " + request.url());
            String text = responseBody.string();
            if (cache != null) RxHttpPlugins.writeCache(cache, text);
            return text;
        }
    }
}
