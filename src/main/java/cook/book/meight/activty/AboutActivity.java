/*
 * Shows a fixed about screen: getLayoutId gives the layout, and initView sets the top bar title,
 * adds a back button that finishes the activity, and fills the version text with a constant
 * string.
 */
package cook.book.meight.activty;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.melrivel.cookmenu.R;
import com.melrivel.cookmenu.base.BaseActivity;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.version)
    TextView version;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @Override
    protected int getLayoutId() {
        return R.layout.about_ui;
    }

    @Override
    protected void initView() {
        topBar.setTitle("关于我们");
        // The back button reuses the topbar_right_btn id even though it is added on the left side.
        topBar.addLeftImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(this::onBackClick);
        version.setText("V2.0");
    }

    private void onBackClick(View view) {
        finish();
    }

}
