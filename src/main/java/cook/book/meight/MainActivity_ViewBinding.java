package cook.book.meight;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.b.c;

import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.melrivel.cookmenu.R;

public class MainActivity_ViewBinding implements Unbinder {
    @UiThread
    public MainActivity_ViewBinding(MainActivity activity, View view) {
        activity.viewPager = c.c(view, R.id.pager, "field 'viewPager'", QMUIViewPager.class);
        activity.bannerView = c.c(view, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
        activity.rgMain = c.c(view, R.id.rg_main, "field 'rgMain'", RadioGroup.class);
    }
}
