/*
 * Binds SearchFoodActivity's two lists and its search field by id, and routes clicks on the cancel
 * view to its onViewClick.
 */
package com.melrivel.cookmenu.activty;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrivel.cookmenu.R;

public class SearchFoodActivity_ViewBinding implements Unbinder {
    public SearchFoodActivity_ViewBinding(SearchFoodActivity searchFoodActivity, View view) {
        searchFoodActivity.remenList = Utils.findRequiredViewAsType(view, R.id.remenList, "field 'remenList'", RecyclerView.class);
        searchFoodActivity.historyList = Utils.findRequiredViewAsType(view, R.id.historyList, "field 'historyList'", RecyclerView.class);
        searchFoodActivity.etSearch = Utils.findRequiredViewAsType(view, R.id.etSearch, "field 'etSearch'", EditText.class);
        // The debouncing listener drops a click that arrives before the previous one has been
        // handled. This class calls onViewClick directly from the same package, so that method
        // cannot be private.
        Utils.findRequiredView(view, R.id.cancel, "method 'onViewClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                searchFoodActivity.onViewClick(view);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
