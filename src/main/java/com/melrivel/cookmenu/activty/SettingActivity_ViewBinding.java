package com.melrivel.cookmenu.activty;

import android.view.View;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.melrivel.cookmenu.R;

public class SettingActivity_ViewBinding implements Unbinder {
    /**
     * The three rows share one handler that tells them apart by view id; a new row needs a
     * listener here and a branch in onViewClick.
     */
    public SettingActivity_ViewBinding(SettingActivity settingActivity, View view) {
        settingActivity.topBar = c.c(view, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        c.b(view, R.id.layoutPrivacy, "method 'onViewClick'").setOnClickListener(new b() {
            @Override
            public void a(View view) {
                settingActivity.onViewClick(view);
            }
        });
        c.b(view, R.id.layoutAbout, "method 'onViewClick'").setOnClickListener(new b() {
            @Override
            public void a(View view) {
                settingActivity.onViewClick(view);
            }
        });
        c.b(view, R.id.layoutFeedback, "method 'onViewClick'").setOnClickListener(new b() {
            @Override
            public void a(View view) {
                settingActivity.onViewClick(view);
            }
        });
    }
}
