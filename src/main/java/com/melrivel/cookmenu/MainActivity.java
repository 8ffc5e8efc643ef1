/*
 * Builds the app's main screen: a bottom tab bar of four tabs over a pager of four fragments.
 * initView builds the tabs first and then fills the pager and links the two, so tab i shows
 * fragment i. The order of the addTab calls and the order of the fragments.add calls must stay in
 * step. Swiping is turned off, so pages change only through the tabs.
 */
package com.melrivel.cookmenu;

import android.graphics.Typeface;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.melrivel.cookmenu.base.BaseActivity;
import com.melrivel.cookmenu.base.BaseFragment;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.melrivel.cookmenu.fragment.HomeFrament;
import com.melrivel.cookmenu.fragment.SettingFragment;
import com.melrivel.cookmenu.fragment.Tab2Frament;
import com.melrivel.cookmenu.fragment.Tab3Frament;
import com.melrivel.cookmenu.view.StatusBarHelper;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {

    /**
     * Set by MainActivity_ViewBinding from R.id.pager; the fields are package-private so that
     * class can assign them directly.
     */
    @BindView(R.id.pager)
    QMUIViewPager viewPager;
    @BindView(R.id.tabs)
    QMUITabSegment tabSegment;

    /**
     * Holds the four page fragments in tab order, and the adapter keeps a reference to this same
     * list.
     */
    private ArrayList<BaseFragment> fragments;

    /**
     * 初始化ViewPager
     */
    private void initViewPager() {
        //添加FragmentList
        fragments = new ArrayList<>();
        // Positions 0..3 here must match the tab order in initTabSegment: 推荐, 分类, 教程, 我的.
        fragments.add(new HomeFrament());
        fragments.add(new Tab2Frament());
        fragments.add(new Tab3Frament());
        fragments.add(new SettingFragment());

        // getItem hands back these pre-built instances rather than creating new fragments.
        viewPager.setAdapter(new MainPagerAdapter(getSupportFragmentManager(), fragments));
        // With swiping off, a tab tap is the only way to change page.
        viewPager.setSwipeable(false);
        // The false flag keeps the tabs already added in initTabSegment instead of building tabs
        // from adapter page titles, and the adapter defines none, so initView must call
        // initTabSegment first.
        tabSegment.setupWithViewPager(viewPager, false);
    }

    /**
     * One builder serves every tab and keeps its earlier settings, so each tab sets its own icons,
     * text and colours before build.
     */
    private void initTabSegment() {
        // 所有标签共用同一个builder
        QMUITabBuilder builder = tabSegment.tabBuilder();
        // Shared settings are bold text, no icon enlargement on selection, and 13sp for both
        // normal and selected text, so the label does not resize when its tab is selected.
        builder.setTypeface(null, Typeface.DEFAULT_BOLD)
                .setSelectedIconScale(1f)
                .setTextSize(QMUIDisplayHelper.sp2px(this, 13), QMUIDisplayHelper.sp2px(this, 13))
                .setDynamicChangeIconColor(false);

        //首页
        builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_uncheck))
                .setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_checked))
                .setText("推荐")
                .setColor(0xff3d3d3d, 0xfff92c2c)
                .setDynamicChangeIconColor(false)
                .skinChangeWithTintColor(false);

        QMUITab homePageTab = builder.build(this);

        //分类
        builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_uncheck))
                .setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_checked))
                .setText("分类")
                .setColor(0xff3d3d3d, 0xfff92c2c)
                .setDynamicChangeIconColor(false)
                .skinChangeWithTintColor(false);

        QMUITab categoryPageTab = builder.build(this);

        //教程
        builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab3_uncheck))
                .setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab3_checked))
                .setText("教程")
                .setColor(0xff3d3d3d, 0xfff92c2c)
                .setDynamicChangeIconColor(false)
                .skinChangeWithTintColor(false);

        QMUITab tutorialPageTab = builder.build(this);

        //我的页面
        builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.me_uncheck))
                .setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.me_checked))
                .setText("我的")
                .setColor(0xff3d3d3d, 0xfff92c2c)
                .setDynamicChangeIconColor(false)
                .skinChangeWithTintColor(false);
        QMUITab minePageTab = builder.build(this);

        // The add order sets tab positions 0..3, which index straight into the fragments list.
        tabSegment.addTab(homePageTab);
        tabSegment.addTab(categoryPageTab);
        tabSegment.addTab(tutorialPageTab);
        tabSegment.addTab(minePageTab);
        // Refreshes the segment's views so the four added tabs appear.
        tabSegment.notifyDataChanged();
    }

    @Override
    protected void initView() {
        // Sets the fade animations for the transition into this screen.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        initTabSegment();
        initViewPager();
        StatusBarHelper.setLightMode(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * Pager adapter over the shared fragment list, so the page count is the list size, which is 4
     * here.
     */
    private class MainPagerAdapter extends FragmentPagerAdapter {

        private List<BaseFragment> fragments;

        public MainPagerAdapter(FragmentManager fm, List<BaseFragment> lists) {
            super(fm);
            fragments = lists;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the existing instance for positions 0..3; any other position throws
            // IndexOutOfBoundsException from the list.
            return fragments.get(position);
        }
    }
}
