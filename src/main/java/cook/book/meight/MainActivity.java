/*
 * Main screen: hosts four tab fragments in a pager that cannot be swiped, with a radio group
 * choosing the page, and shows a banner ad unless ads are switched off. The AdActivity base takes
 * the layout from getLayoutId; initView builds the pager first and then sets up the ads. The three
 * view fields are filled by MainActivity_ViewBinding.
 */
package cook.book.meight;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.melrivel.cookmenu.R;
import com.melrivel.cookmenu.ad.AdActivity;
import com.melrivel.cookmenu.ad.AdManager;
import com.melrivel.cookmenu.base.BaseFragment;

import cook.book.meight.ad.AdConfig;
import cook.book.meight.fragment.HomeFragment;
import cook.book.meight.fragment.LogFrament;
import cook.book.meight.fragment.SettingFragment;
import cook.book.meight.fragment.Tab2Fragment;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AdActivity {
    @BindView(R.id.pager)
    QMUIViewPager viewPager;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    @BindView(R.id.rg_main)
    RadioGroup rgMain;

    /**
     * Fragment instances in tab order; the pager adapter holds a reference to this same list.
     */
    private ArrayList<BaseFragment> fragments;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        // Cross-fade between the previous screen and this one.
        overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
        // activity_main is shared with the launcher's set: this set uses the radio group, not the tab bar.
        rgMain.setVisibility(View.VISIBLE);
        findViewById(R.id.tabs).setVisibility(View.GONE);
        setupViewPager();
        setupAds();
    }

    private void setupViewPager() {
        fragments = new ArrayList<>();
        fragments.add(new HomeFragment());
        fragments.add(new Tab2Fragment());
        fragments.add(new LogFrament());
        fragments.add(new SettingFragment());

        MainPagerAdapter adapter = new MainPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        // With swiping off, the radio group is the only way to change page.
        viewPager.setSwipeable(false);
        // A limit equal to the page count keeps all four fragments alive once created, so
        // switching tabs does not rebuild them.
        viewPager.setOffscreenPageLimit(fragments.size());

        rgMain.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each button maps to a fixed page index, and false skips the scroll animation; an
                // unmatched id leaves the page unchanged.
                switch (checkedId) {
                    case R.id.rb_main1:
                        viewPager.setCurrentItem(0, false);
                        break;
                    case R.id.rb_main2:
                        viewPager.setCurrentItem(1, false);
                        break;
                    case R.id.rb_main3:
                        viewPager.setCurrentItem(2, false);
                        break;
                    case R.id.rb_main4:
                        viewPager.setCurrentItem(3, false);
                        break;
                }
            }
        });
    }

    private void setupAds() {
        // closeAd skips both AdManager setup and the banner.
        if (AdConfig.closeAd) return;
        int mode = AdConfig.adMode;
        // Only mode 2 initialises the AdManager singleton, with auto refresh off; every mode that
        // gets past closeAd then loads the banner into bannerView.
        if (mode == 2) {
            AdManager manager = AdManager.getInstance();
            manager.init(this);
            manager.setAutoRefresh(false);
        }
        loadBannerAd(bannerView);
    }

    /**
     * getItem hands back the prebuilt instances by position instead of creating new fragments.
     */
    private class MainPagerAdapter extends FragmentPagerAdapter {
        private List<BaseFragment> fragments;

        public MainPagerAdapter(@NonNull FragmentManager fm, List<BaseFragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Positions 0 to 3 line up with the radio button mapping, so the list order defines
            // the tabs.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
