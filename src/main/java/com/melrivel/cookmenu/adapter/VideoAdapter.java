/*
 * Binds each video file to a tile and hands the file to a listener when its collect button is
 * tapped; the adapter does not change the file's collected flag itself.
 */
package com.melrivel.cookmenu.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melrivel.cookmenu.R;
import com.melrivel.cookmenu.entity.OssFile;

/** Video tiles of the tutorial tab: cover, title and a collect button showing the collected mark. */
public class VideoAdapter extends BaseQuickAdapter<OssFile, BaseViewHolder> {
    private OnCollectClickListener onCollectClickListener;

    public interface OnCollectClickListener {
        void onCollectClick(OssFile item);
    }

    public VideoAdapter() {
        super(R.layout.item_video);
    }

    public void setOnCollectClickListener(OnCollectClickListener listener) {
        onCollectClickListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, OssFile item) {
        Glide.with(getContext()).load(item.getCover()).into((ImageView) helper.getView(R.id.cover));
        helper.setText(R.id.title, item.getShowTitle());
        // The text and the selected state both follow isCollect, so they show a new state only
        // once the row is bound again after the flag changes.
        helper.setText(R.id.collect, item.isCollect ? "已收藏" : "收藏");
        helper.getView(R.id.collect).setSelected(item.isCollect);
        // A listener must be set before tiles are tapped, since the handler calls it without a
        // check.
        helper.getView(R.id.collect).setOnClickListener(v -> onCollectClickListener.onCollectClick(item));
    }
}
