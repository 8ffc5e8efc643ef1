/*
 * Lists every OssFile row saved locally through LitePal in a two-column grid and plays the one
 * that is tapped. A tap turns the file's id into a URL through the OssManager singleton and passes
 * the title and URL to SimplePlayer. The screen shares the activity_collect layout with the recipe
 * collection screen, and its list is read once, in initView.
 */
package com.melrivel.cookmenu.activty;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.melrivel.cookmenu.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.melrivel.cookmenu.adapter.VideoListAdapter;
import com.melrivel.cookmenu.base.BaseActivity;
import com.melrivel.cookmenu.decoration.GridSpacingItemDecoration;
import com.melrivel.cookmenu.entity.OssFile;
import com.melrivel.cookmenu.util.oss.OssManager;

import org.litepal.LitePal;

public class CollectVideoActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.recyclerView)
    RecyclerView list;

    private VideoListAdapter adapter;

    private void onBackClick(View v) {
        finish();
    }

    @Override
    protected void initView() {
        topbar.setTitle("教程收藏");
        topbar.addLeftImageButton(R.mipmap.back_icon, R.id.qmui_topbar_item_left_back).setOnClickListener(this::onBackClick);

        adapter = new VideoListAdapter();
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Reads the outer adapter field, whose items are OssFile.
                OssFile ossFile = CollectVideoActivity.this.adapter.getItem(position);
                // Resolves the playable address from fileId at tap time.
                String videoUrl = OssManager.getInstance().getFileUrl(ossFile.getFileId());
                SimplePlayer.start(activity, ossFile.getShowTitle(), videoUrl);
            }
        });

        list.setLayoutManager(new GridLayoutManager(activity, 2));
        list.addItemDecoration(new GridSpacingItemDecoration(2, 16, 16));
        list.setAdapter(adapter);

        // Loads every stored OssFile row; no rows means an empty grid.
        adapter.setList(LitePal.findAll(OssFile.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collect;
    }
}
