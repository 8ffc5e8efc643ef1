/*
 * Robolectric checks of PrivacyActivity: each type extra from 0 to 2 must load a fixed asset page
 * and show its title, and the top bar button must finish the screen. open runs the activity
 * through setup with the given type.
 */
package com.melrivel.cookmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.melrivel.cookmenu.activty.PrivacyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrivacyActivityTest {
    private PrivacyActivity open(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrivacyActivity.class).putExtra("type", type);
        return Robolectric.buildActivity(PrivacyActivity.class, intent).setup().get();
    }

    @Test
    public void eachTypeLoadsItsPageUnderItsTitle() {
        // Row n holds the expected title and asset file for type n.
        String[][] pages = {{"隐私政策", "privacy_policy.html"}, {"用户协议", "user_agreement.html"}, {"购买须知", "vip.html"}};
        for (int type = 0; type < 3; type++) {
            PrivacyActivity activity = open(type);
            // Robolectric's WebView shadow records the last URL instead of loading it, so the
            // asset path is compared as text.
            assertEquals("file:///android_asset/" + pages[type][1], shadowOf(activity.<android.webkit.WebView>findViewById(R.id.webView)).getLastLoadedUrl());
            assertTrue(TestViews.texts(activity).contains(pages[type][0]));
        }
    }

    @Test
    public void backButtonCloses() {
        PrivacyActivity activity = open(0);
        // Clicking the view with id topbar_right_btn must finish the activity.
        activity.findViewById(R.id.topbar_right_btn).performClick();
        assertTrue(activity.isFinishing());
    }
}
