/*
 * Robolectric tests for this app set's LauncherActivity and the ad config it fetches at startup. A
 * TestServer serves the JSON files put under the temporary root. Each test launches the activity,
 * waits until it has started its next screen and finished, then reads static fields of AdConfig
 * and AdActivity. APP_KEY answers a launch before any app name is set, and OWN_KEY answers
 * launches after ownConfig has set the name cookm. Since AdConfig's fields are static, a test that
 * launches twice sees values carried over between launches.
 */
package cook.book.meight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.melrivel.cookmenu.TestViews.put;

import android.content.Intent;

import com.melrivel.cookmenu.ad.AdActivity;

import cook.book.meight.activty.LauncherActivity;
import cook.book.meight.ad.AdConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.TestServer;

/** The second set's LauncherActivity: the remote ad config it fetches and the rules it applies. */
@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest extends MeightTest {
    private static final String APP_KEY = "m/api/queryConfigByKey/com.melrivel.cookmenu.json";
    private static final String OWN_KEY = "m/api/queryConfigByKey/cookm.json";
    private TestServer server;

    @Before
    public void startServer() throws Exception {
        server = TestServer.start(tmp.getRoot());
        // A marker value, so a test can tell whether a launch overwrote the delay.
        AdActivity.adDelayMillis = 1234;
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Starts the launcher as `am start` would and returns the screen it opens. */
    private Intent launch() throws Exception {
        LauncherActivity activity = start(LauncherActivity.class);
        // Waits until any activity has been started from the application, then requires the
        // launcher itself to be finishing.
        settle(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertTrue(activity.isFinishing());
        return nextStarted();
    }

    private void ownConfig(String fields) throws Exception {
        AdConfig.setAppName("cookm");
        AdConfig.setXiaomi("887");
        // Wraps the given obj fields in a response with code 200, closeAd 0 and vacation 4. In the
        // adMode test, 4 is the value adMode falls back to.
        put(tmp.getRoot(), OWN_KEY, "{\"code\":200,\"closeAd\":0,\"vacation\":4,\"obj\":{" + fields + "}}");
    }

    @Test
    public void firstLaunchStoresTheAppConfigAndOpensMain() throws Exception {
        put(tmp.getRoot(), APP_KEY, "{\"code\":200,\"closeAd\":0,\"vacation\":0,\"obj\":{\"appName\":\"cookm\",\"xiaomi\":\"887\",\"adMode\":\"2\",\"adDelay\":\"5\"}}");
        assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());
        assertEquals("cookm", AdConfig.getKey());
        assertEquals("887", AdConfig.getCodeId());
        assertEquals(2, AdConfig.adMode);
        // adDelay "5" becomes 300000 ms: 5 × 60 × 1000.
        assertEquals(300000, AdActivity.adDelayMillis);
        assertFalse(AdConfig.closeAd);
        assertTrue(AdConfig.showSplash);
    }

    @Test
    public void withoutACodeIdForTheChannelAdsClose() throws Exception {
        // The obj holds a vivo code but no xiaomi entry, which is the one the first test reads
        // back as the code id, so ads close.
        put(tmp.getRoot(), APP_KEY, "{\"code\":200,\"obj\":{\"appName\":\"cookm\",\"vivo\":\"9\"}}");
        assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());
        assertTrue(AdConfig.closeAd);
    }

    @Test
    public void failedRequestsStillOpenMain() throws Exception {
        // Nothing was put, so every request fails, and the launcher still opens main.
        assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void theChannelEntryClosesAdsOnlyWithStatusZero() throws Exception {
        // Status "1" leaves ads on. The second launch with status "0" turns them off.
        ownConfig("\"status\":\"1\",\"xiaomi\":\"2.0\"");
        launch();
        assertFalse(AdConfig.closeAd);
        ownConfig("\"status\":\"0\",\"xiaomi\":\"2.0\"");
        launch();
        assertTrue(AdConfig.closeAd);
    }

    @Test
    public void closeAdIsOnlyRaisedWithAMapAndAssignedWithout() throws Exception {
        // closeAd starts true. With an obj map, the response's closeAd 0 doesn't clear it. Without
        // obj, the 0 is assigned. With obj and closeAd 1 it is raised again, even though code is
        // 500.
        AdConfig.closeAd = true;
        ownConfig("");
        launch();
        assertTrue(AdConfig.closeAd);
        put(tmp.getRoot(), OWN_KEY, "{\"code\":200,\"closeAd\":0}");
        launch();
        assertFalse(AdConfig.closeAd);
        put(tmp.getRoot(), OWN_KEY, "{\"code\":500,\"closeAd\":1,\"obj\":{}}");
        launch();
        assertTrue(AdConfig.closeAd);
    }

    @Test
    public void adModeTakesOneToEightElseTheVacationValue() throws Exception {
        // 9 is outside 1 to 8, so adMode takes the vacation value 4, while 7 is kept as given.
        ownConfig("\"adMode\":\"9\"");
        launch();
        assertEquals(4, AdConfig.adMode);
        ownConfig("\"adMode\":\"7\"");
        launch();
        assertEquals(7, AdConfig.adMode);
    }

    @Test
    public void aBadAdDelayKeepsThePreviousOne() throws Exception {
        // An unparsable delay leaves the marker 1234 set in startServer.
        ownConfig("\"adDelay\":\"soon\"");
        launch();
        assertEquals(1234, AdActivity.adDelayMillis);
    }

    @Test
    public void zolOrModeThreeSkipsTheSplash() throws Exception {
        // zol "1" and adMode 3 each turn the splash off, and adMode 5 turns it back on, so every
        // launch recomputes showSplash.
        ownConfig("\"zol\":\"1\"");
        launch();
        assertFalse(AdConfig.showSplash);
        ownConfig("\"adMode\":\"3\"");
        launch();
        assertFalse(AdConfig.showSplash);
        ownConfig("\"adMode\":\"5\"");
        launch();
        assertTrue(AdConfig.showSplash);
    }
}
