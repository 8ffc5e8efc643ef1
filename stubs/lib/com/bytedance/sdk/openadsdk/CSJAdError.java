// Stand-in for the Pangle ad SDK's CSJAdError.
package com.bytedance.sdk.openadsdk;

public class CSJAdError {
    public CSJAdError(int code, String msg) {
    }
}
