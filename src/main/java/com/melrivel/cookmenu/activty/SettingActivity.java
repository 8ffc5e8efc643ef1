/*
 * Settings screen whose three rows open the privacy policy, the about screen or feedback; its back
 * button closes it.
 */
package com.melrivel.cookmenu.activty;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.melrivel.cookmenu.R;
import com.melrivel.cookmenu.base.BaseActivity;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @Override
    protected int getLayoutId() {
        return R.layout.setting_ui;
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    protected void initView() {
        topBar.setTitle("设置");
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
    }

    /**
     * Listeners come from SettingActivity_ViewBinding, which calls this method directly, so it
     * must not be private; an id outside the three listed does nothing. Type 0 makes
     * PrivacyActivity show the privacy policy.
     */
    @OnClick({R.id.layoutPrivacy, R.id.layoutAbout, R.id.layoutFeedback})
    void onViewClick(View view) {
        if (view.getId() == R.id.layoutPrivacy) {
            PrivacyActivity.start(this, 0);
        } else if (view.getId() == R.id.layoutAbout) {
            startActivity(new Intent(this, AboutActivity.class));
        } else if (view.getId() == R.id.layoutFeedback) {
            startActivity(new Intent(this, FeedbackActivity.class));
        }
    }
}
