/*
 * Shows one row per group of videos in item_many. Each group is a list of VideoModel entries, and
 * its first five entries fill five image and title slots. The row heading comes from the first
 * entry's title2. A tap on a slot goes through the matching onItemNClick method to the
 * ItemClickListener. The listener gets the slot index, 0 to 4, and the row's adapter position, and
 * together these pick out the tapped entry in the nested data list.
 */
package cook.book.meight.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melrivel.cookmenu.R;

import cook.book.meight.entity.VideoModel;

import java.util.List;

public class ManyAdapter extends BaseQuickAdapter<List<VideoModel>, BaseViewHolder> {
    /**
     * Must not be null before the first tap, because the click methods call it without checking.
     */
    private ItemClickListener listener;

    public interface ItemClickListener {
        void onItemClick(int index, int rowIndex);
    }

    public ManyAdapter(List<List<VideoModel>> data, ItemClickListener listener) {
        super(R.layout.item_many, data);
        this.listener = listener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder h, List<VideoModel> item) {
        h.setText(R.id.title, item.get(0).title2);
        Glide.with(getContext())
                .load(item.get(0).img)
                .placeholder(R.mipmap.ic_empty)
                .into((ImageView) h.findView(R.id.img1));
        h.setText(R.id.title1, item.get(0).title);

        Glide.with(getContext())
                .load(item.get(1).img)
                .placeholder(R.mipmap.ic_empty)
                .into((ImageView) h.findView(R.id.img2));
        h.setText(R.id.title2, item.get(1).title);

        Glide.with(getContext())
                .load(item.get(2).img)
                .placeholder(R.mipmap.ic_empty)
                .into((ImageView) h.findView(R.id.img3));
        h.setText(R.id.title3, item.get(2).title);

        Glide.with(getContext())
                .load(item.get(3).img)
                .placeholder(R.mipmap.ic_empty)
                .into((ImageView) h.findView(R.id.img4));
        h.setText(R.id.title4, item.get(3).title);

        Glide.with(getContext())
                .load(item.get(4).img)
                .placeholder(R.mipmap.ic_empty)
                .into((ImageView) h.findView(R.id.img5));
        h.setText(R.id.title5, item.get(4).title);
        // The listeners are set again on every bind. They read the holder's position when the tap
        // happens, not when the row is bound, so a recycled row reports its current position.
        h.findView(R.id.img1).setOnClickListener(v -> {
            onItem0Click(h, v);
        });
        h.findView(R.id.img2).setOnClickListener(v -> {
            onItem1Click(h, v);
        });
        h.findView(R.id.img3).setOnClickListener(v -> {
            onItem2Click(h, v);
        });
        // The fourth and fifth slots take taps on bgv4 and bgv5, not on their image views.
        h.findView(R.id.bgv4).setOnClickListener(v -> {
            onItem3Click(h, v);
        });
        h.findView(R.id.bgv5).setOnClickListener(v -> {
            onItem4Click(h, v);
        });
    }

    private void onItem0Click(BaseViewHolder helper, View v) {
        // getAdapterPosition returns RecyclerView.NO_POSITION (-1) if the row is being removed
        // when it is tapped.
        listener.onItemClick(0, helper.getAdapterPosition());
    }

    private void onItem1Click(BaseViewHolder helper, View v) {
        listener.onItemClick(1, helper.getAdapterPosition());
    }

    private void onItem2Click(BaseViewHolder helper, View v) {
        listener.onItemClick(2, helper.getAdapterPosition());
    }

    private void onItem3Click(BaseViewHolder helper, View v) {
        listener.onItemClick(3, helper.getAdapterPosition());
    }

    private void onItem4Click(BaseViewHolder helper, View v) {
        listener.onItemClick(4, helper.getAdapterPosition());
    }
}
