/*
 * Pairs a bundled raw video resource id with its dish title. getVideos builds a new list in the
 * same fixed order on every call, so a caller can change its copy without affecting later calls.
 */
package com.melrivel.cookmenu.entity;

import com.melrivel.cookmenu.R;

import java.util.ArrayList;
import java.util.List;

public class VideoInfo {
    /**
     * A raw resource id of the kind SimplePlayer.start accepts.
     */
    public int rawId;
    public String title;

    public VideoInfo(int rawId, String title) {
        this.rawId = rawId;
        this.title = title;
    }

    public static List<VideoInfo> getVideos() {
        List<VideoInfo> rs = new ArrayList<>();
        rs.add(new VideoInfo(R.raw.video2, "拌三丝"));
        rs.add(new VideoInfo(R.raw.video4, "虎皮青椒"));
        rs.add(new VideoInfo(R.raw.video5, "韭黄肉丝"));
        rs.add(new VideoInfo(R.raw.video6, "麻酱青笋"));
        rs.add(new VideoInfo(R.raw.video7, "小炒肉"));
        rs.add(new VideoInfo(R.raw.video9, "川北凉粉"));
        rs.add(new VideoInfo(R.raw.video10, "铁板豆腐"));
        rs.add(new VideoInfo(R.raw.video12, "酸萝卜"));
        rs.add(new VideoInfo(R.raw.video13, "西红柿鸡蛋面"));
        rs.add(new VideoInfo(R.raw.video14, "紫菜蛋花汤"));
        return rs;
    }
}
