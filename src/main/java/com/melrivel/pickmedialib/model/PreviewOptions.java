/*
 * Parcelable settings for a preview screen, a style string and a file path, written and read in
 * that order. theme() returns the raw style string, and title() derives a file name from the path.
 */
package com.melrivel.pickmedialib.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 预览页参数：状态栏样式（"Dark" 为深色）和文件路径
 */
public class PreviewOptions implements Parcelable {
    public String statusBarStyle = "";
    public String path = "";

    public PreviewOptions() {
    }

    protected PreviewOptions(Parcel in) {
        statusBarStyle = in.readString();
        path = in.readString();
    }

    public String theme() {
        return statusBarStyle;
    }

    public String path() {
        return path;
    }

    // 标题为文件名
    public String title() {
        // Returns the text after the last slash, e.g. "/sdcard/a/b.jpg" gives "b.jpg". With no
        // slash, lastIndexOf gives -1, so the whole path is returned.
        return path.substring(path.lastIndexOf('/') + 1);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(statusBarStyle);
        dest.writeString(path);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PreviewOptions> CREATOR = new Creator<PreviewOptions>() {
        @Override
        public PreviewOptions createFromParcel(Parcel in) {
            return new PreviewOptions(in);
        }

        @Override
        public PreviewOptions[] newArray(int size) {
            return new PreviewOptions[size];
        }
    };
}
