/*
 * Video tab: lists the files under one storage folder in a two-column grid, ordered by the number
 * that leads each file name. A loaded file is marked collected when a row with its fileId exists
 * in the local LitePal database. Tapping the collect control flips that mark and saves or deletes
 * the row, and tapping a video plays its file URL in SimplePlayer. The list loads once, from
 * initView.
 */
package com.melrivel.cookmenu.fragment;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melrivel.cookmenu.R;
import com.melrivel.cookmenu.activty.SimplePlayer;
import com.melrivel.cookmenu.ad.AdFragment;
import com.melrivel.cookmenu.adapter.VideoAdapter;
import com.melrivel.cookmenu.entity.OssFile;
import com.melrivel.cookmenu.decoration.GridSpacingItemDecoration;
import com.melrivel.cookmenu.util.oss.OssCallback;
import com.melrivel.cookmenu.util.oss.OssManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.litepal.LitePal;

public class Tab3Frament extends AdFragment {

    @BindView(R.id.list)
    RecyclerView list;

    private VideoAdapter videoAdapter;

    private void loadVideos() {
        showLoading("");
        OssManager.getInstance().listFiles("video/学做菜", new OssCallback() {
            @Override
            public void onSuccess(Object result) {
                // Sorting and the database checks run here in the callback; only the adapter
                // update and hideLoading are posted to the UI thread.
                final List<OssFile> files = (List<OssFile>) result;
                sortByFileName(files);

                // Mark files already saved locally as collected
                for (OssFile item : files) {
                    // One query per file; a single match on fileId is enough for the item to show
                    // as collected.
                    List<OssFile> collectFiles = LitePal.where("fileId = ?", item.getFileId()).find(OssFile.class);
                    item.isCollect = collectFiles != null && collectFiles.size() > 0;
                }

                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null) {
                            videoAdapter.setList(files);
                        }
                        // Posted in the same block as setList, so the loading indicator goes away
                        // only after the adapter update.
                        hideLoading();
                    }
                });
            }
        });
    }

    private void toggleCollect(OssFile item) {
        // Flips the local mark before touching the database, then redraws every row.
        if (item.isCollect) {
            item.isCollect = false;
            // By fileId: a listed item is not the stored row, so its own delete() removes nothing;
            // delete() still stands, so the item forgets its row and a later save() inserts again.
            LitePal.deleteAll(OssFile.class, "fileId = ?", item.getFileId());
            item.delete();
        } else {
            item.isCollect = true;
            // Inserts the listed item as a new row, whose fileId is what loadVideos and the delete
            // branch look it up by.
            item.save();
        }
        videoAdapter.notifyDataSetChanged();
    }

    // Orders files by the number before the first dot in their names
    private void sortByFileName(List<OssFile> files) {
        // Each name must start with an integer before its first dot, or Integer.valueOf throws
        // NumberFormatException; a name with no dot is parsed whole. For example "10.mp4" sorts
        // after "9.mp4" because 10 > 9, where a text sort would put it first.
        Collections.sort(files, new Comparator<OssFile>() {
            @Override
            public int compare(OssFile file1, OssFile file2) {
                String name1 = file1.getFileName();
                String name2 = file2.getFileName();
                String[] numStr1 = name1.split("\\.");
                String[] numStr2 = name2.split("\\.");
                int num1 = Integer.valueOf(numStr1[0]);
                int num2 = Integer.valueOf(numStr2[0]);
                if (num1 > num2) {
                    return 1;
                } else if (num1 < num2) {
                    return -1;
                }
                return 0;
            }
        });
    }

    @Override
    protected void initView() {
        videoAdapter = new VideoAdapter();
        videoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                OssFile ossFile = videoAdapter.getItem(position);
                // The play URL is built from the fileId at tap time.
                String url = OssManager.getInstance().getFileUrl(ossFile.getFileId());
                SimplePlayer.start(getActivity(), ossFile.getShowTitle(), url);
            }
        });
        videoAdapter.setOnCollectClickListener(item -> toggleCollect(item));
        // Two columns, and the decoration is given the same span count.
        list.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        list.addItemDecoration(new GridSpacingItemDecoration(2, 16, 16));
        list.setAdapter(videoAdapter);

        loadVideos();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab3;
    }
}
