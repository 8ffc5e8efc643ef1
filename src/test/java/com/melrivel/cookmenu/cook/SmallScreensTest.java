/*
 * Robolectric tests for the app's simple screens: feedback, about, settings and the recipe web
 * page. Each test opens a screen through CookTest's open, taps views by id and checks visible
 * texts, tips() or the next started intent. The web tests put a stub page for a detail id under
 * the temporary root and wait for the WebView to receive data. They then toggle the collect button
 * and count CTFoodModel rows in LitePal.
 */
package com.melrivel.cookmenu.cook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.melrivel.cookmenu.TestViews.put;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;

import com.melrivel.cookmenu.R;
import com.melrivel.cookmenu.TestViews;
import com.melrivel.cookmenu.activty.AboutActivity;
import com.melrivel.cookmenu.activty.FeedbackActivity;
import com.melrivel.cookmenu.activty.PrivacyActivity;
import com.melrivel.cookmenu.activty.SettingActivity;
import com.melrivel.cookmenu.activty.WebActivity;
import com.melrivel.cookmenu.entity.CTFoodModel;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SmallScreensTest extends CookTest {
    /**
     * Collect-image markup exactly as it appears in the served page, line break and indentation
     * included. The web test expects this exact fragment to be removed from the HTML before
     * loading.
     */
    private static final String TAG = "<img src=\"/juhe/images/weishoucang.png\" style=\"width:25px;height:25px;right: 10px;\n"
            + "    position: absolute;margin-top:5px;\" onclick=\"sign(this);\">";

    @Test
    public void feedbackSubmitShowsSuccessAndClearsTheField() {
        FeedbackActivity a = open(FeedbackActivity.class, null);
        assertTrue(TestViews.texts(a).contains("建议反馈"));
        EditText et = a.findViewById(R.id.etContent);
        et.setText("希望多些素菜");
        tap(a.findViewById(R.id.btnSubmit));
        assertTrue(tips().contains("提交成功"));
        // A successful submit also empties the field.
        assertEquals("", et.getText().toString());
    }

    @Test
    public void aboutShowsTheVersionAndBackCloses() {
        AboutActivity a = open(AboutActivity.class, null);
        assertTrue(TestViews.texts(a).containsAll(Arrays.asList("关于我们", "V1.0")));
        tap(a.findViewById(R.id.qmui_topbar_item_left_back));
        assertTrue(a.isFinishing());
    }

    @Test
    public void settingRowsOpenPrivacyAboutAndFeedback() {
        SettingActivity a = open(SettingActivity.class, null);
        assertTrue(TestViews.texts(a).contains("设置"));
        tap(a.findViewById(R.id.layoutPrivacy));
        Intent privacy = shadowOf(a).getNextStartedActivity();
        assertEquals(PrivacyActivity.class.getName(), privacy.getComponent().getClassName());
        // The privacy page is told which document to show by the type extra: settings passes 0,
        // while the purchase notice in VipActivityTest passes 2.
        assertEquals(0, privacy.getIntExtra("type", -1));
        tap(a.findViewById(R.id.layoutAbout));
        assertEquals(AboutActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        tap(a.findViewById(R.id.layoutFeedback));
        assertEquals(FeedbackActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Opens WebActivity with a detail model built by FoodDetailActivityTest.model for the given id
     * and the name 红烧肉, which later appears in the title.
     */
    private WebActivity web(String id) {
        return open(WebActivity.class, new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("foodModel", FoodDetailActivityTest.model(id, "红烧肉")));
    }

    @Test
    public void webShowsTheRecipePageWithoutItsCollectImageAndCollects() throws Exception {
        put(tmp.getRoot(), "juhe/food/webDetail.do/7.html", "<html><body><h1>红烧肉</h1>" + TAG + "</body></html>");
        WebActivity a = web("7");
        WebView wv = a.findViewById(R.id.webView);
        // Loading runs off the main thread. The WebView's last loadDataWithBaseURL call is the
        // sign that the HTML was fetched and rewritten.
        waitFor(() -> shadowOf(wv).getLastLoadDataWithBaseURL() != null);
        assertEquals("<html><body><h1>红烧肉</h1></body></html>", shadowOf(wv).getLastLoadDataWithBaseURL().data);
        assertTrue(TestViews.texts(a).contains("红烧肉"));
        tap(a.findViewById(R.id.topbar_right_btn));
        // Each tap toggles. The first adds one row with detailId 7, the second empties the table,
        // and the third adds exactly one row again, so re-collecting doesn't leave duplicates.
        assertEquals(1, LitePal.where("detailId = ?", "7").find(CTFoodModel.class).size());
        tap(a.findViewById(R.id.topbar_right_btn));
        assertEquals(0, LitePal.findAll(CTFoodModel.class).size());
        tap(a.findViewById(R.id.topbar_right_btn));
        assertEquals(1, LitePal.where("detailId = ?", "7").find(CTFoodModel.class).size());
    }

    @Test
    public void webLoadFailureShowsItsTip() throws Exception {
        // No page is put for id 9, so the fetch fails and the error tip has to appear.
        web("9");
        waitFor(() -> !tips().isEmpty() && tips().contains("加载失败，请重新打开页面！"));
        assertTrue(tips().contains("加载失败，请重新打开页面！"));
    }
}
