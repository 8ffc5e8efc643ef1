/*
 * Shows DataModel entries in item_more_item rows with an image, a title and an ingredients line.
 * The adapter supports several item types, but only types 1 and 2 are registered, so each entry
 * must report one of those types. The constructor passes no data, so the list starts empty.
 */
package cook.book.meight.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melrivel.cookmenu.R;

import cook.book.meight.entity.DataModel;

public class MoreItemAdapter extends BaseMultiItemQuickAdapter<DataModel, BaseViewHolder> {
    public MoreItemAdapter() {
        // Both item types, 1 and 2, show the same row.
        addItemType(1, R.layout.item_more_item);
        addItemType(2, R.layout.item_more_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataModel item) {
        Glide.with(getContext())
                .load(item.getImg())
                .placeholder(R.mipmap.ic_empty)
                .into((ImageView) helper.findView(R.id.img));
        helper.setText(R.id.title, item.getTitle());
        // The ingredients come from getMiaoshu and are shown after the fixed label 原料：
        // ("ingredients:").
        helper.setText(R.id.title2, "原料：" + item.getMiaoshu());
    }
}
