/*
 * Binds each collected video file to the shared item_video tile, filling in cover and title.
 */
package com.melrivel.cookmenu.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melrivel.cookmenu.R;
import com.melrivel.cookmenu.entity.OssFile;

/** Collected video tiles: cover and title (the tile of VideoAdapter without its collect button). */
public class VideoListAdapter extends BaseQuickAdapter<OssFile, BaseViewHolder> {

    public VideoListAdapter() {
        super(R.layout.item_video);
    }

    @Override
    protected void convert(BaseViewHolder helper, OssFile item) {
        Glide.with(getContext()).load(item.getCover()).into((ImageView) helper.getView(R.id.cover));
        helper.setText(R.id.title, item.getShowTitle());
        // The tile layout includes the collect button; it is hidden here because this list has no
        // collect action.
        helper.setGone(R.id.collect, true);
    }
}
