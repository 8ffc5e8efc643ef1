/*
 * Shared base for Robolectric screen tests. Before each test it resets the static ad flags; after
 * each test it tears down every activity that start() built. Helpers write rows straight into
 * LitePal's SQLite tables, launch activities by intent, tap radio buttons and list rows, and drive
 * the main looper. start() records each controller in order, so destroyScreens() and last() depend
 * on every activity being launched through it.
 */
package cook.book.meight;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.melrivel.cookmenu.ad.AppConfig;
import com.melrivel.cookmenu.base.BaseActivity;

import cook.book.meight.ad.AdConfig;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Shared setup of the cook.book.meight screen tests: article rows, screens started by intent, the looper. */
public abstract class MeightTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Controllers in the order start() built them. last() reads the newest one and
     * destroyScreens() walks them all.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    /**
     * The ad settings are static, so they are set back before each test so that every test begins
     * with the same ad state whatever an earlier test changed.
     */
    @Before
    public void resetAdState() {
        AdConfig.closeAd = false;
        AdConfig.adMode = 0;
        AdConfig.showSplash = true;
        AppConfig.adEnabled = true;
        BaseActivity.adClassName = null;
    }

    @After
    public void destroyScreens() {
        // Posted work runs first, so nothing queued by the test fires on an activity that is
        // already destroyed.
        idle();
        for (ActivityController<?> c : controllers) {
            c.pause().stop().destroy();
        }
    }

    /** Writes n DataModel rows (ids 1..n, title "文章<id>") and m BabyModel rows ("辅食<id>"). */
    protected static void articles(int n, int m) {
        SQLiteDatabase db = LitePal.getDatabase();
        db.beginTransaction();
        // Both tables are written in one loop. For example, articles(3, 2) writes i = 1..3 as
        // DataModel "文章1".."文章3" and i = 4, 5 as BabyModel "辅食1", "辅食2", since id = i - n.
        for (int i = 1; i <= n + m; i++) {
            ContentValues v = new ContentValues();
            int id = i <= n ? i : i - n;
            v.put("title", (i <= n ? "文章" : "辅食") + id);
            v.put("img", "http://127.0.0.1:1/" + id + ".jpg");
            v.put("content", "<p>正文" + id + "</p>");
            db.insert(i <= n ? "DataModel" : "BabyModel", null, v);
        }
        // Only a transaction marked successful is committed by endTransaction(); without this line
        // every insert would be rolled back.
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    protected <T extends Activity> T start(Class<T> cls, Intent intent) {
        // setClass points the intent's component at cls, so callers can pass an intent holding
        // only extras. setup() runs the activity through create, start, resume and visible.
        ActivityController<T> c = Robolectric.buildActivity(cls, intent.setClass(RuntimeEnvironment.getApplication(), cls));
        controllers.add(c);
        c.setup();
        idle();
        return c.get();
    }

    protected <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent());
    }

    protected ActivityController<?> last() {
        // Throws IndexOutOfBoundsException when no activity has been started in this test.
        return controllers.get(controllers.size() - 1);
    }

    /** The page that the main screen's radio button shows. */
    protected static View page(MainActivity main, int button, Class<? extends Fragment> page) {
        main.<RadioButton>findViewById(button).performClick();
        idle();
        // get() throws NoSuchElementException when no attached fragment is an instance of the page
        // class.
        return main.getSupportFragmentManager().getFragments().stream().filter(page::isInstance).findFirst().get().getView();
    }

    /** A plain activity hosting the page, as any host would. */
    protected AppCompatActivity host(Fragment page) {
        AppCompatActivity activity = start(AppCompatActivity.class);
        // commitNow attaches the fragment at once, so its view exists when the method returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        idle();
        return activity;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the looper (and its clock) until the condition holds, for at most five seconds. */
    protected static void settle(BooleanSupplier done) throws InterruptedException {
        // Each pass sleeps 20 ms of real time so background threads can progress, then advances
        // the looper clock by 100 ms so that delayed posts fire. After 250 passes it returns
        // silently even if done never held, so callers must check the outcome themselves.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    protected static Intent nextStarted() {
        idle();
        // Removes and returns the oldest intent the application has recorded as started, or null
        // if there is none. Each call therefore consumes one launch.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    protected static void tap(RecyclerView list, int position) {
        // A RecyclerView creates view holders only after measure and layout. Only rows that fit in
        // the 4000 px height get holders; any other position returns null and the click throws
        // NullPointerException.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }
}
