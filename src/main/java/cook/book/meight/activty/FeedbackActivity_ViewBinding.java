/*
 * Puts FeedbackActivity's top bar and three edit texts into its fields by id and sends clicks on
 * the submit button to onViewClick. Every lookup is required and throws if the view is absent or
 * has another type.
 */
package cook.book.meight.activty;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.melrivel.cookmenu.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
    @UiThread
    public FeedbackActivity_ViewBinding(FeedbackActivity target, View view) {
        target.topBar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        target.etContent = Utils.findRequiredViewAsType(view, R.id.etContent, "field 'etContent'", EditText.class);
        target.etContent1 = Utils.findRequiredViewAsType(view, R.id.etContent1, "field 'etContent1'", EditText.class);
        target.etContent2 = Utils.findRequiredViewAsType(view, R.id.etContent2, "field 'etContent2'", EditText.class);
        // DebouncingOnClickListener ignores further clicks on any debounced view until the main
        // thread runs its next posted task, so a fast double tap calls onViewClick only once.
        Utils.findRequiredView(view,
        R.id.btnSubmit, "method 'onViewClick'").setOnClickListener(new DebouncingOnClickListener(){
                @Override
                public void doClick(View view) {
                    target.onViewClick(view);
                    }
                }
        );
    }

    /**
     * Nothing is released here, so the fields and the click listener stay in place.
     */
    @Override
    public void unbind() {
    }
}
