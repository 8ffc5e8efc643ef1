/*
 * Binds SettingActivity's top bar and sends clicks on the privacy, about and feedback rows to its
 * single onViewClick, which tells them apart by id.
 */
package com.melrivel.cookmenu.activty;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.melrivel.cookmenu.R;

public class SettingActivity_ViewBinding implements Unbinder {
    public SettingActivity_ViewBinding(SettingActivity settingActivity, View view) {
        settingActivity.topBar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        // Each row gets its own debouncing listener, so a quick second tap before the first is
        // handled is ignored; a row id missing from the layout makes this lookup throw.
        Utils.findRequiredView(view, R.id.layoutPrivacy, "method 'onViewClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                settingActivity.onViewClick(view);
            }
        });
        Utils.findRequiredView(view, R.id.layoutAbout, "method 'onViewClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                settingActivity.onViewClick(view);
            }
        });
        Utils.findRequiredView(view, R.id.layoutFeedback, "method 'onViewClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                settingActivity.onViewClick(view);
            }
        });
    }

    /**
     * Nothing is released on unbind, so the top bar field keeps its view.
     */
    @Override
    public void unbind() {
    }
}
