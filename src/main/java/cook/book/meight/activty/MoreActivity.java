/*
 * Shows one recipe category, chosen by the type extra, as a two-column grid and opens a detail
 * screen when an item is tapped. Types 0, 2, 3 and 4 read a page of up to 50 DataModel rows from
 * LitePal at offsets 50, 100, 150 and 200 and drop the first 2, 3, 1 and 1 rows. Type 1 reads
 * every BabyModel row and drops the first two. DataModel items go through adapter to
 * ArticleDetailActivity, and BabyModel items go through adapter2 to ArticleDetailActivity1. Any
 * other type leaves the grid without an adapter and the title unset, while a banner ad loads in
 * every case.
 */
package cook.book.meight.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.melrivel.cookmenu.R;
import com.melrivel.cookmenu.ad.AdActivity;
import com.melrivel.cookmenu.decoration.GridSpacingItemDecoration;

import cook.book.meight.adapter.MoreAdapter;
import cook.book.meight.adapter.MoreAdapter2;
import cook.book.meight.entity.BabyModel;
import cook.book.meight.entity.DataModel;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

/**
 * 更多的的形式
 */

public class MoreActivity extends AdActivity {
    @BindView(R.id.list1)
    RecyclerView list1;
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;

    /**
     * Holds a subList view of dataList, so it shares dataList's elements rather than holding its
     * own.
     */
    private List<DataModel> displayList = new ArrayList<>();  //要展示的数据
    private List<DataModel> dataList = new ArrayList<>();

    private MoreAdapter adapter;
    /**
     * Last tapped DataModel, passed on to the detail screen.
     */
    private DataModel selectedData;

    private MoreAdapter2 adapter2;

    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    @BindView(R.id.bannerView2)
    FrameLayout bannerView2;

    /**
     * Picks the category. When the extra is missing, this and initView both fall back to 1, the
     * BabyModel list.
     */
    int type = 1;


    //返回上一个界面
    private void onBackClick(View v) {
        finish();
    }

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, MoreActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more;
    }

    @Override
    protected void initView() {
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
        // Two columns, matching the span count of 2 given to the spacing decoration, whose gaps
        // are converted from dp to pixels.
        list1.setLayoutManager(new GridLayoutManager(context, 2));
        list1.addItemDecoration(new GridSpacingItemDecoration(2, QMUIDisplayHelper.dp2px(context, 15), QMUIDisplayHelper.dp2px(context, 10)));

        type = getIntent().getIntExtra("type", 1);
        // Both adapters start empty and receive rows through addData once the type is known; only
        // one of them is set on the grid.
        adapter = new MoreAdapter(null);
        adapter2 = new MoreAdapter2(null);
        switch (type) {
            case 0:
                topBar.setTitle("家常菜");
                // A page of up to 50 rows starting at the 51st in LitePal's default order;
                // subList(2, size) needs at least two rows and leaves 48 items from a full page.
                dataList = LitePal.limit(50).offset(50).find(DataModel.class);
                displayList = dataList.subList(2, dataList.size());
                adapter.addData(displayList);
                list1.setAdapter(adapter);
                adapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                        // Reads from MoreActivity's adapter field, because the callback parameter
                        // of the same name shadows it.
                        selectedData = MoreActivity.this.adapter.getItem(position);
                        ArticleDetailActivity.start2(activity, selectedData, 1);
                    }
                });
                break;
            case 1:
                topBar.setTitle("宝宝辅食");

                // Loads all BabyModel rows; subList(2, size) needs at least two of them.
                List<BabyModel> babyList = LitePal.findAll(BabyModel.class);
                adapter2.addData(babyList.subList(2, babyList.size()));

                list1.setAdapter(adapter2);

                adapter2.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                        BabyModel babyModel = adapter2.getItem(position);
                        // BabyModel items open ArticleDetailActivity1 with 2, while DataModel
                        // items open ArticleDetailActivity with 1.
                        ArticleDetailActivity1.start3(activity, babyModel, 2);
                    }
                });
                break;

            case 2:
                topBar.setTitle("营养均衡");
                // Rows 101 to 150; skipping three leaves 47 from a full page.
                dataList = LitePal.limit(50).offset(100).find(DataModel.class);
                displayList = dataList.subList(3, dataList.size());
                adapter.addData(displayList);
                list1.setAdapter(adapter);
                adapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                        selectedData = MoreActivity.this.adapter.getItem(position);
                        ArticleDetailActivity.start2(activity, selectedData, 1);
                    }
                });
                break;

            case 3:
                topBar.setTitle("美味可口");
                // Rows 151 to 200; dropping the first row leaves 49 from a full page.
                dataList = LitePal.limit(50).offset(150).find(DataModel.class);
                displayList = dataList.subList(1, dataList.size());
                adapter.addData(displayList);
                list1.setAdapter(adapter);
                adapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                        selectedData = MoreActivity.this.adapter.getItem(position);
                        ArticleDetailActivity.start2(activity, selectedData, 1);
                    }
                });
                break;

            case 4:
                topBar.setTitle("简单");
                // Rows 201 to 250, with the same one-row skip as type 3.
                dataList = LitePal.limit(50).offset(200).find(DataModel.class);
                displayList = dataList.subList(1, dataList.size());
                adapter.addData(displayList);
                list1.setAdapter(adapter);
                adapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                        selectedData = MoreActivity.this.adapter.getItem(position);
                        ArticleDetailActivity.start2(activity, selectedData, 1);
                    }
                });
                break;
        }

        // Runs for every type, including values that no case matches.
        loadBannerAd(bannerView, bannerView2);
    }
}
