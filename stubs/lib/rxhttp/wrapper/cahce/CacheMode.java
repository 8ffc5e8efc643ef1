// Replacement for RxHttp's cache modes (library not served; its package is spelled "cahce").
package rxhttp.wrapper.cahce;

public enum CacheMode {
    ONLY_NETWORK,
    REQUEST_NETWORK_FAILED_READ_CACHE
}
