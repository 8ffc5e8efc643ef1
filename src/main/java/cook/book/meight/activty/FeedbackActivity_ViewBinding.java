package cook.book.meight.activty;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.melrivel.cookmenu.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
    /**
     * Binds the top bar and the three text fields by id. Must be called on the UI thread.
     */
    @UiThread
    public FeedbackActivity_ViewBinding(FeedbackActivity target, View view) {
        target.topBar = c.c(view, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        target.etContent = c.c(view, R.id.etContent, "field 'etContent'", EditText.class);
        target.etContent1 = c.c(view, R.id.etContent1, "field 'etContent1'", EditText.class);
        target.etContent2 = c.c(view, R.id.etContent2, "field 'etContent2'", EditText.class);
        // Only btnSubmit is wired to onViewClick here, so clicks from this binding always pass its
        // id check.
        c.b(view,
        R.id.btnSubmit, "method 'onViewClick'").setOnClickListener(new b(){
                @Override
                public void a(View view) {
                    target.onViewClick(view);
                    }
                }
        );
    }
}
