/*
 * Shows a tab whose layout holds a top bar and a list; initView only sets the top bar's title, and
 * closing an ad triggers nothing here.
 */
package cook.book.meight.fragment;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.melrivel.cookmenu.R;
import com.melrivel.cookmenu.ad.AdFragment;

public class Tab4Fragment extends AdFragment {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    @BindView(R.id.list)
    RecyclerView list;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab4;
    }

    @Override
    protected void initView() {
        topbar.setTitle("语录");
    }

    /**
     * Left empty, so no action on this tab waits for an ad to close.
     */
    @Override
    protected void onAdClosed() {
    }
}
