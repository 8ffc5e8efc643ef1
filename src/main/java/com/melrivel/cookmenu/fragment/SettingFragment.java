/*
 * Settings screen whose six entries each open another screen: saved videos, saved recipes,
 * feedback, two privacy pages and about. It has no view setup; all behaviour lives in viewClick,
 * which tells the taps apart by view id.
 */
package com.melrivel.cookmenu.fragment;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.melrivel.cookmenu.R;
import com.melrivel.cookmenu.activty.AboutActivity;
import com.melrivel.cookmenu.activty.CollectMenuActivity;
import com.melrivel.cookmenu.activty.CollectVideoActivity;
import com.melrivel.cookmenu.activty.FeedbackActivity;
import com.melrivel.cookmenu.activty.PrivacyActivity;
import com.melrivel.cookmenu.base.BaseFragment;

public class SettingFragment extends BaseFragment {


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_ui;
    }

    @Override
    protected void initView() {

    }


    /**
     * policy and layoutPrivacy both open PrivacyActivity and differ only in the mode argument, 0
     * or 1; the other four start their activity with a plain Intent.
     */
    @OnClick({R.id.videoCollect, R.id.menuCollect, R.id.feedback, R.id.policy, R.id.layoutPrivacy, R.id.layoutAbout})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.videoCollect:
                startActivity(new Intent(getActivity(), CollectVideoActivity.class));
                break;
            case R.id.menuCollect:
                startActivity(new Intent(getActivity(), CollectMenuActivity.class));
                break;
            case R.id.feedback:
                startActivity(new Intent(getActivity(), FeedbackActivity.class));
                break;
            case R.id.policy:
                PrivacyActivity.start(getContext(), 0);
                break;
            case R.id.layoutPrivacy:
                PrivacyActivity.start(getContext(), 1);
                break;
            case R.id.layoutAbout:
                startActivity(new Intent(getActivity(), AboutActivity.class));
                break;
        }
    }
}
