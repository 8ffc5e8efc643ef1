/*
 * Home screen: a single-column list of recipes fetched from a remote endpoint, under a header with
 * nine category shortcuts, plus a search button. A recipe tap and a shortcut tap only record what
 * was tapped and call showAd; the navigation itself happens in onAdClosed, which checks
 * selectedFood first and otherwise uses menuId. The list loads once from initView with no pull
 * action, and again on each pull gesture. The pull action is passed through to the success or
 * failure handler so that handler can finish it.
 */
package com.melrivel.cookmenu.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.pullLayout.QMUIPullLayout;
import com.melrivel.cookmenu.R;
import com.melrivel.cookmenu.activty.FoodDetailActivity;
import com.melrivel.cookmenu.activty.FoodListActivity;
import com.melrivel.cookmenu.activty.SearchFoodActivity;
import com.melrivel.cookmenu.ad.AdFragment;
import com.melrivel.cookmenu.adapter.MenuAdapter;
import com.melrivel.cookmenu.decoration.GridSpacingItemDecoration;
import com.melrivel.cookmenu.entity.CTFoodModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rxjava.rxlife.RxLife;

import rxhttp.wrapper.param.RxHttp;

import java.util.List;

public class HomeFrament extends AdFragment implements View.OnClickListener {

    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.pull_layout)
    QMUIPullLayout mPullLayout;

    private MenuAdapter menuAdapter;

    /**
     * Set by a list-item tap and cleared once its detail page opens. While it is non-null it takes
     * priority over menuId in onAdClosed.
     */
    private CTFoodModel selectedFood;

    /**
     * Holds a view id such as R.id.menu3, not an index, and is matched against menu1 to menu9 in
     * onAdClosed.
     */
    private int menuId;//保存分类项id

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_ui;
    }

    /**
     * A null pullAction marks the first load from initView, the only case that shows the loading
     * indicator. The result arrives on the main thread, tied to this fragment's lifecycle through
     * RxLife.toMain, and goes to onFoodLoaded or onFoodLoadFailed with the same action.
     */
    private void loadFoodList(QMUIPullLayout.PullAction pullAction) {
        if (pullAction == null) {
            showLoading("");
        }
        RxHttp.get("http://api.recipes.example:9001/xzc/api/queryDgKeywordList").asList(CTFoodModel.class).to(RxLife.toMain(this)).subscribe(foods -> onFoodLoaded(pullAction, foods), e -> onFoodLoadFailed(pullAction, e));
    }

    private void initHeader() {
        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.home_header_ui, null, false);
        // All nine shortcuts share this fragment's onClick, which tells them apart by view id.
        headView.findViewById(R.id.menu1).setOnClickListener(this);
        headView.findViewById(R.id.menu2).setOnClickListener(this);
        headView.findViewById(R.id.menu3).setOnClickListener(this);
        headView.findViewById(R.id.menu4).setOnClickListener(this);
        headView.findViewById(R.id.menu5).setOnClickListener(this);
        headView.findViewById(R.id.menu6).setOnClickListener(this);
        headView.findViewById(R.id.menu7).setOnClickListener(this);
        headView.findViewById(R.id.menu8).setOnClickListener(this);
        headView.findViewById(R.id.menu9).setOnClickListener(this);

        menuAdapter = new MenuAdapter();
        // The header sits at index 0, above the recipe rows.
        menuAdapter.addHeaderView(headView, 0);
        menuAdapter.setOnItemClickListener((adapter, view, position) -> onMenuItemClick(adapter, view, position));
        list.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        list.addItemDecoration(new GridSpacingItemDecoration(1, 16, 1));
        list.setAdapter(menuAdapter);
        // Each pull gesture reloads with its own action, so the pull layout can be told when that
        // load ends.
        mPullLayout.setActionListener(new QMUIPullLayout.ActionListener() {
            @Override
            public void onActionTriggered(QMUIPullLayout.PullAction pullAction) {
                loadFoodList(pullAction);
            }
        });
    }

    private void onMenuItemClick(BaseQuickAdapter adapter, View view, int position) {
        selectedFood = menuAdapter.getItem(position);
        // Opening is deferred through showAd. onAdClosed then reads selectedFood.
        showAd();
    }

    /**
     * Replaces the whole list with the fetched items. hideLoading runs on pull reloads too, even
     * though they never showed it, and finishActionRun releases the pull layout only when the load
     * came from a pull.
     */
    private void onFoodLoaded(QMUIPullLayout.PullAction pullAction, List foods) throws Throwable {
        menuAdapter.setList(foods);
        hideLoading();
        if (pullAction != null) {
            mPullLayout.finishActionRun(pullAction);
        }
    }

    /**
     * On failure the existing rows stay and an error tip appears over the list. A pull action is
     * still finished, so the pull layout does not stay in its running state.
     */
    private void onFoodLoadFailed(QMUIPullLayout.PullAction pullAction, Throwable throwable) throws Throwable {
        hideLoading();
        showErrorTip(list, "请求失败");
        if (pullAction != null) {
            mPullLayout.finishActionRun(pullAction);
        }
    }

    @Override
    protected void initView() {
        initHeader();
        loadFoodList(null);
    }

    @Override
    public void onClick(View v) {
        // Stores the shortcut id for onAdClosed to act on later.
        menuId = v.getId();
        showAd();
    }

    /**
     * Search opens SearchFoodActivity directly, without going through showAd.
     */
    @OnClick(R.id.search)
    public void onViewClick(View view) {
        if (view.getId() == R.id.search) {
            startActivity(new Intent(getActivity(), SearchFoodActivity.class));
        }
    }

    @Override
    protected void onAdClosed() {
        // selectedFood takes priority over menuId and is cleared after use, so a recipe opens once
        // per tap.
        if (selectedFood != null) {
            FoodDetailActivity.start(getActivity(), selectedFood);
            selectedFood = null;
            return;
        }
        // Each shortcut id maps to one fixed category name for FoodListActivity; any other id,
        // including the initial 0, opens nothing.
        switch (menuId) {
            case R.id.menu1:
                FoodListActivity.start(getActivity(), "家常菜");
                break;
            case R.id.menu2:
                FoodListActivity.start(getActivity(), "小炒");
                break;
            case R.id.menu3:
                FoodListActivity.start(getActivity(), "饼干");
                break;
            case R.id.menu4:
                FoodListActivity.start(getActivity(), "海鲜");
                break;
            case R.id.menu5:
                FoodListActivity.start(getActivity(), "肉");
                break;
            case R.id.menu6:
                FoodListActivity.start(getActivity(), "主食");
                break;
            case R.id.menu7:
                FoodListActivity.start(getActivity(), "菜系");
                break;
            case R.id.menu8:
                FoodListActivity.start(getActivity(), "食疗");
                break;
            case R.id.menu9:
                FoodListActivity.start(getActivity(), "蔬菜");
                break;
        }
    }
}
