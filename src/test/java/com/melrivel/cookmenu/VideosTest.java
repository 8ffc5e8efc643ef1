/*
 * Robolectric tests for the video screens: the tutorial tab of MainActivity, the collected-videos
 * screen and SimplePlayer. The listing tests write fake files under the temp folder and start
 * TestServer on it, or store OssFile rows through LitePal. They then read the screens' texts with
 * TestViews and check the Intent each tap starts. Collect buttons are checked by both their text
 * and the stored row count. The player test replaces ShadowMediaPlayer's media info and captures
 * the shadow, so it can check the played URL and the player's states.
 */
package com.melrivel.cookmenu;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.melrivel.cookmenu.activty.CollectVideoActivity;
import com.melrivel.cookmenu.activty.SimplePlayer;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.melrivel.cookmenu.entity.OssFile;
import com.melrivel.cookmenu.fragment.Tab3Frament;
import com.melrivel.cookmenu.util.oss.OssManager;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import stubs.server.TestServer;

/** The tutorial tab, the collected videos and SimplePlayer. */
@RunWith(RobolectricTestRunner.class)
public class VideosTest {
    /**
     * Folder prefix shared by the written files and the stored OssFile ids; the URL asserts
     * rebuild URLs from it through OssManager.getFileUrl(DIR + name).
     */
    private static final String DIR = "video/学做菜/";
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Builds an unsaved OssFile whose id is the folder path plus the name and whose file name is
     * the bare name; callers save() it to mark that video collected.
     */
    private static OssFile file(String name) {
        OssFile f = new OssFile();
        f.setFileId(DIR + name);
        f.setFileName(name);
        return f;
    }

