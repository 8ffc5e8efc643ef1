package com.melrivel.cookmenu.activty;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import com.melrivel.cookmenu.R;

public class SearchFoodActivity_ViewBinding implements Unbinder {
    /**
     * Fills the two lists and the input, and sends clicks on cancel to onViewClick, which finishes
     * only for that id.
     */
    public SearchFoodActivity_ViewBinding(SearchFoodActivity searchFoodActivity, View view) {
        searchFoodActivity.remenList = c.c(view, R.id.remenList, "field 'remenList'", RecyclerView.class);
        searchFoodActivity.historyList = c.c(view, R.id.historyList, "field 'historyList'", RecyclerView.class);
        searchFoodActivity.etSearch = c.c(view, R.id.etSearch, "field 'etSearch'", EditText.class);
        c.b(view, R.id.cancel, "method 'onViewClick'").setOnClickListener(new b() {
            @Override
            public void a(View view) {
                searchFoodActivity.onViewClick(view);
            }
        });
    }
}
