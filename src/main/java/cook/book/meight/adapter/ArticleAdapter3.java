/*
 * Binds a list of DataModel entries to item_article3 rows. Each row gets only the entry's image,
 * loaded into the img view by Glide, with ic_empty as the placeholder until the load finishes. No
 * title or other text is bound.
 */
package cook.book.meight.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melrivel.cookmenu.R;

import cook.book.meight.entity.DataModel;

import java.util.List;

public class ArticleAdapter3 extends BaseQuickAdapter<DataModel, BaseViewHolder> {
    public ArticleAdapter3(List<DataModel> data) {
        super(R.layout.item_article3, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataModel item) {
        Glide.with(getContext())
                .load(item.getImg())
                .placeholder(R.mipmap.ic_empty)
                .into((ImageView) helper.findView(R.id.img));
    }
}
