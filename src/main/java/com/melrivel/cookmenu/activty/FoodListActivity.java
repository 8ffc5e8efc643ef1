package com.melrivel.cookmenu.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.pullLayout.QMUIPullLayout;
import com.melrivel.cookmenu.R;
import com.melrivel.cookmenu.ad.AdActivity;
import com.melrivel.cookmenu.adapter.FoodAdapter;
import com.melrivel.cookmenu.decoration.GridSpacingItemDecoration;
import com.melrivel.cookmenu.entity.CTFoodModel;
import com.melrivel.cookmenu.entity.CTSearchModel;
import com.rxjava.rxlife.f_2;
import com.rxjava.rxlife.h_2;

import i.f.i.q;
import i.f.i.s;

/**
 * Result list for one keyword, 15 rows per request; tapping a card shows an ad first, and
 * openSelectedFood opens the detail screen.
 */
public class FoodListActivity extends AdActivity {

    @BindView
    RecyclerView list;
    @BindView
    QMUIPullLayout mPullLayout;
    @BindView
    ImageView noCookMenu;

    // 每页加载菜谱
    private FoodAdapter foodAdapter;
    // 当前用户选择的菜谱卡片项目
    private CTFoodModel selectedFood;
    // 返回总页数
    private int totalCount;
    // 当前页码
    private int pageNum = 1;
    // 关键字
    private String keyword;

    @BindView
    QMUITopBarLayout topBar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_food_list;
    }

    /**
     * The tapped item is kept here before showAd so openSelectedFood can open it afterwards.
     */
    private void onItemClick(e.b.a.a.a.a adapter, View view, int position) {
        selectedFood = foodAdapter.X(position);
        showAd();
    }

    /**
     * Page and total come from the server and overwrite local state, so pageNum matches what was
     * actually returned; empty rows show the placeholder image.
     */
    private void onSearchSuccess(QMUIPullLayout.g_2 action, CTSearchModel model) throws Throwable {
        totalCount = model.total;
        pageNum = model.page;
        foodAdapter.A(model.rows);
        if (model.rows.size() < 1) {
            noCookMenu.setVisibility(View.VISIBLE);
        } else {
            noCookMenu.setVisibility(View.GONE);
        }
        hideLoading();
        // Null only for the first load from initView; pull loads hand their action back to the
        // layout.
        if (action != null) {
            mPullLayout.t(action);
        }
    }

    private void onSearchError(QMUIPullLayout.g_2 action, Throwable throwable) throws Throwable {
        hideLoading();
        showErrorTip(list, "请求失败");
        if (action != null) {
            mPullLayout.t(action);
        }
    }

    /**
     * Requests page pageNum for the current keyword, 15 rows per page.
     */
    private void loadFoods(QMUIPullLayout.g_2 action) {
        // Only the first load shows the loading view; pull loads have the pull indicator instead.
        if (action == null) {
            showLoading("");
        }

        ((f_2) ((s) ((s) q.k("http://api.example:9001/xzc/api/queryKeyworListByKeyword?pageSize=15").f("keyword", keyword)).f("pageNum", pageNum)).b(CTSearchModel.class).g(h_2.c(this)))
                .a(model -> onSearchSuccess(action, model), throwable -> onSearchError(action, throwable));
    }

    /**
     * The keyword travels in the "title" extra, which initView uses as both query and title.
     */
    public static void start(Context context, String keyword) {
        Intent intent = new Intent(context, FoodListActivity.class);
        intent.putExtra("title", keyword);
        context.startActivity(intent);
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    protected void initView() {
        loadAd();
        keyword = getIntent().getStringExtra("title");
        topBar.o(R.mipmap.back_icon, R.id.qmui_topbar_item_left_back).setOnClickListener(v -> FoodListActivity.this.onBackClick(v));
        // "小炒" is shown under another title, but the query still uses the original keyword.
        if ("小炒".equals(keyword)) {
            topBar.s("网红菜");
        } else {
            topBar.s(keyword);
        }

        foodAdapter = new FoodAdapter();
        foodAdapter.n0((adapter, view, position) -> FoodListActivity.this.onItemClick(adapter, view, position));
        list.setLayoutManager(new GridLayoutManager(mContext, 2));
        list.addItemDecoration(new GridSpacingItemDecoration(2, 16, 16));
        list.setAdapter(foodAdapter);

        mPullLayout.setActionListener(new QMUIPullLayout.b() {
            @Override
            public void a(QMUIPullLayout.g_2 action) {
                // totalCount is treated as a page count, e.g. pageNum 3 with totalCount 3 shows
                // the last-page tip instead of loading.
                if (pageNum < totalCount) {
                    pageNum++;
                    loadFoods(action);
                } else {
                    FoodListActivity.this.showNormalTip(topBar, "已经是最后一页了");
                }
            }
        });

        loadFoods(null);
    }

    @Override
    protected void openSelectedFood() {
        // Null until a card has been tapped.
        if (selectedFood != null) {
            FoodDetailActivity.start(mContext, selectedFood);
        }
    }
}
