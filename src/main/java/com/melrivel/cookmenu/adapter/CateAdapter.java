/*
 * Rows are recycled, so each bind rebuilds the tag views from scratch and attaches fresh click
 * handlers that capture the current item's texts.
 */
package com.melrivel.cookmenu.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melrivel.cookmenu.R;
import com.melrivel.cookmenu.entity.CateItem;

/**
 * One category a row: its picture and name, then its tags. Tapping the name or a tag hands that
 * text to the listener as a search keyword.
 */
public class CateAdapter extends BaseQuickAdapter<CateItem, BaseViewHolder> {
    public interface OnCateClickListener {
        void onCateClick(String name);
    }

    private OnCateClickListener listener;

    public CateAdapter() {
        super(R.layout.item_cate);
    }

    public void setOnCateClickListener(OnCateClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, CateItem item) {
        helper.setImageResource(R.id.img, item.imgResId);
        TextView name = helper.getView(R.id.name);
        name.setText(item.cateName);
        // The listener must be set before rows can be tapped; the handlers call it without a
        // check.
        name.setOnClickListener(v -> listener.onCateClick(item.cateName));
        ViewGroup tags = helper.getView(R.id.tags);
        // A recycled row still holds the previous item's tags; without clearing, they would pile
        // up.
        tags.removeAllViews();
        for (String tag : item.tags) {
            // Inflated with attachToRoot false so the tag keeps the layout params from
            // item_cate_tag and is added only once, by the addView below.
            TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_cate_tag, tags, false);
            tv.setText(tag);
            tv.setOnClickListener(v -> listener.onCateClick(tag));
            tags.addView(tv);
        }
    }
}
