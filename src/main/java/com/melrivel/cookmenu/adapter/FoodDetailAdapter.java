/*
 * Binds one cooking step per row and loads its photo with Glide.
 */
package com.melrivel.cookmenu.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melrivel.cookmenu.R;
import com.melrivel.cookmenu.entity.CTFoodStepModel;

/**
 * Cooking steps: number, text and the step photo (the full image, else the thumbnail).
 */
public class FoodDetailAdapter extends BaseQuickAdapter<CTFoodStepModel, BaseViewHolder> {
    public FoodDetailAdapter() {
        super(R.layout.item_food_step);
    }

    @Override
    protected void convert(BaseViewHolder helper, CTFoodStepModel item) {
        // The label is the word for step followed by the step's position field, so position 3
        // shows as step 3.
        helper.setText(R.id.step, "步骤" + item.position);
        helper.setText(R.id.content, item.content);
        // TextUtils.isEmpty treats null and empty alike, so a full image URL that is missing in
        // either way falls back to the thumbnail URL.
        String url = TextUtils.isEmpty(item.image) ? item.thumb : item.image;
        // The empty-image placeholder shows while the photo loads.
        Glide.with(getContext()).load(url).placeholder(R.mipmap.ic_empty)
                .into((ImageView) helper.getView(R.id.img));
    }
}
