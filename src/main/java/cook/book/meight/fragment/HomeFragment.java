/*
 * Builds the home tab from two LitePal queries, shows a banner in fl, and defers every navigation
 * until an ad has closed. Each tap handler must store its target before calling showAd, because
 * onAdClosed reads those fields only after the ad is dismissed.
 */
package cook.book.meight.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melrivel.cookmenu.R;
import com.melrivel.cookmenu.ad.AdFragment;

import cook.book.meight.activty.ArticleDetailActivity;
import cook.book.meight.activty.ArticleDetailActivity1;
import cook.book.meight.activty.MoreActivity;
import cook.book.meight.adapter.ArticleAdapter;
import cook.book.meight.adapter.ArticleAdapter2;
import cook.book.meight.entity.BabyModel;
import cook.book.meight.entity.DataModel;

import java.util.List;

import org.litepal.LitePal;

/**
 * Home tab showing two short lists from local LitePal data; each tap stores its target, and
 * onAdClosed opens it.
 */
public class HomeFragment extends AdFragment {

    @BindView(R.id.fl)
    FrameLayout fl;
    @BindView(R.id.rv1)
    RecyclerView rv1;
    @BindView(R.id.rv2)
    RecyclerView rv2;

    private ArticleAdapter articleAdapter;
    private ArticleAdapter2 babyAdapter;

    /**
     * onAdClosed checks these in this order and clears all three; -1 means no pending more
     * list.
     */
    private DataModel selectedArticle;
    private BabyModel selectedBaby;
    private int pendingMoreIndex = -1;

    private void onArticleItemClick(BaseQuickAdapter adapter, View view, int i) {
        // getItem(i) indexes the two-row slice, so i is 0 or 1.
        selectedArticle = articleAdapter.getItem(i);
        showAd();
    }

    private void onBabyItemClick(BaseQuickAdapter adapter, View view, int i) {
        selectedBaby = babyAdapter.getItem(i);
        showAd();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView() {
        loadBannerAd(fl);
        // Each query takes at most 14 rows, and subList(3, 5) keeps only the fourth and fifth;
        // with fewer than five rows, subList throws IndexOutOfBoundsException.
        List<DataModel> articles = LitePal.limit(14).find(DataModel.class);
        List<BabyModel> babies = LitePal.limit(14).find(BabyModel.class);
        articleAdapter = new ArticleAdapter(articles.subList(3, 5));
        rv1.setLayoutManager(new LinearLayoutManager(getContext()));
        rv1.setAdapter(articleAdapter);
        articleAdapter.setOnItemClickListener((adapter, view, i) -> onArticleItemClick(adapter, view, i));
        // Baby rows use the same 3-to-5 slice, shown in a horizontal list.
        babyAdapter = new ArticleAdapter2(babies.subList(3, 5));
        rv2.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rv2.setAdapter(babyAdapter);
        babyAdapter.setOnItemClickListener((adapter, view, i) -> onBabyItemClick(adapter, view, i));
    }

    @Override
    protected void onAdClosed() {
        // Posting to rv1 runs the navigation on the main thread after the ad callback returns, not
        // inside it.
        rv1.post(new Runnable() {
            @Override
            public void run() {
                // An article wins over a baby row, which wins over a more list, so at most one
                // screen opens per ad close.
                if (selectedArticle != null) {
                    ArticleDetailActivity.start2(getContext(), selectedArticle, 1);
                } else if (selectedBaby != null) {
                    ArticleDetailActivity1.start3(getContext(), selectedBaby, 2);
                } else if (pendingMoreIndex != -1) {
                    MoreActivity.start(context, pendingMoreIndex);
                }
                // All three are cleared even when nothing opened, so an old target never opens
                // after a later ad.
                pendingMoreIndex = -1;
                selectedArticle = null;
                selectedBaby = null;
            }
        });
    }

    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.more1:
                pendingMoreIndex = 0;
                break;
            case R.id.more2:
                pendingMoreIndex = 1;
                break;
        }
        // Any other view id leaves pendingMoreIndex at -1, so the ad still shows but onAdClosed
        // opens nothing unless a row was already chosen.
        showAd();
    }
}
