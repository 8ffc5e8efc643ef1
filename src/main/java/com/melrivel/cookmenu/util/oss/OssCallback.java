package com.melrivel.cookmenu.util.oss;

/**
 * Receives the result of an OssManager call on the SDK's worker thread.
 */
public interface OssCallback {
    void onSuccess(Object result);
}
