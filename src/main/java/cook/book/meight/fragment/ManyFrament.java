/*
 * Shows a fixed video list in rows of five and plays the tapped video after an ad. A tap stores
 * the row and the index and calls showAdThenOpen; openPendingTarget then starts SimplePlayer with
 * that video's title and url and clears the stored row.
 */
package cook.book.meight.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melrivel.cookmenu.R;

import cook.book.meight.activty.SimplePlayer;
import cook.book.meight.ad.AdFragment;
import cook.book.meight.adapter.ManyAdapter;
import cook.book.meight.entity.VideoModel;

import java.util.ArrayList;
import java.util.List;

public class ManyFrament extends AdFragment {

    @BindView(R.id.rv1)
    RecyclerView rv1;

    private ManyAdapter manyAdapter;
    /**
     * VideoModel.getVideos() runs once per fragment instance, when the fragment is constructed.
     */
    private List<VideoModel> videos = VideoModel.getVideos();

    private int selectedIndex = -1;
    private List<VideoModel> selectedGroup;

    /**
     * Groups consecutive videos five at a time: count reaches 4 on the fourth add, so the fifth
     * add closes the group. Leftovers never fill a group and are dropped; for example, 12 videos
     * give two rows of five, and the last two are not shown.
     */
    private List<List<VideoModel>> splitIntoGroups(List<VideoModel> videos) {
        int count = 0;
        List<List<VideoModel>> large = new ArrayList<>();
        List<VideoModel> small = new ArrayList<>();
        for (int i = 0; i < videos.size(); i++) {
            small.add(videos.get(i));
            if (count > 3) {
                if (small.size() < 5) {
                    return large;
                }
                large.add(small);
                small = new ArrayList<>();
                count = 0;
            } else {
                count++;
            }
        }
        return large;
    }

    @Override
    protected int provideLayoutRes() {
        return R.layout.fragment_many;
    }

    @Override
    protected void initView() {
        manyAdapter = new ManyAdapter(splitIntoGroups(videos), new ManyAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int index, int rowIndex) {
                // index is the position within the group; rowIndex is the group's index in the
                // adapter.
                selectedIndex = index;
                selectedGroup = manyAdapter.getItem(rowIndex);
                showAdThenOpen();
            }
        });
        rv1.setLayoutManager(new LinearLayoutManager(requireContext()));
        rv1.setAdapter(manyAdapter);
    }

    @Override
    protected void openPendingTarget() {
        rv1.post(new Runnable() {
            @Override
            public void run() {
                // selectedIndex is not reset, but a null group skips playback, so only a fresh tap
                // opens a video.
                if (selectedGroup != null) {
                    SimplePlayer.start(ManyFrament.this.context, selectedGroup.get(selectedIndex).title, selectedGroup.get(selectedIndex).url);
                }
                selectedGroup = null;
            }
        });
    }
}
