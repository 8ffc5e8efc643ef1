/*
 * A panel that inflates a tip text, a progress bar and a round button, and switches among three
 * states: loading (tip and spinner), plain tip (tip only) and permission prompt (tip and button).
 * Each show method makes the whole view visible and sets every child's visibility explicitly, so
 * the states can be switched in any order; hide only sets this view GONE. All child lookups go
 * through findCachedView, which memoises findViewById, and the colour and listener setters style
 * the same three children.
 */
package com.melrivel.pickmedialib.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.melrivel.pickmedialib.R;

import java.util.HashMap;

public final class LoadingView extends ConstraintLayout {
    /**
     * Lazily created map from boxed view id to child view; null until the first lookup.
     */
    private HashMap viewCache;

    public LoadingView(Context context) {
        super(context);
        this.inflateLayout();
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.inflateLayout();
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.inflateLayout();
    }

    /**
     * Every constructor calls this; attaching to this layout lets findViewById on this view reach
     * the inflated children.
     */
    private void inflateLayout() {
        LayoutInflater inflater = LayoutInflater.from(this.getContext());
        inflater.inflate(R.layout.media_picker_loading, this, true);
    }

    // Looks up a child view by id, caching the result for later calls.
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // An id whose earlier lookup found nothing is stored as null, so get returns null and
        // findViewById runs again on every later call.
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    public final void hide() {
        this.setVisibility(GONE);
    }

    public final void showLoading() {
        // Default fixed tip text; the loading state is otherwise identical to showLoadingTip.
        this.showLoadingTip("正在加载");
    }

    /**
     * Loading state: tip and spinner shown, button hidden.
     */
    public final void showLoadingTip(String tip) {
        // Each child gets an explicit visibility, so coming from the permission prompt leaves no
        // stale button showing.
        this.setVisibility(VISIBLE);
        TextView tipView = (TextView) this.findCachedView(R.id.mediaPicker_tip);
        tipView.setText(tip);
        tipView.setVisibility(VISIBLE);
        ProgressBar progress = (ProgressBar) this.findCachedView(R.id.mediaPicker_progress);
        progress.setVisibility(VISIBLE);
        QMUIRoundButton button = (QMUIRoundButton) this.findCachedView(R.id.mediaPicker_btn);
        button.setVisibility(GONE);
    }

    public final void showPermissionError() {
        // Fixed tip and button label; the button does nothing until setBtnClickListener wires it.
        this.showPermissionPrompt("无法访问本地存储", "去授权");
    }

    public final void showTip(String tip) {
        this.setVisibility(VISIBLE);
        TextView tipView = (TextView) this.findCachedView(R.id.mediaPicker_tip);
        tipView.setText(tip);
        tipView.setVisibility(VISIBLE);
        ProgressBar progress = (ProgressBar) this.findCachedView(R.id.mediaPicker_progress);
        // Text-only state: spinner and button are both hidden.
        progress.setVisibility(GONE);
        QMUIRoundButton button = (QMUIRoundButton) this.findCachedView(R.id.mediaPicker_btn);
        button.setVisibility(GONE);
    }

    /**
     * Prompt state: tip and labelled button shown, spinner hidden; the click action comes from
     * setBtnClickListener.
     */
    public final void showPermissionPrompt(String tip, String btn) {
        this.setVisibility(VISIBLE);
        TextView tipView = (TextView) this.findCachedView(R.id.mediaPicker_tip);
        tipView.setText(tip);
        tipView.setVisibility(VISIBLE);
        QMUIRoundButton button = (QMUIRoundButton) this.findCachedView(R.id.mediaPicker_btn);
        button.setText(btn);
        button.setVisibility(VISIBLE);
        ProgressBar progress = (ProgressBar) this.findCachedView(R.id.mediaPicker_progress);
        progress.setVisibility(GONE);
    }

    /**
     * The listener stays on the button across state changes, since the show methods change only
     * text and visibility.
     */
    public final void setBtnClickListener(OnClickListener listener) {
        QMUIRoundButton button = (QMUIRoundButton) this.findCachedView(R.id.mediaPicker_btn);
        button.setOnClickListener(listener);
    }

    public final void setPermissionBtnBorderColor(int color) {
        QMUIRoundButton button = (QMUIRoundButton) this.findCachedView(R.id.mediaPicker_btn);
        // A single-colour ColorStateList, so the border is the same in every button state.
        button.setStrokeColors(ColorStateList.valueOf(color));
    }

    public final void setPermissionBtnColor(int color) {
        QMUIRoundButton button = (QMUIRoundButton) this.findCachedView(R.id.mediaPicker_btn);
        button.setTextColor(color);
    }

    public final void setProgressColor(int color) {
        ProgressBar progress = (ProgressBar) this.findCachedView(R.id.mediaPicker_progress);
        // Tints only the indeterminate drawable; a determinate progress drawable keeps its own
        // colour.
        progress.setIndeterminateTintList(ColorStateList.valueOf(color));
    }

    public final void setTipColor(int color) {
        TextView tip = (TextView) this.findCachedView(R.id.mediaPicker_tip);
        tip.setTextColor(color);
    }
}
