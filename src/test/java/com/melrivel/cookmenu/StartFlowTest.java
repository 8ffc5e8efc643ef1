/*
 * Robolectric tests of the start path. StartActivity's dialog must link to both policy pages, move
 * on to LauncherActivity on agree, close on disagree, and be skipped on a later start. The
 * launcher tests serve a JSON config from a temporary folder through a local test server. They run
 * the launcher until it starts another activity, then check the AppConfig flags it set and how
 * often the config was requested.
 */
package com.melrivel.cookmenu;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.melrivel.cookmenu.activty.LauncherActivity;
import com.melrivel.cookmenu.activty.PrivacyActivity;
import com.melrivel.cookmenu.activty.StartActivity;
import com.melrivel.cookmenu.ad.AppConfig;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import stubs.server.TestServer;

/** The first start (agreement dialog) and the launcher (config, splash, main). */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static Activity launch(Class<? extends Activity> cls) {
        // Starts the activity with a MAIN/LAUNCHER intent under the com.melrivel.cookmenu package,
        // as a home-screen launch does.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName("com.melrivel.cookmenu", cls.getName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    @Test
    public void firstStartAsksForAgreementThenLaterStartsSkipIt() {
        Activity start = launch(StartActivity.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView message = dialog.findViewById(R.id.message);
        Spanned text = (Spanned) message.getText();
        String shown = text.toString();
        String[] links = {"隐私政策", "用户协议"};
        for (int type = 0; type < 2; type++) {
            int at = shown.indexOf(links[type]);
            // Clicks the clickable span that covers the first character of each link text, as a
            // tap would.
            text.getSpans(at, at + 1, ClickableSpan.class)[0].onClick(message);
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // page its own click opened.
            Intent page = shadowOf(start).getNextStartedActivity();
            assertEquals(PrivacyActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(type, page.getIntExtra("type", -1));
        }

        dialog.findViewById(R.id.positive).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(LauncherActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        assertTrue(start.isFinishing());

        // The second start finishes straight into the launcher, and the latest dialog is still the
        // first one, so no new dialog was shown.
        Activity again = launch(StartActivity.class);
        assertEquals(LauncherActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());
        assertEquals(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void disagreeingOnlyCloses() {
        Activity start = launch(StartActivity.class);
        // negtive is the button id as spelled in the layout.
        ShadowDialog.getLatestDialog().findViewById(R.id.negtive).performClick();
        assertTrue(start.isFinishing());
        assertNull(shadowOf(start).getNextStartedActivity());
    }

    /**
     * A field, so a test can read the server's recorded requests after runLauncher has stopped it.
     */
    private TestServer server;

    /** Runs the launcher against the server until it opens the next screen. */
    private Intent runLauncher() throws Exception {
        // A fresh server per run serves files from the temporary folder; it is stopped in the
        // finally block even when the launcher throws.
        server = TestServer.start(tmp.getRoot());
        try {
            Activity launcher = launch(LauncherActivity.class);
            // Each of up to 300 rounds sleeps 10 ms so background work can progress, then advances
            // the main looper by 100 ms. The method returns null if no activity starts.
            for (int i = 0; i < 300; i++) {
                Intent next = shadowOf(launcher).getNextStartedActivity();
                if (next != null) {
                    return next;
                }
                Thread.sleep(10);
                shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            return null;
        } finally {
            server.stop();
        }
    }

    private void config(String json) throws Exception {
        // Written under the request path the launcher fetches, which the last test counts.
        Files.write(new File(tmp.getRoot(), "androiADConfig.json").toPath(), json.getBytes("UTF-8"));
    }

    @Test
    public void launcherTakesTheMatchingEntryThenOpensMainWhenNoSplashFills() throws Exception {
        // The flag is preset to the opposite of the expected value, so the assertion shows that
        // the launcher set it. The test expects the uppercase key to match the package name and
        // its xiaomi value "1" to switch the flag on.
        AppConfig.channelSwitch = false;
        config("{\"data\":[{\"key\":\"other\",\"xiaomi\":\"0\"},{\"key\":\"COM.MELRIVEL.COOKMENU\",\"xiaomi\":\"1\"}]}");
        Intent main = runLauncher();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(AppConfig.configLoaded);
        assertTrue(AppConfig.channelSwitch);
    }

    @Test
    public void channelSwitchIsOnOnlyForOneInTheMatchingEntry() throws Exception {
        AppConfig.channelSwitch = true;
        // The matching entry says "2", so the flag must turn off, and the "1" in the other entry
        // must not count.
        config("{\"data\":[{\"key\":\"com.melrivel.cookmenu\",\"xiaomi\":\"2\"},{\"key\":\"other\",\"xiaomi\":\"1\"}]}");
        runLauncher();
        assertFalse(AppConfig.channelSwitch);
    }

    @Test
    public void aFailingServerIsRetriedThenStartupGoesOn() throws Exception {
        // No config file is written here, so each request fails. Four requests mean the first try
        // plus three retries before startup goes on with configLoaded still false.
        AppConfig.configLoaded = false;
        Intent main = runLauncher();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertFalse(AppConfig.configLoaded);
        assertEquals(4, server.requests.stream().filter("/androiADConfig.json"::equals).count());
    }
}
