/*
 * Puts each keyword string into the name text of an item_keyword row; the adapter adds no click
 * handling of its own.
 */
package com.melrivel.cookmenu.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melrivel.cookmenu.R;

/**
 * Search keywords (popular dishes and history) as tappable labels.
 */
public class FoodAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public FoodAdapter() {
        super(R.layout.item_keyword);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.name, item);
    }
}
