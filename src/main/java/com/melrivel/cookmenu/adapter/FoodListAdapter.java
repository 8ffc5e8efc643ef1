/*
 * Binds each recipe to an item_food_card cell. Glide loads the recipe's image URL into the
 * picture, showing the empty-image placeholder until it arrives, and the title goes under it.
 */
package com.melrivel.cookmenu.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melrivel.cookmenu.R;
import com.melrivel.cookmenu.entity.CTFoodModel;

/**
 * Recipe cards of the result and collection grids: photo over title.
 */
public class FoodListAdapter extends BaseQuickAdapter<CTFoodModel, BaseViewHolder> {
    public FoodListAdapter() {
        super(R.layout.item_food_card);
    }

    @Override
    protected void convert(BaseViewHolder helper, CTFoodModel item) {
        Glide.with(getContext()).load(item.imgurl).placeholder(R.mipmap.ic_empty)
                .into((ImageView) helper.getView(R.id.img));
        helper.setText(R.id.title, item.title);
    }
}
