/*
 * Pairs a launch's requestCode with the picked files. isPicked and getPath look only at the data
 * list, and getPath returns the first item's path.
 */
package com.melrivel.pickmedialib.model;

import java.util.ArrayList;

/**
 * 选择结果：发起时的 requestCode 和所选文件
 */
public class MediaPickerResult {
    private final int requestCode;
    private ArrayList<MediaItem> data = new ArrayList<>();

    public MediaPickerResult(int requestCode) {
        this.requestCode = requestCode;
    }

    public void setData(ArrayList<MediaItem> data) {
        this.data = data;
    }

    public boolean isPicked() {
        return !data.isEmpty();
    }

    // 第一个所选文件的路径，未选时为 null
    public String getPath() {
        return isPicked() ? data.get(0).path : null;
    }
}
