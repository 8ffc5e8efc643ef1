package com.melrivel.cookmenu.cook;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.pullLayout.QMUIPullLayout;

import com.melrivel.cookmenu.TestViews;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.server.TestServer;

/** Base of the cook screens' tests: a server answering from files the test writes, and waits. */
public abstract class CookTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private TestServer server;
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = TestServer.start(tmp.getRoot());
    }

    /** Destroys the screens a test opened, so they leave the app's event bus. */
    @After
    public void stopServer() {
        for (ActivityController<?> c : opened) c.destroy();
        server.stop();
    }

    protected static String food(String id, String title) {
        return "{\"id\":\"" + id + "\",\"title\":\"" + title + "\",\"imgurl\":\"\"}";
    }

    protected <T extends Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent == null ? new Intent(RuntimeEnvironment.getApplication(), cls) : intent).setup();
        opened.add(c);
        return c.get();
    }

    /** A tap, then idle: ButterKnife's debouncer re-enables clicks (app-wide) by a posted task. */
    protected static void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger's tap at (x, y) of the view, for views that read touches rather than clicks. */
    protected static void touch(View v, float x, float y) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** A finger dragging the list dy past its end (dy < 0: down from the top), then letting go. */
    protected static void pull(QMUIPullLayout pull, RecyclerView list, int dy) {
        pull.onStartNestedScroll(list, list, ViewCompat.SCROLL_AXIS_VERTICAL, ViewCompat.TYPE_TOUCH);
        pull.onNestedScrollAccepted(list, list, ViewCompat.SCROLL_AXIS_VERTICAL, ViewCompat.TYPE_TOUCH);
        for (int i = 0; i < 5; i++) pull.onNestedScroll(list, 0, 0, 0, dy / 5, ViewCompat.TYPE_TOUCH, new int[2]);
        pull.onStopNestedScroll(list, ViewCompat.TYPE_TOUCH);
    }

    /** The user leaves the screen and comes back to it. */
    protected void comeBack(Activity a) {
        for (ActivityController<?> c : opened) if (c.get() == a) c.pause().stop().restart().start().resume();
    }

    /** Idles the main looper until the condition holds (network replies arrive on other threads). */
    protected static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of every dialog shown so far (tips dismiss themselves). */
    protected static List<String> tips() {
        List<String> out = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            TestViews.collect(d.getWindow().getDecorView(), out);
        }
        return out;
    }
}
