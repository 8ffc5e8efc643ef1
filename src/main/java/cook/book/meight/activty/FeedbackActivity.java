/*
 * Shows a feedback form with three text boxes and a submit button. The generated binding routes
 * taps on the button to onViewClick. That method checks the input on the device and either shows a
 * success toast and closes, or shows a toast saying nothing was entered. The back button finishes
 * the activity.
 */
package cook.book.meight.activty;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.melrivel.cookmenu.R;
import com.melrivel.cookmenu.ad.AdActivity;

public class FeedbackActivity extends AdActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.etContent1)
    EditText etContent1;
    @BindView(R.id.etContent2)
    EditText etContent2;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initView() {
        topBar.setTitle("问题反馈");
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
    }

    @OnClick
    public void onViewClick(View view) {
        if (view.getId() == R.id.btnSubmit) {
            String phone = etContent1.getText().toString();
            String name = etContent.getText().toString();
            String desc = etContent2.getText().toString();
            // The check passes when any one of the three fields has text other than whitespace.
            // For example, a name of "a" alone is enough, while three fields holding only spaces
            // count as empty.
            if (!phone.trim().isEmpty() || !name.trim().isEmpty() || !desc.trim().isEmpty()) {
                Toast.makeText(activity, "提交成功", Toast.LENGTH_SHORT).show();
                finish();
            } else {
                Toast.makeText(activity, "未输入内容", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void onBackClick(View view) {
        finish();
    }
}
