/*
 * Robolectric tests for MainActivity's tab bar and its home, category and mine pages. Tabs are
 * switched by a touch on the tab segment's child views. Each tap's result is read with next(),
 * which pops the Intent Robolectric recorded and checks the started class. The home page's recipes
 * come from a JSON file written at HOME under the server's folder; the category and mine tests
 * write no files.
 */
package com.melrivel.cookmenu.cook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.melrivel.cookmenu.TestViews.put;
import static com.melrivel.cookmenu.TestViews.find;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.melrivel.cookmenu.MainActivity;
import com.melrivel.cookmenu.R;
import com.melrivel.cookmenu.ad.AppConfig;
import com.melrivel.cookmenu.TestViews;
import com.melrivel.cookmenu.activty.FoodDetailActivity;
import com.melrivel.cookmenu.activty.FoodListActivity;
import com.melrivel.cookmenu.activty.SearchFoodActivity;
import com.melrivel.cookmenu.entity.CTFoodModel;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** MainActivity's four tabs and the home, category and mine pages. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest extends CookTest {
    /**
     * Path of the home list reply, a JSON array of food() objects; with no file there, the home
     * request fails.
     */
    private static final String HOME = "xzc/api/queryDgKeywordList";

    /**
     * Tab views are the children of the segment's first child. Each is touched at its centre,
     * after which the pager's current item must equal the index.
     */
    private static void selectTab(MainActivity a, int index) {
        View tab = ((ViewGroup) ((QMUITabSegment) a.findViewById(R.id.tabs)).getChildAt(0)).getChildAt(index);
        touch(tab, tab.getWidth() / 2f, tab.getHeight() / 2f);
        assertEquals(index, ((ViewPager) a.findViewById(R.id.pager)).getCurrentItem());
    }

    /**
     * Pops the recorded Intent, checks the started class and returns its title extra, which is
     * null when the Intent has none.
     */
    private static String next(Activity a, Class<?> expected) {
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next.getStringExtra("title");
    }

    private static RecyclerView homeList(MainActivity a) {
        return a.findViewById(R.id.list);
    }

    @Test
    public void fourTabsSwitchTheFourPages() {
        MainActivity a = open(MainActivity.class, null);
        assertTrue(TestViews.texts(a).containsAll(Arrays.asList("推荐", "分类", "教程", "我的")));
        // The order 2, 3, 1, 0 visits every tab, each switch starting from a different tab, and
        // ends back on the first page.
        for (int index : new int[]{2, 3, 1, 0}) {
            selectTab(a, index);
        }
    }

    @Test
    public void homeListsRecipesUnderTheShortcutsAndOpensThem() throws Exception {
        put(tmp.getRoot(), HOME, "[" + food("7", "红烧肉") + "," + food("8", "清蒸鱼") + "]");
        MainActivity a = open(MainActivity.class, null);
        // Two recipes give a count of 3, so one item sits above them, holding the shortcut texts
        // asserted next. Position 2 is therefore the second recipe, id 8.
        waitFor(() -> homeList(a).getAdapter().getItemCount() == 3);
        assertTrue(TestViews.texts(a).containsAll(Arrays.asList("家常菜", "网红菜", "蔬菜", "红烧肉", "清蒸鱼")));

        AppConfig.adEnabled = false; // with ads closed the tap goes on at once
        homeList(a).findViewHolderForAdapterPosition(2).itemView.performClick();
        // Restored at once, because adEnabled is a static field that later tests also see.
        AppConfig.adEnabled = true;
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(FoodDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("8", ((CTFoodModel) detail.getSerializableExtra("foodModel")).detailId);
        // The menu2 and menu9 shortcuts open the list screen with their keyword as the title: 小炒
        // and 蔬菜.
        tap(a.findViewById(R.id.menu2));
        assertEquals("小炒", next(a, FoodListActivity.class));
        tap(a.findViewById(R.id.menu9));
        assertEquals("蔬菜", next(a, FoodListActivity.class));
        tap(a.findViewById(R.id.search));
        next(a, SearchFoodActivity.class);

        // A new reply with one recipe, then a pull down from the top (dy -500), reloads the list:
        // the count becomes 2, the one recipe plus the item above it.
        put(tmp.getRoot(), HOME, "[" + food("9", "可乐鸡翅") + "]");
        RecyclerView list = homeList(a);
        pull(a.findViewById(R.id.pull_layout), list, -500);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void homeRequestFailureShowsItsTip() throws Exception {
        open(MainActivity.class, null);
        waitFor(() -> tips().contains("请求失败"));
        assertTrue(tips().contains("请求失败"));
    }

    @Test
    public void categoryPagesFollowTheIconStripAndOpenTheirLists() throws Exception {
        MainActivity a = open(MainActivity.class, null);
        selectTab(a, 1);
        assertTrue(TestViews.texts(a).containsAll(Arrays.asList("分类", "家常菜", "红烧肉", "减肥食谱")));
        tap(a.findViewById(R.id.ivSearch));
        next(a, SearchFoodActivity.class);

        // The strip is touched at the centre of its third icon. The pager, which is the third
        // child of the strip's parent, must move to page 2, and only that icon's indicator may be
        // visible.
        ViewGroup strip = a.findViewById(R.id.horizontalListView);
        View icon = strip.getChildAt(2);
        touch(strip, icon.getLeft() + icon.getWidth() / 2f, icon.getHeight() / 2f);
        assertEquals(2, ((ViewPager) ((ViewGroup) strip.getParent()).getChildAt(2)).getCurrentItem());
        assertEquals(View.VISIBLE, strip.getChildAt(2).findViewById(R.id.indicator).getVisibility());
        assertEquals(View.INVISIBLE, strip.getChildAt(0).findViewById(R.id.indicator).getVisibility());
        // Entries on the shown page are found by text anywhere in the window; each opens the list
        // screen titled with that text.
        tap(find(strip.getRootView(), "蛋糕"));
        assertEquals("蛋糕", next(a, FoodListActivity.class));
        tap(find(strip.getRootView(), "乳酪蛋糕"));
        assertEquals("乳酪蛋糕", next(a, FoodListActivity.class));
    }

    @Test
    public void mineRowsOpenTheirScreens() {
        MainActivity a = open(MainActivity.class, null);
        selectTab(a, 3);
        assertTrue(TestViews.texts(a).containsAll(Arrays.asList("视频收藏", "菜谱收藏", "建议反馈", "隐私政策", "用户协议", "关于我们")));
        // Rows and expected screens pair up by index. The policy row (3) and the privacy row (4)
        // both open PrivacyActivity and differ only by the type extra: 3 - 3 = 0 and 4 - 3 = 1.
        int[] rows = {R.id.videoCollect, R.id.menuCollect, R.id.feedback, R.id.policy, R.id.layoutPrivacy, R.id.layoutAbout};
        String[] screens = {"CollectVideoActivity", "CollectMenuActivity", "FeedbackActivity", "PrivacyActivity", "PrivacyActivity", "AboutActivity"};
        for (int i = 0; i < rows.length; i++) {
            tap(a.findViewById(rows[i]));
            Intent next = shadowOf(a).getNextStartedActivity();
            assertEquals("com.melrivel.cookmenu.activty." + screens[i], next.getComponent().getClassName());
            if (i == 3 || i == 4) assertEquals(i - 3, next.getIntExtra("type", -1));
        }
    }
}
