/*
 * Shows a modal consent dialog whose message has two bracketed titles that open PrivacyActivity
 * when tapped. showIfFirstLaunch reads a "first" flag from the LuckyPrivacy preferences and shows
 * the dialog only while that flag is unset or true. Agreeing stores false, so later calls skip the
 * dialog, while declining stores nothing and the dialog comes back on the next call. Both buttons
 * report to the PrivacyListener and then dismiss. initViews builds the message text first, and
 * setAgreementText then replaces it with spans that set the final look.
 */
package cook.book.meight.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.melrivel.cookmenu.R;

import com.melrivel.cookmenu.activty.PrivacyActivity;

public class PrivacyDialog extends Dialog {

    private ImageView positiveButton;
    private ImageView negativeButton;
    private TextView messageView;
    /**
     * Must not be null, because both button handlers call it without a check.
     */
    public PrivacyListener listener;

    public PrivacyDialog(@NonNull Context context, PrivacyListener listener) {
        super(context, R.style.CustomDialog);
        this.listener = listener;
    }

    private void bindClickListeners() {
        positiveButton.setOnClickListener(view -> onPositiveClick(view));
        negativeButton.setOnClickListener(view -> onNegativeClick(view));
    }

    private void initViews() {
        // These ids come from dialog_privacy, so the lookups only find views after setContentView
        // has run in onCreate.
        negativeButton = findViewById(R.id.negtive);
        positiveButton = findViewById(R.id.positive);
        messageView = findViewById(R.id.message);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        String preMessage = "请您先阅读并了解《用户协议》和《隐私政策》我们将严格按照上述协议为您提供服务，保护您的信息安全，点击“同意”即表示您已阅读并同意全部条款，可以继续使用我们的产品和服务。";
        builder.append(preMessage);

        ClickableSpan agreementSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                PrivacyActivity.start(getContext(), 1);
            }
        };
        ClickableSpan privacySpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                PrivacyActivity.start(getContext(), 0);
            }
        };
        // Offsets 9–13 and 16–20 cover exactly the four characters inside the first and second 《》
        // brackets: 《 is at index 8, the title at 9 to 12 and 》 at 13, and the end index is
        // exclusive. Editing preMessage before those points shifts the ranges.
        builder.setSpan(agreementSpan, 9, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(privacySpan, 16, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        messageView.setText(builder);

        // These colour the same two ranges; setText is called again below so that the displayed
        // text carries them.
        ForegroundColorSpan agreementColorSpan = new ForegroundColorSpan(Color.parseColor("#7A46FF"));
        ForegroundColorSpan privacyColorSpan = new ForegroundColorSpan(Color.parseColor("#7A46FF"));
        builder.setSpan(agreementColorSpan, 9, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(privacyColorSpan, 16, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod makes taps on a ClickableSpan reach its onClick; without it the spans
        // would only draw.
        messageView.setMovementMethod(LinkMovementMethod.getInstance());
        messageView.setText(builder);
    }

    private void onPositiveClick(View view) {
        // apply writes to disk later, but the in-memory value is false at once, so a
        // showIfFirstLaunch call right after this already skips the dialog.
        getContext().getSharedPreferences("LuckyPrivacy", Context.MODE_PRIVATE).edit().putBoolean("first", false).apply();
        listener.onAgree();
        dismiss();
    }

    private void onNegativeClick(View view) {
        // Nothing is stored, so showIfFirstLaunch shows the dialog again on its next call.
        listener.onDisagree();
        dismiss();
    }

    private void setAgreementText() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        String preMessage = "请您先阅读并了解《用户协议》和《隐私政策》我们将严格按照上述协议为您提供服务，保护您的信息安全，点击“同意”即表示您已阅读并同意全部条款，可以继续使用我们的产品和服务。";
        builder.append(preMessage);

        ClickableSpan agreementSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                PrivacyActivity.start(getContext(), 1);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint paint) {
                paint.setColor(Color.parseColor("#FD7B7F"));
                paint.setUnderlineText(false);
                paint.clearShadowLayer();
            }
        };
        ClickableSpan privacySpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                PrivacyActivity.start(getContext(), 0);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint paint) {
                paint.setColor(Color.parseColor("#FD7B7F"));
                paint.setUnderlineText(false);
                paint.clearShadowLayer();
            }
        };
        builder.setSpan(agreementSpan, 9, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(privacySpan, 16, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        messageView.setMovementMethod(LinkMovementMethod.getInstance());
        messageView.setText(builder);
    }

    /**
     * Returns true when the dialog was shown, so the caller can wait for the listener; false means
     * agreement was stored earlier.
     */
    public static boolean showIfFirstLaunch(Context context, PrivacyListener listener) {
        boolean first = context.getSharedPreferences("LuckyPrivacy", Context.MODE_PRIVATE).getBoolean("first", true);
        if (first) {
            new PrivacyDialog(context, listener).show();
        }
        return first;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_privacy);
        // Neither the back key nor a tap outside closes the dialog, which leaves the two buttons
        // here as the way to close it.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        initViews();
        // Replaces the text set by initViews with the version whose spans draw their own colour.
        setAgreementText();
        bindClickListeners();
    }

    @Override
    public void show() {
        // Dialog.show runs onCreate on first use, so messageView exists by this point; the text is
        // set again on every show.
        super.show();
        setAgreementText();
    }

    public interface PrivacyListener {
        void onAgree();

        void onDisagree();
    }
}
