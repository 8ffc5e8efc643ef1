/*
 * Sets Tab2Frament's viewPager and horizontalListView to the views with ids pager and
 * horizontalListView, and sends debounced taps on ivSearch to onViewClick. Each lookup is required
 * and throws if the id is missing, and for the two fields also if the view is of another type.
 */
package com.melrivel.cookmenu.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.melrivel.cookmenu.R;
import com.melrivel.cookmenu.view.HorizontalListView;

public class Tab2Frament_ViewBinding implements Unbinder {
    public Tab2Frament_ViewBinding(Tab2Frament target, View source) {
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", QMUIViewPager.class);
        target.horizontalListView = Utils.findRequiredViewAsType(source, R.id.horizontalListView, "field 'horizontalListView'", HorizontalListView.class);
        Utils.findRequiredView(source, R.id.ivSearch, "method 'onViewClick'").setOnClickListener(new DebouncingOnClickListener() {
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
