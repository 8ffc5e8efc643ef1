/*
 * Binds a list of BabyModel entries to item_article2 rows. For each entry, Glide loads the entry's
 * image into the img view, with ic_empty shown while it loads. The row gets no text, only the
 * image.
 */
package cook.book.meight.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melrivel.cookmenu.R;

import cook.book.meight.entity.BabyModel;

import java.util.List;

public class ArticleAdapter2 extends BaseQuickAdapter<BabyModel, BaseViewHolder> {
    public ArticleAdapter2(List<BabyModel> data) {
        super(R.layout.item_article2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BabyModel item) {
        Glide.with(getContext())
                .load(item.getImg())
                .placeholder(R.mipmap.ic_empty)
                .into((ImageView) helper.findView(R.id.img));
    }
}
