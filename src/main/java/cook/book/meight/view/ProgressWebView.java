/*
 * A WebView that hosts a thin child progress bar. The bar is sized in the constructor and driven
 * by a WebChromeClient installed there.
 */
package cook.book.meight.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * A WebView with a thin ProgressView along its top edge that follows the page load and hides when
 * the load is done.
 */
public class ProgressWebView extends WebView {
    private final ProgressView progressView;

    public ProgressWebView(Context context) {
        this(context, null);
    }

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressView = new ProgressView(context);
        // Three dp in pixels, truncated, e.g. 9 px at density 3.
        int height = (int) (3 * context.getResources().getDisplayMetrics().density);
        // Uses WebView's own absolute LayoutParams, placing the bar at x 0, y 0 across the full
        // width.
        progressView.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height, 0, 0));
        addView(progressView);
        // If a caller later calls setWebChromeClient, this client is replaced and the bar stops
        // updating.
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar hides at 100, and any lower value, such as a new load starting, shows it
                // again.
                progressView.setVisibility(newProgress >= 100 ? GONE : VISIBLE);
                progressView.setProgress(newProgress);
                super.onProgressChanged(view, newProgress);
            }
        });
    }
}
