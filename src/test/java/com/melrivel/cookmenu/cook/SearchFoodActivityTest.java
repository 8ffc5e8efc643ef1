/*
 * Robolectric tests for the food search screen. Each test opens SearchFoodActivity through
 * CookTest's open and drives it in one of two ways: tapping a row in the popular or history list,
 * or typing into the search field and firing the search editor action. It then reads the
 * FoodListActivity intent the screen starts and the keyword list SearchHistory keeps. search types
 * and idles the main looper. opened takes the next started intent, checks its target and returns
 * its title extra. SearchHistory is read as a static list, so the order each test asserts is the
 * order the activity stored.
 */
package com.melrivel.cookmenu.cook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.melrivel.cookmenu.TestViews.put;
import static com.melrivel.cookmenu.TestViews.texts;

import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.melrivel.cookmenu.R;
import com.melrivel.cookmenu.activty.FoodListActivity;
import com.melrivel.cookmenu.activty.SearchFoodActivity;
import com.melrivel.cookmenu.util.SearchHistory;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchFoodActivityTest extends CookTest {
    /**
     * Clicks the item view of the row at the given adapter position. The holder is only found for
     * a row that is laid out, so the position must be on screen.
     */
    private static void tapItem(SearchFoodActivity a, int list, int position) {
        tap(((RecyclerView) a.findViewById(list)).findViewHolderForAdapterPosition(position).itemView);
    }

    private static void search(SearchFoodActivity a, String typed) {
        EditText et = a.findViewById(R.id.etSearch);
        et.setText(typed);
        // Fires IME_ACTION_SEARCH as the keyboard's search key would. Idling afterwards runs
        // whatever the activity posts before the test asserts.
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String opened(SearchFoodActivity a) {
        // getNextStartedActivity removes the intent it returns, so each call consumes one started
        // screen, and a second call sees the next one or null.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(FoodListActivity.class.getName(), next.getComponent().getClassName());
        return next.getStringExtra("title");
    }

    @Test
    public void popularTypedAndHistoryKeywordsOpenTheirListsAndAreKept() throws Exception {
        SearchFoodActivity a = open(SearchFoodActivity.class, null);
        assertTrue(texts(a.findViewById(R.id.remenList)).containsAll(Arrays.asList("糖醋排骨", "可乐鸡翅", "牛肉")));
        tapItem(a, R.id.remenList, 0);
        assertEquals("糖醋排骨", opened(a));
        // The surrounding spaces check that the keyword is trimmed before it becomes the title and
        // is stored.
        search(a, " 茄子 ");
        assertEquals("茄子", opened(a));
        // Newest first: 茄子 was searched after the popular 糖醋排骨 row was tapped.
        assertEquals(Arrays.asList("茄子", "糖醋排骨"), SearchHistory.getKeywords());

        comeBack(a);
        shadowOf(Looper.getMainLooper()).idle();
        // After coming back and idling, the history list shows the stored keywords in the same
        // newest-first order.
        assertEquals(Arrays.asList("茄子", "糖醋排骨"), texts(a.findViewById(R.id.historyList)));
        tapItem(a, R.id.historyList, 1);
        assertEquals("糖醋排骨", opened(a));
        // Reusing an old keyword moves it to the front instead of adding a copy, so the list stays
        // two entries long.
        assertEquals(Arrays.asList("糖醋排骨", "茄子"), SearchHistory.getKeywords());

        tap(a.findViewById(R.id.cancel));
        assertTrue(a.isFinishing());
    }

    @Test
    public void aBlankKeywordOpensNothingAndIsNotKept() {
        SearchFoodActivity a = open(SearchFoodActivity.class, null);
        // Only spaces remain, which leave nothing after trimming, so no screen starts and the
        // history stays empty.
        search(a, "   ");
        assertNull(shadowOf(a).getNextStartedActivity());
        assertTrue(SearchHistory.getKeywords().isEmpty());
    }

    @Test
    public void oneSearchIsSavedAndOpenedOnceEvenWhenTheListShowsItsOwnAd() throws Exception {
        // Response the list screen loads for keyword 土豆, page 1, served from the temporary root.
        put(tmp.getRoot(), "xzc/api/queryKeyworListByKeyword/土豆/1.json", FoodListActivityTest.page(1, 1, 0, 2));
        SearchFoodActivity a = open(SearchFoodActivity.class, null);
        search(a, "土豆");
        // Opens the list from the intent the search started, which also consumes that intent.
        FoodListActivity list = open(FoodListActivity.class, shadowOf(a).getNextStartedActivity());
        RecyclerView rv = list.findViewById(R.id.list);
        waitFor(() -> rv.getAdapter().getItemCount() > 0);
        tap(rv.findViewHolderForAdapterPosition(0).itemView);
        assertEquals("com.melrivel.cookmenu.activty.FoodDetailActivity", shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        // While the list loaded and its row opened the detail, the search screen started nothing
        // more.
        assertNull(shadowOf(a).getNextStartedActivity());
        search(a, "土豆");
        assertEquals("土豆", opened(a));
        // Searching the same word twice keeps it once: the history holds a single 土豆.
        assertEquals(Arrays.asList("土豆"), SearchHistory.getKeywords());
    }
}
