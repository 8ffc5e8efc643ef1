// Replacement for RxHttp's rxhttp.RxHttpPlugins (library not served): the global response cache.
// With REQUEST_NETWORK_FAILED_READ_CACHE a successful body is kept on disk and read back when the
// network request fails; the oldest files go when the folder outgrows its size.
package rxhttp;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import okio.BufferedSource;
import okio.ByteString;
import okio.Okio;
import rxhttp.wrapper.cahce.CacheMode;

public class RxHttpPlugins {
    private static File cacheDir;
    private static long maxSize;
    private static CacheMode cacheMode = CacheMode.ONLY_NETWORK;
    private static List<String> excludeKeys = Arrays.asList();

    public static void setCache(File directory, long maxSize, CacheMode cacheMode) {
        cacheDir = directory;
        RxHttpPlugins.maxSize = maxSize;
        RxHttpPlugins.cacheMode = cacheMode;
    }

    public static void setExcludeCacheKeys(String... keys) {
        excludeKeys = Arrays.asList(keys);
    }

    public static List<String> getExcludeCacheKeys() {
        return excludeKeys;
    }

    public static File getCacheFile(String key) {
        if (cacheMode != CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE) return null;
        return new File(cacheDir, ByteString.encodeUtf8(key).md5().hex());
    }

    public static String readCache(File file) throws IOException {
        try (BufferedSource source = Okio.buffer(Okio.source(file))) {
            return source.readUtf8();
        }
    }

    public static synchronized void writeCache(File file, String body) throws IOException {
        cacheDir.mkdirs();
        Okio.buffer(Okio.sink(file)).writeUtf8(body).close();
        File[] files = cacheDir.listFiles();
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        long size = 0;
        for (File f : files) size += f.length();
        for (File f : files) {
            if (size <= maxSize) break;
            size -= f.length();
            f.delete();
        }
    }
}
