/*
 * Binds FoodDetailActivity's list, top bar, back icon and collect icon by view id. Clicks on both
 * icons go to the one onViewClick, which tells them apart by id. Each icon is found once and used
 * for both its field and its listener.
 */
package com.melrivel.cookmenu.activty;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrivel.cookmenu.R;

public class FoodDetailActivity_ViewBinding implements Unbinder {

    public FoodDetailActivity_ViewBinding(FoodDetailActivity target, View source) {
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", RelativeLayout.class);
        View ivBack = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClick'");
        // castView checks that the found view is an ImageView and throws, naming the field, if it
        // is not.
        target.ivBack = Utils.castView(ivBack, R.id.ivBack, "field 'ivBack'", ImageView.class);
        ivBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });

        View ivCollect = Utils.findRequiredView(source, R.id.ivCollect, "field 'ivCollect' and method 'onViewClick'");
        target.ivCollect = Utils.castView(ivCollect, R.id.ivCollect, "field 'ivCollect'", ImageView.class);
        // Debounced, so a quick double tap on the collect icon toggles once instead of collecting
        // and then removing again.
        ivCollect.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    /**
     * Does nothing, so the fields and click listeners stay attached.
     */
    @Override
    public void unbind() {
    }
}
