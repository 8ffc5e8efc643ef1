package com.melrivel.cookmenu.activty;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.c;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.pullLayout.QMUIPullLayout;
import com.melrivel.cookmenu.R;

public class FoodListActivity_ViewBinding implements Unbinder {
    public FoodListActivity_ViewBinding(FoodListActivity foodListActivity, View view) {
        foodListActivity.mPullLayout = c.c(view, R.id.pull_layout, "field 'mPullLayout'", QMUIPullLayout.class);
        foodListActivity.list = c.c(view, R.id.list, "field 'list'", RecyclerView.class);
        foodListActivity.topBar = c.c(view, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        foodListActivity.noCookMenu = c.c(view, R.id.noCookMenu, "field 'noCookMenu'", ImageView.class);
    }
}
