/*
 * Connects VipActivity's annotated fields to views under the given root view and routes clicks on
 * the three tier rows and the submit button to viewClick. Each lookup fails when the id is missing
 * or the view has the wrong type, and the quoted description is used in the error message.
 */
package com.melrivel.cookmenu.loginAndVip;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.melrivel.cookmenu.R;

public class VipActivity_ViewBinding implements Unbinder {
    public VipActivity_ViewBinding(final VipActivity target, View source) {
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
        target.vipState = Utils.findRequiredViewAsType(source, R.id.vipState, "field 'vipState'", TextView.class);
        // vip1 is looked up once and then cast and given a click handler, because it is both a
        // field and a click target; vip2 and vip3 follow the same pattern.
        View view = Utils.findRequiredView(source, R.id.vip1, "field 'vip1' and method 'viewClick'");
        target.vip1 = Utils.castView(view, R.id.vip1, "field 'vip1'", RelativeLayout.class);
        // DebouncingOnClickListener drops clicks that arrive before its posted re-enable runs on
        // the main thread, so a quick double tap reaches viewClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewClick(v);
            }
        });
        target.name1 = Utils.findRequiredViewAsType(source, R.id.name1, "field 'name1'", TextView.class);
        target.price1 = Utils.findRequiredViewAsType(source, R.id.price1, "field 'price1'", TextView.class);
        target.originalPrice1 = Utils.findRequiredViewAsType(source, R.id.originalPrice1, "field 'originalPrice1'", TextView.class);
        View view2 = Utils.findRequiredView(source, R.id.vip2, "field 'vip2' and method 'viewClick'");
        target.vip2 = Utils.castView(view2, R.id.vip2, "field 'vip2'", RelativeLayout.class);
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewClick(v);
            }
        });
        target.name2 = Utils.findRequiredViewAsType(source, R.id.name2, "field 'name2'", TextView.class);
        target.price2 = Utils.findRequiredViewAsType(source, R.id.price2, "field 'price2'", TextView.class);
        target.originalPrice2 = Utils.findRequiredViewAsType(source, R.id.originalPrice2, "field 'originalPrice2'", TextView.class);
        View view3 = Utils.findRequiredView(source, R.id.vip3, "field 'vip3' and method 'viewClick'");
        target.vip3 = Utils.castView(view3, R.id.vip3, "field 'vip3'", RelativeLayout.class);
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewClick(v);
            }
        });
        target.name3 = Utils.findRequiredViewAsType(source, R.id.name3, "field 'name3'", TextView.class);
        target.price3 = Utils.findRequiredViewAsType(source, R.id.price3, "field 'price3'", TextView.class);
        target.originalPrice3 = Utils.findRequiredViewAsType(source, R.id.originalPrice3, "field 'originalPrice3'", TextView.class);
        target.payPrice = Utils.findRequiredViewAsType(source, R.id.payPrice, "field 'payPrice'", TextView.class);
        // submit has no field and is bound only so its clicks reach viewClick.
        View view4 = Utils.findRequiredView(source, R.id.submit, "method 'viewClick'");
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewClick(v);
            }
        });
    }

    /**
     * unbind does nothing, so the fields and listeners stay set after it is called.
     */
    @Override
    public void unbind() {
    }
}
