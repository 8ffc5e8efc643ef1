/*
 * Sets HomeFrament's list and mPullLayout to the views with ids list and pull_layout, and routes
 * taps on search to onViewClick. Each lookup is required and throws if the layout lacks the id.
 * The debouncing listener drops a tap that arrives before the previous click has been dispatched,
 * so a quick double tap does not open two search screens.
 */
package com.melrivel.cookmenu.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.pullLayout.QMUIPullLayout;
import com.melrivel.cookmenu.R;

public class HomeFrament_ViewBinding implements Unbinder {
    public HomeFrament_ViewBinding(HomeFrament target, View source) {
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
        target.mPullLayout = Utils.findRequiredViewAsType(source, R.id.pull_layout, "field 'mPullLayout'", QMUIPullLayout.class);
        Utils.findRequiredView(source, R.id.search, "method 'onViewClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
