/*
 * Settings tab on a shared settings layout. initView hides unused rows, relabels two rows, and
 * sets the icon and visibility of the personal-recommendation toggle; viewClick handles taps on
 * the listed ids. The toggle reads and writes a flag held by AdInitHelper, so its icon is set from
 * that flag each time the view is built and flipped with it on each tap.
 */
package cook.book.meight.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.melrivel.cookmenu.R;
import com.melrivel.cookmenu.activty.PrivacyActivity;
import com.melrivel.cookmenu.ad.AdFragment;

import cook.book.meight.activty.FeedbackActivity;
import cook.book.meight.ad.AdInitHelper;

public class SettingFragment extends AdFragment {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.qib_user_notice)
    ImageView qib_user_notice;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_ui;
    }

    @Override
    protected void initView() {
        // The layout is shared: this set has no collection or about rows, and opens the two pages
        // the other way round from the layout's titles.
        View page = (View) topBar.getParent();
        page.findViewById(R.id.videoCollect).setVisibility(View.GONE);
        page.findViewById(R.id.menuCollect).setVisibility(View.GONE);
        page.findViewById(R.id.layoutAbout).setVisibility(View.GONE);
        ((TextView) page.findViewById(R.id.policy)).setText("用户协议");
        ((TextView) page.findViewById(R.id.layoutPrivacy)).setText("隐私政策");
        // The icon starts from the stored flag, so it matches the setting whenever the view is
        // rebuilt.
        if (AdInitHelper.isPersonalAdsEnabled()) {
            qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
        } else {
            qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
        }
        // The toggle is visible for just three channel strings and hidden for every other channel
        // value.
        if ("vivo".equals(getString(R.string.channel))
                || "xiaomi".equals(getString(R.string.channel))
                || "baidu".equals(getString(R.string.channel))) {
            qib_user_notice.setVisibility(View.VISIBLE);
        } else {
            qib_user_notice.setVisibility(View.GONE);
        }
    }


    @OnClick
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.policy:
                // Relabelled as the user agreement by initView, this row opens PrivacyActivity
                // with 1, while layoutPrivacy opens it with 0.
                PrivacyActivity.start(getContext(), 1);
                break;
            case R.id.qib_user_notice:
                // A tap flips the flag and the icon together, then shows a short toast naming the
                // new state.
                if (AdInitHelper.isPersonalAdsEnabled()) {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
                    AdInitHelper.setPersonalAdsEnabled(false);
                    Toast.makeText(getActivity(), "个性化推荐已关闭", Toast.LENGTH_SHORT).show();
                } else {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
                    AdInitHelper.setPersonalAdsEnabled(true);
                    Toast.makeText(getActivity(), "个性化推荐已开启", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.layoutPrivacy:
                PrivacyActivity.start(getContext(), 0);
                break;
            case R.id.feedback:
                // Feedback opens a plain activity with no ad step in between.
                startActivity(new Intent(getActivity(), FeedbackActivity.class));
                break;
        }
    }
}
