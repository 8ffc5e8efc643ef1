/*
 * Robolectric tests for VipActivity's plan list, plan selection and purchase. Before each test,
 * the signed-in user and a three-plan vipProducts table are written as JSON under the app's
 * files/bmob folder, and open builds the activity and idles the looper so loading completes.
 * Billing.paid decides whether a purchase succeeds. The outcome shows in LoginVipManager, in
 * BmobUser keys and in AppConfig.adEnabled. These are static, so reset restores Billing.paid and
 * adEnabled after every test.
 */
package com.melrivel.cookmenu.loginAndVip;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import cn.bmob.v3.BmobUser;

import com.melrivel.cookmenu.R;
import com.melrivel.cookmenu.TestViews;
import com.melrivel.cookmenu.activty.PrivacyActivity;
import com.melrivel.cookmenu.ad.AppConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** VipActivity, started by intent with a signed-in user and the vipProducts table on the device. */
@RunWith(RobolectricTestRunner.class)
public class VipActivityTest {
    /**
     * Three plans in display order: forever (68, was 198), year (30, was 98) and month (6, was
     * 18). The tests expect row 1 to be forever, row 2 year and row 3 month, and the pay price to
     * follow the selected row.
     */
    private static final String PLANS = "[{\"type\":\"forever\",\"name\":\"永久会员\",\"price\":68,\"originalPrice\":198},"
            + "{\"type\":\"year\",\"name\":\"年度会员\",\"price\":30,\"originalPrice\":98},"
            + "{\"type\":\"month\",\"name\":\"月度会员\",\"price\":6,\"originalPrice\":18}]";

    static void write(String name, String json) throws Exception {
        // Files land in files/bmob under the given name. signIn writes both files, and the retry
        // test overwrites the product table midway.
        TestViews.put(new File(RuntimeEnvironment.getApplication().getFilesDir(), "bmob"), name, json);
    }

    private VipActivity open() {
        VipActivity a = Robolectric.buildActivity(VipActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        return a;
    }

    /** Idles after each tap: ButterKnife's debouncer re-enables clicks by a posted task. */
    private static void tap(View v) {
        v.performClick();
        shadowOf(getMainLooper()).idle();
    }

    private static String text(VipActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static List<String> dialogTexts() {
        // Collects the texts of the most recently shown dialog. This throws if no dialog was
        // shown.
        List<String> out = new ArrayList<>();
        TestViews.collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), out);
        return out;
    }

    @Before
    public void signIn() throws Exception {
        write("user.json", "{\"username\":\"tom\"}");
        write("vipProducts.json", PLANS);
    }

    @After
    public void reset() {
        // Both fields are static and would otherwise leak into the next test.
        Billing.paid = false;
        AppConfig.adEnabled = true;
    }

    @Test
    public void plansShowAndUnpaidPurchaseGrantsNoVip() {
        VipActivity a = open();
        assertEquals("tom", text(a, R.id.username));
        assertEquals("年度会员", text(a, R.id.name2));
        assertEquals("¥30", text(a, R.id.price2));
        assertEquals("¥98", text(a, R.id.originalPrice2));
        assertTrue((((TextView) a.findViewById(R.id.originalPrice2)).getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        // With nothing tapped, the pay price is ¥68, the forever plan in row 1.
        assertEquals("¥68", text(a, R.id.payPrice));

        // Billing.paid is false here, so the purchase reports an unfinished payment, no VIP
        // deadline is stored and the page stays open.
        tap(a.findViewById(R.id.submit));
        assertTrue(dialogTexts().contains("支付未完成"));
        assertFalse(LoginVipManager.isVip());
        assertNull(BmobUser.getObjectByKey("vipDeadline"));
        assertFalse(a.isFinishing());
    }

    @Test
    public void choosingAPlanMovesSelectionAndPrice() {
        VipActivity a = open();
        tap(a.findViewById(R.id.vip3));
        assertEquals("¥6", text(a, R.id.payPrice));
        assertTrue(a.findViewById(R.id.vip3).isSelected());
        assertFalse(a.findViewById(R.id.vip1).isSelected());
        tap(a.findViewById(R.id.vip2));
        assertEquals("¥30", text(a, R.id.payPrice));
        assertFalse(a.findViewById(R.id.vip3).isSelected());
    }

    @Test
    public void paidPurchaseMakesVipAndTurnsAdsOff() {
        // Set before open so that the whole purchase sees a paid result.
        Billing.paid = true;
        VipActivity a = open();
        tap(a.findViewById(R.id.vip2));
        tap(a.findViewById(R.id.submit));
        // Tapping row 2 chose the year plan, and its type key is stored on the user.
        assertEquals("year", BmobUser.getObjectByKey("vipType"));
        assertTrue(LoginVipManager.isVip());
        assertFalse(AppConfig.adEnabled);
        assertTrue(a.isFinishing());
    }

    @Test
    public void vipIsToldSoAndNoticeOpensPurchasePage() {
        // Saves the user as a forever VIP before opening, so the page starts in the member state
        // and refuses a second purchase.
        LoginVipManager.saveVip("tom", -1, "forever");
        VipActivity a = open();
        assertEquals("已开通会员", text(a, R.id.vipState));
        tap(a.findViewById(R.id.submit));
        assertTrue(dialogTexts().contains("您已经是会员了"));

        // The notice is found by its text and opens PrivacyActivity with type 2.
        tap(TestViews.find(a.getWindow().getDecorView(), "购买须知"));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(PrivacyActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("type", -1));
    }

    @Test
    public void tableNotThreeRowsOffersRetry() throws Exception {
        // An empty array instead of three rows makes loading fail with the retry dialog. The good
        // table is written back before retry is tapped, so the retry succeeds and row 1 shows ¥68.
        write("vipProducts.json", "[]");
        VipActivity a = open();
        assertTrue(dialogTexts().contains("会员数据还在失败"));
        write("vipProducts.json", PLANS);
        tap(TestViews.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "重试"));
        assertEquals("¥68", text(a, R.id.price1));
    }
}
