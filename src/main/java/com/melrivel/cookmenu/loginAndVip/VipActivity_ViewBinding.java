package com.melrivel.cookmenu.loginAndVip;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.b.c;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.melrivel.cookmenu.R;

public class VipActivity_ViewBinding implements Unbinder {
    public VipActivity_ViewBinding(final VipActivity target, View source) {
        target.topBar = c.c(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        target.username = c.c(source, R.id.username, "field 'username'", TextView.class);
        target.vipState = c.c(source, R.id.vipState, "field 'vipState'", TextView.class);
        View view = c.b(source, R.id.vip1, "field 'vip1' and method 'viewClick'");
        target.vip1 = c.a(view, R.id.vip1, "field 'vip1'", RelativeLayout.class);
        view.setOnClickListener(new butterknife.b.b() {
            @Override
            public void a(View v) {
                target.viewClick(v);
            }
        });
        target.name1 = c.c(source, R.id.name1, "field 'name1'", TextView.class);
        target.price1 = c.c(source, R.id.price1, "field 'price1'", TextView.class);
        target.originalPrice1 = c.c(source, R.id.originalPrice1, "field 'originalPrice1'", TextView.class);
        View view2 = c.b(source, R.id.vip2, "field 'vip2' and method 'viewClick'");
        target.vip2 = c.a(view2, R.id.vip2, "field 'vip2'", RelativeLayout.class);
        view2.setOnClickListener(new butterknife.b.b() {
            @Override
            public void a(View v) {
                target.viewClick(v);
            }
        });
        target.name2 = c.c(source, R.id.name2, "field 'name2'", TextView.class);
        target.price2 = c.c(source, R.id.price2, "field 'price2'", TextView.class);
        target.originalPrice2 = c.c(source, R.id.originalPrice2, "field 'originalPrice2'", TextView.class);
        View view3 = c.b(source, R.id.vip3, "field 'vip3' and method 'viewClick'");
        target.vip3 = c.a(view3, R.id.vip3, "field 'vip3'", RelativeLayout.class);
        view3.setOnClickListener(new butterknife.b.b() {
            @Override
            public void a(View v) {
                target.viewClick(v);
            }
        });
        target.name3 = c.c(source, R.id.name3, "field 'name3'", TextView.class);
        target.price3 = c.c(source, R.id.price3, "field 'price3'", TextView.class);
        target.originalPrice3 = c.c(source, R.id.originalPrice3, "field 'originalPrice3'", TextView.class);
        target.payPrice = c.c(source, R.id.payPrice, "field 'payPrice'", TextView.class);
        View view4 = c.b(source, R.id.submit, "method 'viewClick'");
        view4.setOnClickListener(new butterknife.b.b() {
            @Override
            public void a(View v) {
                target.viewClick(v);
            }
        });
    }
}
