/*
 * Shows one fixed set of recipe categories in a single-column list and opens the food list for
 * whichever category is tapped. The category index given to the constructor picks which CateItem
 * list fills the adapter, once initView has attached that adapter to the RecyclerView.
 */
package com.melrivel.cookmenu.fragment;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melrivel.cookmenu.R;
import com.melrivel.cookmenu.activty.FoodListActivity;
import com.melrivel.cookmenu.adapter.CateAdapter;
import com.melrivel.cookmenu.base.BaseFragment;
import com.melrivel.cookmenu.decoration.GridSpacingItemDecoration;
import com.melrivel.cookmenu.entity.CateItem;

public class ClassificationFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView cateList;

    private CateAdapter cateAdapter;

    /**
     * Index 0 to 8 of the set to show, fixed for the fragment's lifetime.
     */
    private int category;

    public ClassificationFragment(int category) {
        this.category = category;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_classification;
    }

    /**
     * Maps the index to getList1 through getList9, so index 4 loads getList5; any other value
     * matches no case and the list stays empty.
     */
    private void loadCategories() {
        switch (category) {
            case 0:
                cateAdapter.setList(CateItem.getList1());
                break;
            case 1:
                cateAdapter.setList(CateItem.getList2());
                break;
            case 2:
                cateAdapter.setList(CateItem.getList3());
                break;
            case 3:
                cateAdapter.setList(CateItem.getList4());
                break;
            case 4:
                cateAdapter.setList(CateItem.getList5());
                break;
            case 5:
                cateAdapter.setList(CateItem.getList6());
                break;
            case 6:
                cateAdapter.setList(CateItem.getList7());
                break;
            case 7:
                cateAdapter.setList(CateItem.getList8());
                break;
            case 8:
                cateAdapter.setList(CateItem.getList9());
                break;
        }
    }


    /**
     * The tapped category's name is the only thing handed on to FoodListActivity.
     */
    private void openFoodList(String name) {
        FoodListActivity.start(getContext(), name);
    }

    @Override
    protected void initView() {
        cateAdapter = new CateAdapter();
        cateList.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        cateList.addItemDecoration(new GridSpacingItemDecoration(1, 16, 1));
        cateList.setAdapter(cateAdapter);
        cateAdapter.setOnCateClickListener(name -> openFoodList(name));
        // Runs last because it writes into cateAdapter, which is only created at the top of this
        // method.
        loadCategories();
    }
}
