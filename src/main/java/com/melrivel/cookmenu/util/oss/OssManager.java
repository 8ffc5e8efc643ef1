/*
 * All calls share one client, built lazily and built again whenever the cookmenu.server property
 * names a different endpoint from the one the client was made for. listFiles turns a one-shot
 * listing under a prefix into OssFile entries named relative to that prefix. It answers the
 * callback on success and on failure alike, with an empty list on failure. getFileUrl turns a
 * stored object key into a URL on the current endpoint.
 */
package com.melrivel.cookmenu.util.oss;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.ListObjectsRequest;
import com.alibaba.sdk.android.oss.model.ListObjectsResult;
import com.alibaba.sdk.android.oss.model.OSSObjectSummary;
import com.melrivel.cookmenu.entity.OssFile;

import java.util.ArrayList;
import java.util.List;

import cook.book.meight.App;

/**
 * Lists and links the app's objects in Aliyun OSS. The endpoint is the bucket's domain, or the
 * server named by the system property cookmenu.server when it is set.
 */
public class OssManager {
    private static final String ENDPOINT = "https://config.example";
    private static final String BUCKET = "cookmenu";
    private static final String ACCESS_KEY_ID = "YOUR_ACCESS_KEY_ID";
    private static final String ACCESS_KEY_SECRET = "YOUR_ACCESS_KEY_SECRET";
    private static OssManager instance;

    private OSSClient client;
    private String endpoint;

    public static synchronized OssManager getInstance() {
        if (instance == null) {
            instance = new OssManager();
        }
        return instance;
    }

    /**
     * Synchronized so concurrent callers do not both build a client; comparing with the last
     * endpoint means a changed property takes effect on the next call.
     */
    private synchronized OSSClient client() {
        String current = System.getProperty("cookmenu.server", ENDPOINT);
        if (!current.equals(endpoint)) {
            endpoint = current;
            client = new OSSClient(App.getContext(), endpoint,
                    new OSSPlainTextAKSKCredentialProvider(ACCESS_KEY_ID, ACCESS_KEY_SECRET));
        }
        return client;
    }

    /**
     * Lists the objects under prefix; the callback gets a List of OssFile (an empty one when the
     * listing fails).
     */
    public void listFiles(String prefix, OssCallback callback) {
        // One request with no marker and no delimiter returns at most 1000 keys under the prefix.
        client().asyncListObjects(new ListObjectsRequest(BUCKET, prefix, null, null, 1000),
                new OSSCompletedCallback<ListObjectsRequest, ListObjectsResult>() {
                    @Override
                    public void onSuccess(ListObjectsRequest request, ListObjectsResult result) {
                        List<OssFile> files = new ArrayList<>();
                        for (OSSObjectSummary summary : result.getObjectSummaries()) {
                            // Strips the prefix and one leading slash: with prefix video, the key
                            // video/a.mp4 becomes a.mp4, and the key video/ itself becomes empty
                            // and is skipped.
                            String name = summary.getKey().substring(prefix.length()).replaceFirst("^/", "");
                            if (name.isEmpty()) continue;
                            OssFile file = new OssFile();
                            file.setFileId(summary.getKey());
                            file.setFileName(name);
                            files.add(file);
                        }
                        callback.onSuccess(files);
                    }

                    @Override
                    public void onFailure(ListObjectsRequest request, ClientException clientException, ServiceException serviceException) {
                        // Failure arrives as an empty list, so callers see it the same as an empty
                        // folder.
                        callback.onSuccess(new ArrayList<OssFile>());
                    }
                });
    }

    public String getFileUrl(String fileId) {
        // Builds an unsigned public URL for the key on the current endpoint without a network
        // call.
        return client().presignPublicObjectURL(BUCKET, fileId);
    }
}
