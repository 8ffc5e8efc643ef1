/*
 * Category browser: a pager of nine ClassificationFragment pages, indices 0 to 8, kept in step
 * with a horizontal strip of nine tab icons. Swiping to a page scrolls and highlights the strip in
 * onPageSelected. Tapping an icon moves the pager, which then runs the same onPageSelected path.
 * The search icon opens SearchFoodActivity.
 */
package com.melrivel.cookmenu.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.melrivel.cookmenu.R;
import com.melrivel.cookmenu.activty.SearchFoodActivity;
import com.melrivel.cookmenu.ad.AdFragment;
import com.melrivel.cookmenu.adapter.TabIconAdapter;
import com.melrivel.cookmenu.base.BaseFragment;
import com.melrivel.cookmenu.util.DensityUtil;
import com.melrivel.cookmenu.view.HorizontalListView;

import java.util.ArrayList;
import java.util.List;

public class Tab2Frament extends AdFragment {

    @BindView(R.id.pager)
    QMUIViewPager viewPager;
    @BindView(R.id.horizontalListView)
    HorizontalListView horizontalListView;

    private TabIconAdapter tabIconAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2_ui;
    }

    private void initTabs() {
        // Page i is built with category i, so a page's position here is the index
        // ClassificationFragment uses to pick its list; the order must match the icon array below.
        List<BaseFragment> tabs = new ArrayList<>();
        tabs.add(new ClassificationFragment(0));
        tabs.add(new ClassificationFragment(1));
        tabs.add(new ClassificationFragment(2));
        tabs.add(new ClassificationFragment(3));
        tabs.add(new ClassificationFragment(4));
        tabs.add(new ClassificationFragment(5));
        tabs.add(new ClassificationFragment(6));
        tabs.add(new ClassificationFragment(7));
        tabs.add(new ClassificationFragment(8));
        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager(), tabs);
        viewPager.setAdapter(adapter);
        // Runs before the listener is registered, so no onPageSelected call can reach
        // tabIconAdapter while it is still null.
        viewPager.setCurrentItem(0, false);

        // Width of one tab in pixels; the strip offset is position times this, so with a width of
        // 236 px page 3 scrolls to 708.
        final int indicatorWidth = DensityUtil.dp2px(getActivity(), 118);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // Selecting a page scrolls the tab strip and highlights the matching tab
            @Override
            public void onPageSelected(int position) {
                horizontalListView.setSelection(position);
                horizontalListView.scrollToOffset(position * indicatorWidth);
                // selectedIndex decides which icon is drawn as current, and notifyDataSetChanged
                // redraws the strip so the old highlight is cleared.
                tabIconAdapter.selectedIndex = position;
                tabIconAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Nine icons, one per page above; a click position is used directly as the pager index.
        Integer[] images = new Integer[]{
                R.mipmap.tab1, R.mipmap.tab2, R.mipmap.tab3, R.mipmap.tab4, R.mipmap.tab5,
                R.mipmap.tab6, R.mipmap.tab7, R.mipmap.tab8, R.mipmap.tab9
        };
        tabIconAdapter = new TabIconAdapter(getActivity(), images);
        horizontalListView.setAdapter(tabIconAdapter);
        horizontalListView.setOnItemClickListener((parent, view, position, id) -> onTabClick(parent, view, position, id));
    }

    /**
     * Only the pager is moved here; the strip and the highlight follow through onPageSelected.
     */
    private void onTabClick(AdapterView<?> parent, View view, int position, long id) {
        viewPager.setCurrentItem(position);
    }

    @Override
    protected void initView() {
        initTabs();
    }

    @OnClick(R.id.ivSearch)
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ivSearch:
                startActivity(new Intent(getActivity(), SearchFoodActivity.class));
                break;
        }
    }

    /**
     * Serves the prebuilt fragments by position. The pager calls getItem only when its fragment
     * manager holds no fragment for that position yet.
     */
    private class TabPagerAdapter extends FragmentPagerAdapter {

        private List<BaseFragment> fragments;

        public TabPagerAdapter(FragmentManager fm, List<BaseFragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
