/*
 * Robolectric tests for the keyword result list: paging by pulling up, the last-page tip, the
 * empty image, a failed request and opening a recipe. Replies are JSON files built by page() and
 * written under the server's folder at queryKeyworListByKeyword/keyword/page.json; a missing page
 * file makes that request fail. Pulls scroll the list to its end and then drive the QMUIPullLayout
 * through its nested-scroll calls.
 */
package com.melrivel.cookmenu.cook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.melrivel.cookmenu.TestViews.put;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUILoadingView;

import com.melrivel.cookmenu.R;
import com.melrivel.cookmenu.TestViews;
import com.melrivel.cookmenu.activty.FoodDetailActivity;
import com.melrivel.cookmenu.activty.FoodListActivity;
import com.melrivel.cookmenu.entity.CTFoodModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FoodListActivityTest extends CookTest {
    /**
     * Builds one reply with the page number, the total and count rows, whose ids and titles start
     * at from. For example, page(2, 2, 15, 5) holds ids 15 to 19, titled 菜15 to 菜19.
     */
    static String page(int page, int total, int from, int count) {
        StringBuilder rows = new StringBuilder();
        for (int i = from; i < from + count; i++) rows.append(i > from ? "," : "").append(food(String.valueOf(i), "菜" + i));
        return "{\"page\":" + page + ",\"total\":" + total + ",\"rows\":[" + rows + "]}";
    }

    private FoodListActivity start(String keyword) throws Exception {
        FoodListActivity a = open(FoodListActivity.class, new Intent(RuntimeEnvironment.getApplication(), FoodListActivity.class).putExtra("title", keyword));
        // Returns once rows show, a 请求失败 tip appears or the empty image is visible, so the test's
        // outcome exists before its asserts; waitFor stops trying after about 3 s.
        waitFor(() -> count(a) > 0 || tips().contains("请求失败") || a.findViewById(R.id.noCookMenu).getVisibility() == View.VISIBLE);
        return a;
    }

    private static int count(FoodListActivity a) {
        return ((RecyclerView) a.findViewById(R.id.list)).getAdapter().getItemCount();
    }

    /** Drags the list past its end, as a finger does: the list scrolls to its end, then pulls. */
    private static void pullUp(FoodListActivity a) {
        RecyclerView list = a.findViewById(R.id.list);
        // Scrolling to the last item first puts the list at its end, so the pull counts as a drag
        // past it. A positive dy of 500 drags up from the bottom.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        pull(a.findViewById(R.id.pull_layout), list, 500);
    }

    /** The load-more view's spinner, shown while a pull's action runs. */
    private static View spinner(View view) {
        // Depth-first search for the first QMUILoadingView, returning null if none is found.
        if (view instanceof QMUILoadingView) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = spinner(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void keywordResultsPageByPullUntilTheLastAndACardOpensItsRecipe() throws Exception {
        // Only page 1 exists at first, so the first pull asks for page 2 and fails with the tip.
        // Once page 2 is written, the next pull adds rows 15 to 19, giving 20.
        put(tmp.getRoot(), "xzc/api/queryKeyworListByKeyword/小炒/1.json", page(1, 2, 0, 15));
        FoodListActivity a = start("小炒");
        assertTrue(TestViews.texts(a).contains("网红菜"));
        assertEquals(15, count(a));
        pullUp(a);
        waitFor(() -> tips().contains("请求失败"));
        put(tmp.getRoot(), "xzc/api/queryKeyworListByKeyword/小炒/2.json", page(2, 2, 15, 5));
        pullUp(a);
        waitFor(() -> count(a) > 15);
        assertEquals(20, count(a));
        // With page 2 of total 2 loaded, one more pull shows 已经是最后一页了 and the list keeps 20 rows.
        pullUp(a);
        assertTrue(tips().contains("已经是最后一页了"));
        assertEquals(20, count(a));
        // Idling after the tip lets the pull settle, after which the load-more spinner must be
        // GONE.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, spinner(a.findViewById(R.id.pull_layout)).getVisibility());

        RecyclerView list = a.findViewById(R.id.list);
        // Item 19 is the last row, 菜19 from page 2; tapping it must send id 19 to the detail
        // screen.
        list.scrollToPosition(19);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(TestViews.texts(a).contains("菜19"));
        tap(list.findViewHolderForAdapterPosition(19).itemView);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(FoodDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("19", ((CTFoodModel) next.getSerializableExtra("foodModel")).detailId);
    }

    @Test
    public void noRowsShowsTheEmptyImage() throws Exception {
        // An empty rows array with total 0 makes the screen show noCookMenu, while the keyword is
        // still shown as its title.
        put(tmp.getRoot(), "xzc/api/queryKeyworListByKeyword/无此菜/1.json", "{\"page\":1,\"total\":0,\"rows\":[]}");
        FoodListActivity a = start("无此菜");
        assertEquals(View.VISIBLE, a.findViewById(R.id.noCookMenu).getVisibility());
        assertTrue(TestViews.texts(a).contains("无此菜"));
    }

    @Test
    public void aFailedRequestShowsItsTip() throws Exception {
        // No file is written for 海鲜, so page 1 fails: the tip shows and the list stays empty.
        FoodListActivity a = start("海鲜");
        assertTrue(tips().contains("请求失败"));
        assertEquals(0, count(a));
    }
}
