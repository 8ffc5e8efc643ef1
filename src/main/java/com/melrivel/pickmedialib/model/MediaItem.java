/*
 * One media file as a path, a name and a numeric type, parcelled in that order. Equality and
 * hashing use only the path and type, so an item rebuilt from a Parcel still matches in the
 * adapters' contains and remove calls.
 */
package com.melrivel.pickmedialib.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 一个媒体文件：路径、名称和类型（1 图片，2 视频，3 音频）
 */
public class MediaItem implements Parcelable {
    public String path;
    public String name;
    public int mediaType;

    public MediaItem(String path, String name, int mediaType) {
        this.path = path;
        this.name = name;
        this.mediaType = mediaType;
    }

    protected MediaItem(Parcel in) {
        // Reads the two strings and the int in the order writeToParcel writes them; if one side is
        // reordered, every field is read into the wrong place.
        this(in.readString(), in.readString(), in.readInt());
    }

    public int type() {
        return mediaType;
    }

    public String path() {
        return path;
    }

    public String name() {
        return name;
    }

    // 同一路径即同一文件，跨页加载或经 Intent 传入的已选项也能对上
    @Override
    public boolean equals(Object o) {
        return o instanceof MediaItem && mediaType == ((MediaItem) o).mediaType
                && String.valueOf(path).equals(((MediaItem) o).path);
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, so equal items hash alike; the name never counts.
        return String.valueOf(path).hashCode() * 31 + mediaType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(name);
        dest.writeInt(mediaType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MediaItem> CREATOR = new Creator<MediaItem>() {
        @Override
        public MediaItem createFromParcel(Parcel in) {
            return new MediaItem(in);
        }

        @Override
        public MediaItem[] newArray(int size) {
            return new MediaItem[size];
        }
    };
}
