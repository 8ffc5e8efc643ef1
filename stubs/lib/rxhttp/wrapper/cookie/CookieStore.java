// Replacement for RxHttp's CookieStore (library not served): an OkHttp CookieJar keeping each
// host's cookies in memory and in a file of that host's name in the given folder.
package rxhttp.wrapper.cookie;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

public class CookieStore implements CookieJar {
    private final File directory;
    private final Map<String, List<Cookie>> cookies = new HashMap<>();

    public CookieStore(File directory) {
        this.directory = directory;
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> list) {
        List<Cookie> kept = new ArrayList<>();
        for (Cookie c : load(url)) {
            boolean replaced = false;
            for (Cookie n : list) replaced |= n.name().equals(c.name());
            if (!replaced) kept.add(c);
        }
        kept.addAll(list);
        cookies.put(url.host(), kept);
        directory.mkdirs();
        try (BufferedSink sink = Okio.buffer(Okio.sink(new File(directory, url.host())))) {
            for (Cookie c : kept) if (c.persistent()) sink.writeUtf8(c.toString()).writeUtf8("\n");
        } catch (IOException ignored) {
        }
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        for (Cookie c : load(url)) {
            if (c.expiresAt() > System.currentTimeMillis() && c.matches(url)) result.add(c);
        }
        return result;
    }

    private List<Cookie> load(HttpUrl url) {
        List<Cookie> list = cookies.get(url.host());
        if (list != null) return list;
        list = new ArrayList<>();
        File file = new File(directory, url.host());
        if (file.exists()) {
            try (BufferedSource source = Okio.buffer(Okio.source(file))) {
                for (String line; (line = source.readUtf8Line()) != null; ) {
                    Cookie c = Cookie.parse(url, line);
                    if (c != null) list.add(c);
                }
            } catch (IOException ignored) {
            }
        }
        cookies.put(url.host(), list);
        return list;
    }
}