    /**
     * Pops the next Intent the activity asked to start from Robolectric's record, so a second call
     * gives the following one, or null when none is left.
     */
    private static Intent started(AppCompatActivity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    @Test
    public void tutorialTabListsByNumberMarksCollectedAndPlays() throws Exception {
        // The names are given out of numeric order. The asserted listing (汤, 面条, 炒饭) shows the tab
        // sorts by the leading number, so 10 comes after 2, where plain text order would put it
        // first.
        for (String name : Arrays.asList("10.炒饭.mp4", "2.面条.mp4", "1.汤.mp4")) {
            // Files go under cookmenu/ plus DIR in the folder the server is started on; each holds
            // one byte, since only the names are listed.
            File f = new File(tmp.getRoot(), "cookmenu/" + DIR + name);
            f.getParentFile().mkdirs();
            Files.write(f.toPath(), new byte[]{1});
        }
        // Saving 2.面条.mp4 beforehand makes its row show 已收藏 in the very first listing.
        file("2.面条.mp4").save();
        TestServer server = TestServer.start(tmp.getRoot());
        // Destroyed at the end: a live home page stays subscribed to the ad close event of later tests.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        try {
            MainActivity host = main.get();
            ((QMUITabSegment) host.findViewById(R.id.tabs)).selectTab(2); // 教程
            shadowOf(getMainLooper()).idle();
            RecyclerView list = host.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof Tab3Frament).findFirst().get().getView().findViewById(R.id.list);
            // Loading finishes off the main thread, so this polls up to 200 times at 20 ms (about
            // 4 s), idling the main looper between checks, until three rows are laid out.
            for (int i = 0; i < 200 && list.getChildCount() < 3; i++) {
                Thread.sleep(20);
                shadowOf(getMainLooper()).idle();
            }
            List<String> texts = new ArrayList<>();
            TestViews.collect(list, texts);
            // Each row gives its title and then its collect text; the number prefix and .mp4 are
            // gone from the titles.
            assertEquals(Arrays.asList("汤", "收藏", "面条", "已收藏", "炒饭", "收藏"), texts);

            // Row 0 (汤) toggles on each tap: the first adds a row (1 to 2), the second removes it
            // (2 to 1), and the third adds it again (back to 2).
            TextView collect = list.getChildAt(0).findViewById(R.id.collect);
            collect.performClick();
            shadowOf(getMainLooper()).idle();
            assertEquals("已收藏", collect.getText().toString());
            assertEquals(2, LitePal.findAll(OssFile.class).size());
            collect.performClick();
            shadowOf(getMainLooper()).idle();
            assertEquals("收藏", collect.getText().toString());
            assertEquals(1, LitePal.findAll(OssFile.class).size());
            collect.performClick();
            shadowOf(getMainLooper()).idle();
            assertEquals(2, LitePal.findAll(OssFile.class).size());
            // Row 1 was stored before the screen opened; uncollecting it takes the count from 2 to
            // 1, so rows the screen did not create are found and deleted too.
            list.getChildAt(1).findViewById(R.id.collect).performClick(); // stored before this listing
            shadowOf(getMainLooper()).idle();
            assertEquals(1, LitePal.findAll(OssFile.class).size());

            // Row 2 is 10.炒饭.mp4. The player must get the stripped title and the URL that
            // OssManager builds from the full file id, and that URL must start at the address in
            // the cookmenu.server property.
            list.getChildAt(2).performClick();
            Intent play = started(host);
            assertEquals(SimplePlayer.class.getName(), play.getComponent().getClassName());
            assertEquals("炒饭", play.getStringExtra("title"));
            assertEquals(OssManager.getInstance().getFileUrl(DIR + "10.炒饭.mp4"), play.getStringExtra("url"));
            assertTrue(play.getStringExtra("url").startsWith(System.getProperty("cookmenu.server")));
        } finally {
            main.destroy();
            server.stop();
        }
    }

    @Test
    public void collectedVideosListAndPlay() {
        // No files or server are set up for this test: the listing comes from the two stored rows
        // alone.
        file("1.汤.mp4").save();
        file("3.鱼.mp4").save();
        CollectVideoActivity a = Robolectric.buildActivity(CollectVideoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CollectVideoActivity.class)).setup().get();
        shadowOf(getMainLooper()).idle();
        List<String> texts = TestViews.texts(a);
        assertTrue(texts.containsAll(Arrays.asList("教程收藏", "汤", "鱼")));

        ((RecyclerView) a.findViewById(R.id.recyclerView)).getChildAt(1).performClick();
        // Child 1 is the second saved row (鱼), so its Intent must carry that title and URL.
        Intent play = started(a);
        assertEquals("鱼", play.getStringExtra("title"));
        assertEquals(OssManager.getInstance().getFileUrl(DIR + "3.鱼.mp4"), play.getStringExtra("url"));
    }

    @Test
    public void playerPlaysUrlAndBackLeavesFullScreenFirst() {
        // Every source reports a 1000 ms duration and no preparation delay, so the screen's player
        // can prepare and start without real media.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaPlayer[] media = new ShadowMediaPlayer[1];
        // The create listener keeps the shadow of the MediaPlayer the screen makes, for the source
        // and state checks; the one-element array lets the lambda store it.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> media[0] = shadow);
        AppCompatActivity from = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        String url = "http://127.0.0.1:1/cookmenu/video/1.汤.mp4";
        SimplePlayer.start(from, "汤", url);
        // SimplePlayer.start is checked only through the Intent it starts, and that same Intent
        // builds the player screen.
        ActivityController<SimplePlayer> c = Robolectric.buildActivity(SimplePlayer.class, started(from)).setup();
        shadowOf(getMainLooper()).idle();
        SimplePlayer a = c.get();
        assertTrue(TestViews.texts(a).contains("汤"));
        assertEquals(url, media[0].getSourceUri().toString());
        assertEquals(ShadowMediaPlayer.State.STARTED, media[0].getState());

        NiceVideoPlayer player = a.findViewById(R.id.video_player);
        // The full-screen control is found by its text 全屏. The first back press only leaves full
        // screen and keeps the screen open; the second finishes it.
        TestViews.find(a.getWindow().getDecorView(), "全屏").performClick();
        assertTrue(player.isFullScreen());
        a.onBackPressed();
        assertFalse(player.isFullScreen());
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
        // Destroying the screen must release the media player, which the shadow reports as the END
        // state.
        c.destroy();
        assertEquals(ShadowMediaPlayer.State.END, media[0].getState());
    }
}
