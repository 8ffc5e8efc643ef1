/*
 * Starts a recipe search from a typed keyword, a fixed grid of popular dishes, or the grid of
 * saved history. A typed or history keyword is stored in the keyword field and an ad is shown
 * first, and the search runs only when onAdClosed fires afterwards. A tap on a popular dish searches
 * at once. searchFood saves the keyword through SearchHistory and opens FoodListActivity. onResume
 * reloads the history grid, so keywords saved before leaving appear on return.
 */
package com.melrivel.cookmenu.activty;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.melrivel.cookmenu.R;
import com.melrivel.cookmenu.adapter.FoodAdapter;
import com.melrivel.cookmenu.base.BaseActivity;
import com.melrivel.cookmenu.decoration.GridSpacingItemDecoration;
import com.melrivel.cookmenu.util.SearchHistory;

import java.util.Arrays;

public class SearchFoodActivity extends BaseActivity {

    @BindView(R.id.remenList)
    RecyclerView remenList;
    @BindView(R.id.historyList)
    RecyclerView historyList;
    @BindView(R.id.etSearch)
    EditText etSearch;

    private FoodAdapter remenAdapter;
    private FoodAdapter historyAdapter;

    /**
     * A popular-dish tap skips the ad and searches straight away with the tapped label.
     */
    private void onFoodItemClick(BaseQuickAdapter adapter, View view, int position) {
        String food = remenAdapter.getItem(position);
        searchFood(food);
    }

    /**
     * Pending keyword kept between showAd and onAdClosed. History taps and the keyboard search action
     * set it.
     */
    private String keyword;

    /**
     * An empty keyword does nothing, so it is neither saved nor searched. For example, a query of
     * only spaces is trimmed to "" and dropped.
     */
    private void searchFood(String keyword) {
        if (!keyword.isEmpty()) {
            SearchHistory.saveKeyword(keyword);
            FoodListActivity.start(activity, keyword);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_food;
    }

    @Override
    protected void initView() {
        remenAdapter = new FoodAdapter();
        historyAdapter = new FoodAdapter();
        // Both grids have three columns, and the decoration is built with the same column count so
        // the spacing lines up.
        remenList.setLayoutManager(new GridLayoutManager(context, 3));
        remenList.addItemDecoration(new GridSpacingItemDecoration(3, 16, 16));
        remenAdapter.setOnItemClickListener(this::onFoodItemClick);
        remenList.setAdapter(remenAdapter);
        historyList.setLayoutManager(new GridLayoutManager(context, 3));
        historyList.addItemDecoration(new GridSpacingItemDecoration(3, 16, 16));
        historyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                keyword = historyAdapter.getItem(position);
                showAd();
            }
        });
        historyList.setAdapter(historyAdapter);
        String[] remens = new String[]{"糖醋排骨", "可乐鸡翅", "茄子", "土豆", "红烧肉", "鸡蛋",
                "排骨", "豆腐", "鸡肉", "牛肉"};
        remenAdapter.setNewInstance(Arrays.asList(remens));
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed. Returning false for any other
                // action leaves it to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyword = etSearch.getText().toString().trim();
                    showAd();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void onAdClosed() {
        //广告关闭后才执行搜索
        if (!TextUtils.isEmpty(keyword)) {
            searchFood(keyword);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, not only once in initView, so keywords saved just before
        // FoodListActivity opened are shown on return.
        historyAdapter.setNewInstance(SearchHistory.getKeywords());
    }

    @OnClick(R.id.cancel)
    public void onViewClick(View v) {
        if (v.getId() == R.id.cancel) {
            finish();
        }
    }
}
