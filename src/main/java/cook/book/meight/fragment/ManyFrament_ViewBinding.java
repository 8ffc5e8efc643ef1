/*
 * Binds ManyFrament's single list by id once its layout is inflated; the lookup throws if rv1 is
 * missing from the layout.
 */
package cook.book.meight.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrivel.cookmenu.R;

public class ManyFrament_ViewBinding implements Unbinder {
    @UiThread
    public ManyFrament_ViewBinding(final ManyFrament target, View view) {
        target.rv1 = Utils.findRequiredViewAsType(view, R.id.rv1, "field 'rv1'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
