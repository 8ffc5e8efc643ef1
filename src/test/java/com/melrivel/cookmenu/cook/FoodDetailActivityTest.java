/*
 * Robolectric tests for the recipe detail screen and the collected-recipes screen. Each test
 * writes JSON replies under the temp folder that CookTest's server runs on, then opens the screen
 * with a CTFoodModel in the foodModel extra. It waits for the replies, then checks the shown
 * texts, the collect icon's drawable and the CTFoodModel rows that LitePal stores for that
 * detailId.
 */
package com.melrivel.cookmenu.cook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.melrivel.cookmenu.TestViews.put;

import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;

import androidx.recyclerview.widget.RecyclerView;

import com.melrivel.cookmenu.R;
import com.melrivel.cookmenu.TestViews;
import com.melrivel.cookmenu.activty.CollectMenuActivity;
import com.melrivel.cookmenu.activty.FoodDetailActivity;
import com.melrivel.cookmenu.entity.CTFoodModel;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FoodDetailActivityTest extends CookTest {
    /**
     * Only detailId and title are set. The detailId chooses the reply files (7 reads .../7.json)
     * and the stored row.
     */
    static CTFoodModel model(String id, String title) {
        CTFoodModel m = new CTFoodModel();
        m.detailId = id;
        m.title = title;
        return m;
    }

    private FoodDetailActivity start(CTFoodModel m) {
        return open(FoodDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), FoodDetailActivity.class).putExtra("foodModel", m));
    }

    /**
     * Counts stored rows by detailId, so collect toggles can be checked as 1, 0, 1.
     */
    private static int rows(String id) {
        return LitePal.where("detailId = ?", id).find(CTFoodModel.class).size();
    }

    @Test
    public void showsTheRecipeAndCollectsThenUncollectsIt() throws Exception {
        // Three replies for id 7 (details, main ingredients and cooking steps), each under its own
        // path ending in the id.
        put(tmp.getRoot(), "xzc/api/queryRecipesDetails/7.json", "{\"title\":\"红烧肉\",\"cookstory\":\"外婆的味道\",\"originalPhotoPath\":\"\"}");
        put(tmp.getRoot(), "xzc/api/queryRecipesMajors/7.json", "[{\"title\":\"五花肉\",\"note\":\"500克\"},{\"title\":\"冰糖\",\"note\":\"适量\"}]");
        put(tmp.getRoot(), "xzc/api/queryRecipesCooksteps/7.json", "[{\"position\":1,\"content\":\"切块焯水\",\"image\":\"\"},{\"position\":2,\"content\":\"小火慢炖\",\"image\":\"\"}]");
        FoodDetailActivity a = start(model("7", "红烧肉"));
        RecyclerView list = a.findViewById(R.id.list);
        // Waits for both replies' texts and for three list items; the step rows checked below
        // depend on item 2 existing.
        waitFor(() -> TestViews.texts(a).containsAll(Arrays.asList("外婆的味道", "冰糖")) && list.getAdapter().getItemCount() == 3);
        assertTrue(TestViews.texts(a).containsAll(Arrays.asList("红烧肉", "外婆的味道", "五花肉", "500克", "冰糖", "适量")));
        // The steps sit lower in the list, so it is scrolled to item 2 and laid out before their
        // texts are read, each headed 步骤 plus its position.
        list.scrollToPosition(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(TestViews.texts(a).containsAll(Arrays.asList("步骤1", "切块焯水", "步骤2", "小火慢炖")));

        // Each tap toggles the state: rows go 0 to 1 to 0 to 1, and the icon's background switches
        // between the collected and uncollect mipmaps.
        tap(a.findViewById(R.id.ivCollect));
        assertEquals(1, rows("7"));
        assertEquals(R.mipmap.collected, shadowOf(a.findViewById(R.id.ivCollect).getBackground()).getCreatedFromResId());
        tap(a.findViewById(R.id.ivCollect));
        assertEquals(0, rows("7"));
        assertEquals(R.mipmap.uncollect, shadowOf(a.findViewById(R.id.ivCollect).getBackground()).getCreatedFromResId());
        tap(a.findViewById(R.id.ivCollect));
        assertEquals(1, rows("7"));
        tap(a.findViewById(R.id.ivBack));
        assertTrue(a.isFinishing());
    }

    @Test
    public void failedRequestsShowTheirTip() throws Exception {
        // No reply files exist for id 8, so its requests fail and a 请求失败 tip dialog must be shown.
        start(model("8", "鱼香肉丝"));
        waitFor(() -> tips().contains("请求失败"));
        assertTrue(tips().contains("请求失败"));
    }

    @Test
    public void collectedRecipesAreListedAndOpenTheirDetailWhereUncollectDeletesTheRow() {
        model("3", "可乐鸡翅").save();
        model("4", "糖醋排骨").save();
        CollectMenuActivity a = open(CollectMenuActivity.class, null);
        assertTrue(TestViews.texts(a).containsAll(Arrays.asList("菜谱收藏", "可乐鸡翅", "糖醋排骨")));
        ((RecyclerView) a.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(1).itemView.performClick();
        // Position 1 is the second saved row, id 4, passed on as a Serializable CTFoodModel.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(FoodDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("4", ((CTFoodModel) next.getSerializableExtra("foodModel")).detailId);
        // The round trip through a Parcel gives the detail screen a new deserialized model, not
        // the list's object.
        Parcel parcel = Parcel.obtain();
        next.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        FoodDetailActivity detail = open(FoodDetailActivity.class, Intent.CREATOR.createFromParcel(parcel)); // as the system delivers it
        // Uncollecting that copy must still delete stored row 4 and leave row 3.
        tap(detail.findViewById(R.id.ivCollect));
        assertEquals(0, rows("4"));
        assertEquals(1, rows("3"));
    }
}
