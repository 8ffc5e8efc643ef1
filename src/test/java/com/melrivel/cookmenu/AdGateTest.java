package com.melrivel.cookmenu;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.melrivel.cookmenu.ad.AppConfig;
import com.melrivel.cookmenu.base.BaseActivity;

import cook.book.meight.ad.AdConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** The ad gate: the screen that asked goes on when its ad closes, also when none fills or ads are off. */
@RunWith(RobolectricTestRunner.class)
public class AdGateTest {
    public static class Asking extends BaseActivity {
        int closed;

        @Override
        protected int getLayoutId() {
            return R.layout.activity_start_ui;
        }

        @Override
        protected void initView() {
        }

        @Override
        protected void onAdClosed() {
            closed++;
        }

        void ask() {
            showAd();
        }
    }

    public static class Other extends Asking {
    }

    private final List<ActivityController<?>> screens = new ArrayList<>();

    private <T extends Asking> T open(Class<T> cls) {
        ActivityController<T> controller = Robolectric.buildActivity(cls).setup();
        screens.add(controller);
        return controller.get();
    }

    @After
    public void closeScreensAndTurnAdsOn() {
        screens.forEach(ActivityController::destroy);
        AppConfig.adEnabled = true;
    }

    @Test
    public void withNoAdFilledOnlyTheAskingScreenGoesOn() {
        AdConfig.closeAd = false;
        Asking asking = open(Asking.class);
        Other other = open(Other.class);
        asking.ask();
        assertEquals(0, asking.closed);
        shadowOf(getMainLooper()).idle();
        assertEquals(1, asking.closed);
        assertEquals(0, other.closed);
        other.ask();
        shadowOf(getMainLooper()).idle();
        assertEquals(1, asking.closed);
        assertEquals(1, other.closed);
    }

    @Test
    public void withAdsClosedTheScreenGoesOnAtOnce() {
        AppConfig.adEnabled = false;
        Asking asking = open(Asking.class);
        asking.ask();
        assertEquals(1, asking.closed);
    }
}
