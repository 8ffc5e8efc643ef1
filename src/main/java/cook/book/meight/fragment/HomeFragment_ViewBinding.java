/*
 * Wires HomeFragment's views once its layout is inflated: it looks up the two lists and the banner
 * container, then routes clicks on the two more buttons to target.onClick. Each findRequiredView
 * call throws IllegalStateException naming the field or method when an id is missing, so the
 * layout and this binding must share the same ids.
 */
package cook.book.meight.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrivel.cookmenu.R;

public class HomeFragment_ViewBinding implements Unbinder {
    @UiThread
    public HomeFragment_ViewBinding(final HomeFragment target, View view) {
        target.rv1 = Utils.findRequiredViewAsType(view, R.id.rv1, "field 'rv1'", RecyclerView.class);
        target.rv2 = Utils.findRequiredViewAsType(view, R.id.rv2, "field 'rv2'", RecyclerView.class);
        target.fl = Utils.findRequiredViewAsType(view, R.id.fl, "field 'fl'", FrameLayout.class);


        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a double tap leads to a single showAd.
        Utils.findRequiredView(view, R.id.more1, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {target.onClick(clickedView);}
        });

        Utils.findRequiredView(view, R.id.more2, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {target.onClick(clickedView);}
        });
    }

    @Override
    public void unbind() {
    }
}
