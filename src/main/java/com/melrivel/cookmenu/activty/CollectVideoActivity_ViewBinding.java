/*
 * Binds CollectVideoActivity's top bar and RecyclerView by view id. Each lookup throws, naming the
 * field, if the view is absent or has another type, and unbind leaves both fields set.
 */
package com.melrivel.cookmenu.activty;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.melrivel.cookmenu.R;

public class CollectVideoActivity_ViewBinding implements Unbinder {

    public CollectVideoActivity_ViewBinding(CollectVideoActivity target, View source) {
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'list'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
