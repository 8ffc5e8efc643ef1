/*
 * All state lives in a scroll offset that gestures and the scroller change and onLayout applies.
 * Each change requests a layout, which rebuilds the children when the data changed, clamps the
 * offset, measures every child at full height and places the children left to right, shifted by
 * the offset. Every adapter item gets a view at once, with no recycling. While a fling or a
 * scrollToOffset animation runs, each layout posts another, which drives the animation frame by
 * frame.
 */
package com.melrivel.cookmenu.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

/**
 * A horizontal list: the adapter's views side by side, scrolled by drag, fling or
 * scrollToOffset; a tap on a child reports it to the item click listener.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {
    private ListAdapter adapter;
    private int selection;
    /**
     * Pixels scrolled from the start, kept within 0..maxOffset by onLayout.
     */
    private int offset;
    /**
     * Total child width minus view width, at least 0; computed in onLayout and used as the fling
     * bound.
     */
    private int maxOffset;
    /**
     * Starts true so the first layout builds the children; set again by the observer and by
     * setAdapter.
     */
    private boolean dataChanged = true;
    private final Scroller scroller;
    private final GestureDetector gesture;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            dataChanged = true;
            requestLayout();
        }
    };

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        gesture = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Touching down stops a running fling, so a tap or drag starts from where the
                // content stands.
                scroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // dx is the previous finger X minus the current one, so dragging left gives a
                // positive dx and moves the content left; clamping waits for onLayout.
                offset += (int) dx;
                requestLayout();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                // The velocity is negated because a leftward fling, with negative vx, must raise
                // the offset; the bounds are 0..maxOffset.
                scroller.fling(offset, 0, (int) -vx, 0, 0, maxOffset, 0, 0);
                requestLayout();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    if (e.getX() >= child.getLeft() && e.getX() < child.getRight()) {
                        // The child index equals the adapter position because onLayout adds one
                        // child per item in order. Only X is compared, since each child spans the
                        // full height.
                        performItemClick(child, i, adapter.getItemId(i));
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        adapter.registerDataSetObserver(observer);
        // A new adapter starts from the left edge, and its children are rebuilt on the next
        // layout.
        offset = 0;
        dataChanged = true;
        requestLayout();
    }

    @Override
    public View getSelectedView() {
        return getChildAt(selection);
    }

    @Override
    public void setSelection(int position) {
        selection = position;
    }

    public void scrollToOffset(int x) {
        scroller.forceFinished(true);
        // Animates from the current offset by the difference; an x outside 0..maxOffset is clamped
        // during layout.
        scroller.startScroll(offset, 0, x - offset, 0);
        requestLayout();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gesture.onTouchEvent(event);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (adapter == null) {
            return;
        }
        if (dataChanged) {
            removeAllViewsInLayout();
            for (int i = 0; i < adapter.getCount(); i++) {
                View child = adapter.getView(i, null, this);
                LayoutParams lp = child.getLayoutParams();
                // Children without layout params measure to their content width and take the full
                // height.
                addViewInLayout(child, -1, lp != null ? lp : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT), true);
            }
            dataChanged = false;
        }
        // Advances a running animation to the current frame; the result is clamped below like a
        // drag.
        if (scroller.computeScrollOffset()) {
            offset = scroller.getCurrX();
        }
        int height = bottom - top;
        int width = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = child.getLayoutParams();
            // Only a positive width is exact; match_parent and wrap_content both measure
            // unbounded, so those children take their content width.
            int ws = lp.width > 0 ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            child.measure(ws, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            width += child.getMeasuredWidth();
        }
        // Five children of 100 px in a 300 px view give width 500 and maxOffset 200, so an offset
        // of 250 is clamped to 200.
        maxOffset = Math.max(0, width - (right - left));
        offset = Math.max(0, Math.min(offset, maxOffset));
        int x = -offset;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(x, 0, x + child.getMeasuredWidth(), height);
            x += child.getMeasuredWidth();
        }
        if (!scroller.isFinished()) {
            // Posting, rather than calling requestLayout inside layout, queues the next frame of
            // the animation.
            post(this::requestLayout);
        }
    }
}
