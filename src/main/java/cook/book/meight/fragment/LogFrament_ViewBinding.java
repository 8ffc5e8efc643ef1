/*
 * Binds LogFrament's list, add button and banner container by id once its layout is inflated. Each
 * lookup throws if its id is missing, and the add button's id comes from the appcompat R class, so
 * the layout must use that exact id.
 */
package cook.book.meight.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.melrivel.cookmenu.R;

public class LogFrament_ViewBinding implements Unbinder {
    @UiThread
    public LogFrament_ViewBinding(final LogFrament target, View view) {
        target.list1 = Utils.findRequiredViewAsType(view, R.id.list1, "field 'list1'", RecyclerView.class);
        target.add = Utils.findRequiredViewAsType(view, androidx.appcompat.R.id.add, "field 'add'", QMUIAlphaImageButton.class);
        target.fl = Utils.findRequiredViewAsType(view, R.id.fl, "field 'fl'", FrameLayout.class);
    }

    @Override
    public void unbind() {
    }
}
