/*
 * Binds the splash_container FrameLayout into LauncherActivity.mSplashContainer through
 * findRequiredViewAsType, which throws if the view is missing or of another type; unbind clears
 * nothing.
 */
package cook.book.meight.activty;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrivel.cookmenu.R;

public class LauncherActivity_ViewBinding implements Unbinder {
    @UiThread
    public LauncherActivity_ViewBinding(LauncherActivity target, View source) {
        target.mSplashContainer = Utils.findRequiredViewAsType(source, R.id.splash_container, "field 'mSplashContainer'", FrameLayout.class);
    }

    @Override
    public void unbind() {
    }
}
