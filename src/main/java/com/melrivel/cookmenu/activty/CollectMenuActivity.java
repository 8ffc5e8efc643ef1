/*
 * Lists every recipe stored locally through LitePal in a two-column grid, and tapping a card opens
 * FoodDetailActivity for that recipe. The list is read once, in initView, from the same
 * CTFoodModel rows that the detail screen saves and deletes with its collect icon.
 */
package com.melrivel.cookmenu.activty;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.melrivel.cookmenu.R;
import com.melrivel.cookmenu.adapter.FoodListAdapter;
import com.melrivel.cookmenu.base.BaseActivity;
import com.melrivel.cookmenu.decoration.GridSpacingItemDecoration;
import com.melrivel.cookmenu.entity.CTFoodModel;

import org.litepal.LitePal;

public class CollectMenuActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.recyclerView)
    RecyclerView list;

    private FoodListAdapter adapter;

    private void onBackClick(View v) {
        finish();
    }

    @Override
    protected void initView() {
        topbar.setTitle("菜谱收藏");
        topbar.addLeftImageButton(R.mipmap.back_icon, R.id.qmui_topbar_item_left_back).setOnClickListener(this::onBackClick);

        adapter = new FoodListAdapter();
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Reads the outer adapter field rather than the callback argument; its items are
                // CTFoodModel.
                CTFoodModel menuModel = CollectMenuActivity.this.adapter.getItem(position);
                FoodDetailActivity.start(activity, menuModel);
            }
        });

        // Uses two columns, and the decoration is given the same 2.
        list.setLayoutManager(new GridLayoutManager(activity, 2));
        list.addItemDecoration(new GridSpacingItemDecoration(2, 16, 16));
        list.setAdapter(adapter);

        // Fills the adapter with every CTFoodModel row; an empty table gives an empty grid.
        adapter.setList(LitePal.findAll(CTFoodModel.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collect;
    }
}
