/*
 * Fills FoodListActivity's four view fields by id from the given root view. Each lookup checks
 * both presence and type, so a missing or mismatched view fails at binding time.
 */
package com.melrivel.cookmenu.activty;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.pullLayout.QMUIPullLayout;
import com.melrivel.cookmenu.R;

public class FoodListActivity_ViewBinding implements Unbinder {
    public FoodListActivity_ViewBinding(FoodListActivity foodListActivity, View view) {
        foodListActivity.mPullLayout = Utils.findRequiredViewAsType(view, R.id.pull_layout, "field 'mPullLayout'", QMUIPullLayout.class);
        foodListActivity.list = Utils.findRequiredViewAsType(view, R.id.list, "field 'list'", RecyclerView.class);
        foodListActivity.topBar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        foodListActivity.noCookMenu = Utils.findRequiredViewAsType(view, R.id.noCookMenu, "field 'noCookMenu'", ImageView.class);
    }

    /**
     * Nothing is released here, so the activity's fields keep their views after unbind.
     */
    @Override
    public void unbind() {
    }
}
