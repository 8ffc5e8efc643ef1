/*
 * Robolectric tests of the cook.book.meight screens. Each test first seeds data, either with
 * articles() or by saving LogModel rows. It then starts screens through MeightTest, clicks views,
 * and checks the launched intents, the LitePal rows, the on-screen texts or the toasts. Launched
 * intents are consumed one at a time by nextStarted(), so each click has to be checked before the
 * next click that launches something.
 */
package cook.book.meight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.melrivel.cookmenu.TestViews.texts;
import static com.melrivel.cookmenu.TestViews.find;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.melrivel.cookmenu.R;
import com.melrivel.cookmenu.activty.PrivacyActivity;
import com.melrivel.pickmedialib.model.MediaItem;

import cook.book.meight.activty.AboutActivity;
import cook.book.meight.activty.ArticleDetailActivity;
import cook.book.meight.activty.ArticleDetailActivity1;
import cook.book.meight.activty.FeedbackActivity;
import cook.book.meight.activty.LogActivity;
import cook.book.meight.activty.MoreActivity;
import cook.book.meight.ad.AdInitHelper;
import cook.book.meight.entity.BabyModel;
import cook.book.meight.entity.DataModel;
import cook.book.meight.entity.LogModel;
import cook.book.meight.fragment.LogFrament;
import cook.book.meight.fragment.SettingFragment;
import cook.book.meight.fragment.Tab4Fragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The cook.book.meight screens, with the article rows they read written first. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest extends MeightTest {

    /**
     * Consumes the next launched intent and checks its target class. When extra is null only the
     * class is checked.
     */
    private static void assertOpens(Class<?> screen, String extra, Object value) {
        Intent intent = nextStarted();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        if (extra != null) {
            assertEquals(value, intent.getExtras().get(extra));
        }
    }

    private static long modelId(Intent intent) {
        // The "model" extra must hold a DataModel or a BabyModel; any other type throws
        // ClassCastException here.
        Object model = intent.getSerializableExtra("model");
        return model instanceof DataModel ? ((DataModel) model).getId() : ((BabyModel) model).getId();
    }

    @Test
    public void mainPagesFollowTheRadioGroupAndArticlesOpenAfterTheAdGate() {
        // 1501 DataModel rows and 5 BabyModel rows. The expected ids below pin which window of
        // these rows each list shows.
        articles(1501, 5);
        MainActivity main = start(MainActivity.class);
        ViewPager pager = main.findViewById(R.id.pager);
        assertTrue(texts(main.getWindow().getDecorView()).contains("更多"));
        assertEquals(0, main.<android.view.ViewGroup>findViewById(R.id.bannerView).getChildCount());
        main.<RadioButton>findViewById(R.id.rb_main3).performClick();
        // Pager items count from zero, so the third radio button shows item 2.
        assertEquals(2, pager.getCurrentItem());
        main.<RadioButton>findViewById(R.id.rb_main1).performClick();

        tap(main.findViewById(R.id.rv1), 0);
        Intent article = nextStarted();
        assertEquals(ArticleDetailActivity.class.getName(), article.getComponent().getClassName());
        assertEquals(4, modelId(article));
        tap(main.findViewById(R.id.rv2), 1);
        article = nextStarted();
        // Lists backed by BabyModel open ArticleDetailActivity1. The second row of rv2 carries
        // BabyModel id 5.
        assertEquals(ArticleDetailActivity1.class.getName(), article.getComponent().getClassName());
        assertEquals(5, modelId(article));
        main.findViewById(R.id.more2).performClick();
        assertOpens(MoreActivity.class, "type", 1);
    }

    @Test
    public void tab2ShowsItsOffsetsAndItsMoreLists() {
        articles(1501, 5);
        MainActivity main = start(MainActivity.class);
        main.<RadioButton>findViewById(R.id.rb_main2).performClick();
        idle();
        // Child index 1 of the pager is taken as the second tab's page.
        View tab2 = ((ViewPager) main.findViewById(R.id.pager)).getChildAt(1);
        // findViewById returns the first match in a subtree. Climbing two parents from more1 first
        // makes the rv1 found here the one in more1's own section.
        RecyclerView top = ((View) tab2.findViewById(R.id.more1).getParent().getParent()).findViewById(R.id.rv1);
        assertEquals(3, top.getAdapter().getItemCount());
        tap(tab2.findViewById(R.id.rv2), 0);
        // The first row of tab 2's rv2 is the last seeded DataModel, id 1501.
        assertEquals(1501, modelId(nextStarted()));
        tap(tab2.findViewById(R.id.rv3), 0);
        assertEquals(201, modelId(nextStarted()));
        tab2.findViewById(R.id.more3).performClick();
        assertOpens(MoreActivity.class, "type", 4);
    }

    @Test
    public void moreListsTakeTheirWindowsAndOpenArticles() {
        // 250 DataModel and 6 BabyModel rows. Index k of each array is the expected result for
        // type k. For example, type 1 (宝宝辅食) lists 4 BabyModel rows, and its first row opens
        // ArticleDetailActivity1 with id 3.
        articles(250, 6);
        String[] titles = {"家常菜", "宝宝辅食", "营养均衡", "美味可口", "简单"};
        int[] counts = {48, 4, 47, 49, 49};
        int[] firstIds = {53, 3, 104, 152, 202};
        for (int type = 0; type < 5; type++) {
            // Every type opens its own MoreActivity. Earlier ones stay alive until
            // destroyScreens().
            MoreActivity more = start(MoreActivity.class, new Intent().putExtra("type", type));
            assertTrue(texts(more.getWindow().getDecorView()).contains(titles[type]));
            RecyclerView list = more.findViewById(R.id.list1);
            assertEquals(counts[type], list.getAdapter().getItemCount());
            tap(list, 0);
            // Consuming this launch inside the loop keeps one type's intent from being read as the
            // next type's.
            Intent article = nextStarted();
            assertEquals((type == 1 ? ArticleDetailActivity1.class : ArticleDetailActivity.class).getName(), article.getComponent().getClassName());
            assertEquals(firstIds[type], modelId(article));
        }
    }

    /**
     * Starts the screen with the model and type extras, then settles until the shadow WebView
     * records a loadDataWithBaseURL call, and returns that HTML. If nothing is ever loaded, settle
     * gives up after its 250 passes and reading .data throws NullPointerException.
     */
    private String shownHtml(Class<? extends Activity> screen, java.io.Serializable model, int type) throws Exception {
        Activity activity = start(screen, new Intent().putExtra("model", model).putExtra("type", type));
        WebView web = activity.findViewById(R.id.webView);
        settle(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(texts(activity.getWindow().getDecorView()).contains("红烧肉"));
        return shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void articleHtmlIsRewrittenBeforeItShows() throws Exception {
        // One sample exercises every rewrite at once: a protocol-relative image source, an inline
        // style, a link and a "reply-read" block.
        String html = "<p>做法<img src=\"//img.example/a.jpg\" style=\"width:9px\"><a href=\"http://x.example\">链接</a></p><div class=\"reply-read\">回复</div>";
        DataModel data = new DataModel();
        data.setTitle("红烧肉");
        data.setContent(html);
        String kept = shownHtml(ArticleDetailActivity.class, data, 1);
        // ArticleDetailActivity with type 1 prefixes https: to the image source, sets
        // width="100%", and drops styles, hrefs and the reply block while keeping the link text.
        assertTrue(kept.contains("src=\"https://img.example/a.jpg\""));
        assertTrue(kept.contains("width=\"100%\""));
        assertFalse(kept.contains("style=") || kept.contains("href") || kept.contains("回复"));
        assertTrue(kept.contains("链接"));
        BabyModel baby = new BabyModel();
        baby.setTitle("红烧肉");
        baby.setContent(html);
        String stripped = shownHtml(ArticleDetailActivity1.class, baby, 2);
        // ArticleDetailActivity1 with type 2 removes images altogether but keeps the article text.
        assertFalse(stripped.contains("<img") || stripped.contains("href") || stripped.contains("回复"));
        assertTrue(stripped.contains("做法"));
    }

    /**
     * save() gives the row its LitePal id, which the delete test later compares against.
     */
    private static LogModel log(String content, String date) {
        LogModel model = new LogModel();
        model.setTitle("标题");
        model.setContent(content);
        model.setDate(date);
        model.save();
        return model;
    }

    @Test
    public void logPageListsNewestFirstAndDeletesByIdAfterAsking() {
        articles(1501, 5);
        // The third radio button shows LogFrament, which reads LogModel rows saved through
        // LitePal.
        View host = page(start(MainActivity.class), R.id.rb_main3, LogFrament.class);
        assertTrue(texts(host).contains("暂无记录"));
        LogModel older = log("早饭", "2024-01-01 08:00");
        log("午饭", "2024-01-01 12:00");
        // The rows were saved after the page was shown. Pausing and resuming the main screen is
        // what makes the list show them.
        last().pause().resume();
        RecyclerView list = host.findViewById(R.id.list1);
        assertEquals(2, list.getAdapter().getItemCount());
        // Row 0 is 午饭 (12:00), the later date, so the list is newest first. Tapping a row opens
        // the editor with type 1 and that row's model.
        tap(list, 0);
        Intent edit = nextStarted();
        assertEquals(1, edit.getIntExtra("type", -1));
        assertEquals("午饭", ((LogModel) edit.getSerializableExtra("model")).getContent());
        host.findViewById(R.id.add).performClick();
        assertOpens(LogActivity.class, "type", 0);

        // A long click asks for confirmation. Clicking 删除 must delete only that row, so the older
        // row survives with its own id and the adapter drops to one item.
        list.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        idle();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(texts(dialog).contains("确定要删除这条记录吗？"));
        find(dialog, "删除").performClick();
        idle();
        List<LogModel> left = LitePal.findAll(LogModel.class);
        assertEquals(1, left.size());
        assertEquals(older.getId(), left.get(0).getId());
        assertEquals(1, list.getAdapter().getItemCount());
    }

    private LogActivity editor(Intent intent) {
        return start(LogActivity.class, intent);
    }

    @Test
    public void logEditorSavesANewLogWithThePickedImage() {
        LogActivity editor = editor(new Intent());
        editor.findViewById(R.id.add).performClick();
        Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        ArrayList<MediaItem> picked = new ArrayList<>();
        picked.add(new MediaItem("/sdcard/DCIM/a.jpg", "a.jpg", 1));
        // Robolectric finds the request code from the pick intent; 4096 is the result code passed
        // back. The picked items travel under "MediaPickerData".
        shadowOf(editor).receiveResult(pick, 4096, new Intent().putParcelableArrayListExtra("MediaPickerData", picked));
        editor.<EditText>findViewById(R.id.title).setText("周末");
        editor.findViewById(R.id.topbar_right_btn).performClick();
        LogModel saved = LitePal.findAll(LogModel.class).get(0);
        assertEquals("周末", saved.getTitle());
        // The title alone is enough to save; blank content is stored as an empty string, and the
        // first picked path becomes the image.
        assertEquals("", saved.getContent());
        assertEquals("/sdcard/DCIM/a.jpg", saved.getImg());
        assertTrue(editor.isFinishing());
    }

    @Test
    public void logEditorRefusesBlankAndUpdatesTheLogOnEdit() {
        LogActivity blank = editor(new Intent());
        blank.findViewById(R.id.topbar_right_btn).performClick();
        idle();
        // With both fields blank the editor shows 请输入内容！ in its own window, stays open and saves
        // nothing.
        assertTrue(texts(blank.getWindow().getDecorView()).contains("请输入内容！"));
        assertFalse(blank.isFinishing());
        assertTrue(LitePal.findAll(LogModel.class).isEmpty());

        LogModel model = log("早饭", "2020-01-01 08:00");
        // Type 1 with a model loads that log into the fields. Saving then updates the same row, so
        // the count stays at one.
        LogActivity edit = editor(new Intent().putExtra("type", 1).putExtra("model", model));
        assertEquals("早饭", edit.<EditText>findViewById(R.id.content).getText().toString());
        edit.<EditText>findViewById(R.id.content).setText("早饭吃粥");
        edit.findViewById(R.id.topbar_right_btn).performClick();
        LogModel saved = LitePal.findAll(LogModel.class).get(0);
        assertEquals("早饭吃粥", saved.getContent());
        assertEquals(1, LitePal.findAll(LogModel.class).size());
    }

    @Test
    public void settingsRowsOpenThePagesTheyNameAndTheAdsSwitchFlips() {
        articles(1501, 5);
        // The fourth radio button shows SettingFragment.
        View settings = page(start(MainActivity.class), R.id.rb_main4, SettingFragment.class);
        List<String> rows = texts(settings);
        assertFalse(rows.contains("视频收藏") || rows.contains("菜谱收藏") || rows.contains("关于我们"));
        find(settings, "隐私政策").performClick();
        // Privacy and user agreement open the same PrivacyActivity, told apart by type 0 and type
        // 1. idle() between clicks lets each launch finish before the next.
        assertOpens(PrivacyActivity.class, "type", 0);
        idle();
        find(settings, "用户协议").performClick();
        assertOpens(PrivacyActivity.class, "type", 1);
        idle();
        find(settings, "建议反馈").performClick();
        assertOpens(FeedbackActivity.class, null, null);
        idle();
        ImageView notice = settings.findViewById(R.id.qib_user_notice);
        assertEquals(View.VISIBLE, notice.getVisibility());
        boolean before = AdInitHelper.isPersonalAdsEnabled();
        notice.performClick();
        // Each click inverts the personal-ads flag. The icon then shows the new state: if ads were
        // on before, they are now off and the close icon is drawn.
        assertEquals(!before, AdInitHelper.isPersonalAdsEnabled());
        assertEquals(before ? R.mipmap.icon_set_notice_close : R.mipmap.icon_set_notice_open, shadowOf(notice.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void feedbackNeedsOneField() {
        FeedbackActivity blank = start(FeedbackActivity.class);
        blank.findViewById(R.id.btnSubmit).performClick();
        // Submitting with every field empty only toasts 未输入内容 and keeps the screen open.
        assertEquals("未输入内容", ShadowToast.getTextOfLatestToast());
        assertFalse(blank.isFinishing());
        FeedbackActivity filled = start(FeedbackActivity.class);
        // Filling only the first field is enough for 提交成功, after which the screen finishes.
        filled.<EditText>findViewById(R.id.etContent1).setText("13800000000");
        filled.findViewById(R.id.btnSubmit).performClick();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(filled.isFinishing());
    }

    @Test
    public void aboutShowsTheVersionAndGoesBack() {
        AboutActivity about = start(AboutActivity.class);
        List<String> texts = texts(about.getWindow().getDecorView());
        assertTrue(texts.contains("关于我们") && texts.contains("V2.0"));
        about.findViewById(R.id.topbar_right_btn).performClick();
        assertTrue(about.isFinishing());
    }

    @Test
    public void tab4ShowsItsTitleInAnyHost() {
        // Tab4Fragment needs no MainActivity; a bare AppCompatActivity is enough for it to show
        // its title.
        assertTrue(texts(host(new Tab4Fragment()).getWindow().getDecorView()).contains("语录"));
    }
}
