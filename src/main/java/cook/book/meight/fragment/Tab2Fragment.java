/*
 * Fills a tab with article rows read from the LitePal DataModel table at fixed offsets: a
 * three-column grid of three rows and two single-row lists, plus a banner ad in fl. A tap only
 * sets one of two pending fields, selectedModel or pendingMoreType, and calls showAd from
 * AdFragment. onAdClosed later reads those fields on the main thread and clears both, so the
 * fields carry the user's choice across the ad.
 */
package cook.book.meight.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.melrivel.cookmenu.R;
import com.melrivel.cookmenu.ad.AdFragment;
import com.melrivel.cookmenu.decoration.GridSpacingItemDecoration;

import cook.book.meight.activty.ArticleDetailActivity;
import cook.book.meight.activty.MoreActivity;
import cook.book.meight.adapter.ArticleAdapter3;
import cook.book.meight.adapter.ArticleAdapter4;
import cook.book.meight.entity.DataModel;

import java.util.List;

import org.litepal.LitePal;

/**
 * Tab with three article lists and three "more" buttons. A tap only records what to open and shows
 * an ad; the navigation itself happens in onAdClosed.
 */
public class Tab2Fragment extends AdFragment {

    @BindView(R.id.fl)
    FrameLayout fl;

    @BindView(R.id.rv1)
    RecyclerView rv1;

    @BindView(R.id.rv2)
    RecyclerView rv2;

    @BindView(R.id.rv3)
    RecyclerView rv3;

    private ArticleAdapter3 topAdapter;
    private ArticleAdapter4 middleAdapter;
    private ArticleAdapter4 bottomAdapter;

    /**
     * Article chosen by the last item tap, or null when none is pending; it takes priority over
     * pendingMoreType.
     */
    private DataModel selectedModel;
    /**
     * Type to pass to MoreActivity for the last "more" tap, or -1 when none is pending.
     */
    private int pendingMoreType = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2;
    }

    @Override
    protected void initView() {
        loadBannerAd(fl);
        // offset(100) skips the first 100 rows, so with limit 3 this reads the 101st to 103rd rows
        // in the table's default order; a smaller table gives a shorter or empty list.
        List<DataModel> topData = LitePal.limit(3).offset(100).find(DataModel.class);
        List<DataModel> middleData = LitePal.limit(3).offset(1500).find(DataModel.class);
        List<DataModel> bottomData = LitePal.limit(3).offset(200).find(DataModel.class);

        topAdapter = new ArticleAdapter3(topData);
        rv1.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // Spacing values are given in dp and converted to pixels for the current screen density.
        rv1.addItemDecoration(new GridSpacingItemDecoration(3, QMUIDisplayHelper.dp2px(getContext(), 0), QMUIDisplayHelper.dp2px(getContext(), 12)));
        rv1.setAdapter(topAdapter);
        topAdapter.setOnItemClickListener((adapter, view, position) -> onTopItemClick(adapter, view, position));

        // Three rows are loaded but only the first is shown. subList(0, 1) throws
        // IndexOutOfBoundsException if the query returned nothing, which happens when the table
        // has 1500 rows or fewer.
        middleAdapter = new ArticleAdapter4(middleData.subList(0, 1));
        rv2.setLayoutManager(new LinearLayoutManager(getContext()));
        rv2.setAdapter(middleAdapter);
        middleAdapter.setOnItemClickListener((adapter, view, position) -> onMiddleItemClick(adapter, view, position));

        bottomAdapter = new ArticleAdapter4(bottomData.subList(0, 1));
        rv3.setLayoutManager(new LinearLayoutManager(getContext()));
        rv3.setAdapter(bottomAdapter);
        bottomAdapter.setOnItemClickListener((adapter, view, position) -> onBottomItemClick(adapter, view, position));
    }

    @Override
    protected void onAdClosed() {
        // Opens the article or the "more" list chosen by the last click, then clears the choice
        rv1.post(new Runnable() {
            @Override
            public void run() {
                if (selectedModel != null) {
                    ArticleDetailActivity.start2(getContext(), selectedModel, 1);
                } else if (pendingMoreType != -1) {
                    MoreActivity.start(context, pendingMoreType);
                }
                pendingMoreType = -1;
                selectedModel = null;
            }
        });
    }

    private void onTopItemClick(BaseQuickAdapter adapter, View view, int position) {
        // getItem reads from the adapter's list at the clicked position; the stored model is only
        // used once the ad closes.
        selectedModel = topAdapter.getItem(position);
        showAd();
    }

    @OnClick({R.id.more1, R.id.more2, R.id.more3})
    public void onClick(View view) {
        // more1, more2 and more3 map to types 2, 3 and 4, which onAdClosed passes on to
        // MoreActivity.start.
        switch (view.getId()) {
            case R.id.more1:
                pendingMoreType = 2;
                break;
            case R.id.more2:
                pendingMoreType = 3;
                break;
            case R.id.more3:
                pendingMoreType = 4;
                break;
        }
        showAd();
    }

    private void onMiddleItemClick(BaseQuickAdapter adapter, View view, int position) {
        selectedModel = middleAdapter.getItem(position);
        showAd();
    }

    private void onBottomItemClick(BaseQuickAdapter adapter, View view, int position) {
        selectedModel = bottomAdapter.getItem(position);
        showAd();
    }
}
