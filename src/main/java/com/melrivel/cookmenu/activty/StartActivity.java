/*
 * Makes the app wait for the agreement dialog. If PrivacyDialog.showIfFirstLaunch returns false, the activity
 * goes straight to LauncherActivity. Otherwise the callback decides: agreeing opens
 * LauncherActivity and disagreeing only closes this screen. Every path finishes this activity, so
 * back never returns here.
 */
package com.melrivel.cookmenu.activty;

import android.content.Intent;

import com.melrivel.cookmenu.R;
import com.melrivel.cookmenu.base.BaseActivity;
import cook.book.meight.view.PrivacyDialog;

public class StartActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_start_ui;
    }

    @Override
    protected void initView() {
        boolean isFirst = PrivacyDialog.showIfFirstLaunch(this, new PrivacyDialog.PrivacyListener() {
            @Override
            public void onAgree() {
                startActivity(new Intent(StartActivity.this, LauncherActivity.class));
                finish();
            }

            @Override
            public void onDisagree() {
                finish();
            }
        });
        if (!isFirst) {
            startActivity(new Intent(this, LauncherActivity.class));
            finish();
        }
    }
}
