/*
 * Shows plain strings as item_tab rows, writing each string to the title text view. The
 * constructor is protected, so only this package or a subclass can create it.
 */
package cook.book.meight.adapter;

import com.melrivel.cookmenu.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class TabAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    protected TabAdapter() {
        super(R.layout.item_tab);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.title, item);
    }
}
