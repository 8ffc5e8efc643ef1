// Replacement for QMUI's arch module SwipeBackLayout (module not served): a frame around the
// screen's content; a drag from the left edge past a third of the width finishes the activity.
package com.qmuiteam.qmui.arch;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class SwipeBackLayout extends FrameLayout {
    private boolean mEnableSwipeBack = true;
    private float mDownX = -1;

    public SwipeBackLayout(Context context) {
        super(context);
    }

    public void setEnableSwipeBack(boolean enable) {
        mEnableSwipeBack = enable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = mEnableSwipeBack && ev.getX() < 20 * getResources().getDisplayMetrics().density ? ev.getX() : -1;
        }
        return mDownX >= 0 && ev.getActionMasked() == MotionEvent.ACTION_MOVE && ev.getX() - mDownX > 8;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mDownX < 0) {
            return false;
        }
        View content = getChildAt(0);
        float dx = Math.max(0, ev.getX() - mDownX);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                content.setTranslationX(dx);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDownX = -1;
                // Past a third of the width the activity finishes with the content left where the
                // finger stopped, whereas QMUI's layout first slides the content off screen.
                if (dx > getWidth() / 3f && getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                } else {
                    content.setTranslationX(0);
                }
                break;
        }
        return true;
    }
}
