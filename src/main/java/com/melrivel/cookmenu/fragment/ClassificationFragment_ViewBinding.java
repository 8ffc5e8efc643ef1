/*
 * Sets the fragment's cateList field to the RecyclerView with id recyclerView in the inflated
 * layout. The lookup is required, so a layout without that id throws, and unbind leaves the field
 * as it is.
 */
package com.melrivel.cookmenu.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrivel.cookmenu.R;

public class ClassificationFragment_ViewBinding implements Unbinder {
    public ClassificationFragment_ViewBinding(ClassificationFragment target, View source) {
        target.cateList = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'cateList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
