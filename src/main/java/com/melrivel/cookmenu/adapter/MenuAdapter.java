/*
 * Binds each recipe to an item_menu row the same way as the card grid. Glide loads the image URL,
 * showing the empty-image placeholder while it loads, and the title text is set.
 */
package com.melrivel.cookmenu.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melrivel.cookmenu.R;
import com.melrivel.cookmenu.entity.CTFoodModel;

/**
 * Home list rows: the recipe's photo and title.
 */
public class MenuAdapter extends BaseQuickAdapter<CTFoodModel, BaseViewHolder> {
    public MenuAdapter() {
        super(R.layout.item_menu);
    }

    @Override
    protected void convert(BaseViewHolder helper, CTFoodModel item) {
        Glide.with(getContext()).load(item.imgurl).placeholder(R.mipmap.ic_empty)
                .into((ImageView) helper.getView(R.id.img));
        helper.setText(R.id.title, item.title);
    }
}
