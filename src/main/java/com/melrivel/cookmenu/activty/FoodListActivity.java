/*
 * Shows recipe search results for the keyword passed by start in a two-column grid, loading one
 * page at a time. initView prepares the ad, reads the keyword, builds the grid and adapter, then
 * calls loadFoods(null) for the first page. Each later pull raises pageNum and calls loadFoods
 * with the pull action. The success and error handlers share pageNum and totalCount with the pull
 * listener, so the server's latest reply decides whether the next pull fetches a page or only
 * shows the last-page tip.
 */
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
import com.melrivel.cookmenu.adapter.FoodListAdapter;
import com.melrivel.cookmenu.decoration.GridSpacingItemDecoration;
import com.melrivel.cookmenu.entity.CTFoodModel;
import com.melrivel.cookmenu.entity.CTSearchModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rxjava.rxlife.RxLife;

import rxhttp.wrapper.param.RxHttp;

/**
 * Result list for one keyword, 15 rows per request; tapping a card shows an ad first, and
 * onAdClosed opens the detail screen.
 */
public class FoodListActivity extends AdActivity {

    /**
     * Bound by FoodListActivity_ViewBinding; a layout without one of these ids makes binding
     * throw.
     */
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.pull_layout)
    QMUIPullLayout mPullLayout;
    @BindView(R.id.noCookMenu)
    ImageView noCookMenu;

    // 每页加载菜谱
    private FoodListAdapter foodAdapter;
    // 当前用户选择的菜谱卡片项目
    private CTFoodModel selectedFood;
    // 返回总页数
    private int totalCount;
    // 当前页码
    private int pageNum = 1;
    // 关键字
    private String keyword;

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_food_list;
    }

    /**
     * The tapped item is kept here before showAd so onAdClosed can open it afterwards.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        selectedFood = foodAdapter.getItem(position);
        showAd();
    }

    /**
     * Stores the server's total and page and appends the rows to what the grid already holds. The
     * empty image is set from this response's row count alone. The pull action is closed only when
     * a pull started the request.
     */
    private void onSearchSuccess(QMUIPullLayout.PullAction action, CTSearchModel model) throws Throwable {
        totalCount = model.total;
        pageNum = model.page;
        foodAdapter.addData(model.rows);
        if (model.rows.size() < 1) {
            noCookMenu.setVisibility(View.VISIBLE);
        } else {
            noCookMenu.setVisibility(View.GONE);
        }
        hideLoading();
        if (action != null) {
            mPullLayout.finishActionRun(action);
        }
    }

    /**
     * On the first load, action is null and pageNum was never raised, so there is nothing to undo.
     */
    private void onSearchError(QMUIPullLayout.PullAction action, Throwable throwable) throws Throwable {
        hideLoading();
        showErrorTip(list, "请求失败");
        if (action != null) {
            // The failed page is asked for again on the next pull.
            pageNum--;
            mPullLayout.finishActionRun(action);
        }
    }

    /**
     * A null action means the first load, which shows the full loading view; a pull load relies on
     * the pull layout's own indicator. The query sends the keyword and the current pageNum, with
     * 15 rows per page. RxLife.toMain delivers the result on the main thread and drops it once the
     * activity is gone.
     */
    private void loadFoods(QMUIPullLayout.PullAction action) {
        if (action == null) {
            showLoading("");
        }

        RxHttp.get("http://api.example:9001/xzc/api/queryKeyworListByKeyword?pageSize=15").add("keyword", keyword).add("pageNum", pageNum).asClass(CTSearchModel.class).to(RxLife.toMain(this))
                .subscribe(model -> onSearchSuccess(action, model), throwable -> onSearchError(action, throwable));
    }

    /**
     * The keyword travels as the title extra, which initView reads back for both the top bar and
     * the query.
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
        topBar.addLeftImageButton(R.mipmap.back_icon, R.id.qmui_topbar_item_left_back).setOnClickListener(this::onBackClick);
        // Only the shown title changes for this keyword; the search still sends the keyword
        // itself.
        if ("小炒".equals(keyword)) {
            topBar.setTitle("网红菜");
        } else {
            topBar.setTitle(keyword);
        }

        foodAdapter = new FoodListAdapter();
        foodAdapter.setOnItemClickListener(this::onItemClick);
        list.setLayoutManager(new GridLayoutManager(mContext, 2));
        list.addItemDecoration(new GridSpacingItemDecoration(2, 16, 16));
        list.setAdapter(foodAdapter);

        mPullLayout.setActionListener(new QMUIPullLayout.ActionListener() {
            @Override
            public void onActionTriggered(QMUIPullLayout.PullAction action) {
                // Example: with totalCount 3, a pull at pageNum 1 or 2 fetches the next page,
                // while at 3 only the tip appears. pageNum is raised before the request, and
                // onSearchError lowers it again if that request fails.
                if (pageNum < totalCount) {
                    pageNum++;
                    loadFoods(action);
                } else {
                    showNormalTip(topBar, "已经是最后一页了");
                    // Posted: the layout shows its spinner after this listener returns.
                    mPullLayout.post(() -> mPullLayout.finishActionRun(action));
                }
            }
        });

        loadFoods(null);
    }

    /**
     * selectedFood is set only in onItemClick and never reset, so it holds the last tapped card;
     * before any tap it is null and closing the ad opens nothing.
     */
    @Override
    protected void onAdClosed() {
        if (selectedFood != null) {
            FoodDetailActivity.start(mContext, selectedFood);
        }
    }
}
