/*
 * Binds a list of DataModel entries to item_more rows. For each entry, Glide loads the image into
 * the img view, with ic_empty as the placeholder while it loads, and the entry's title is written
 * to the title text view.
 */
package cook.book.meight.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melrivel.cookmenu.R;

import cook.book.meight.entity.DataModel;

import java.util.List;

public class MoreAdapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {
    public MoreAdapter(List<DataModel> data) {
        super(R.layout.item_more, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataModel item) {
        Glide.with(getContext())
                .load(item.getImg())
                .placeholder(R.mipmap.ic_empty)
                .into((ImageView) helper.findView(R.id.img));
        helper.setText(R.id.title, item.getTitle());
    }
}
