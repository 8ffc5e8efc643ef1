/*
 * Draws a horizontal bar that fills from the left edge to a percentage of the view's width in a
 * solid paint colour. onSizeChanged caches the size, setProgress stores the percentage and asks
 * for a redraw, and onDraw combines the two into one rectangle.
 */
package cook.book.meight.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class ProgressView extends View {

    private int width;
    private int height;
    /**
     * Percent of the width to fill. It is not clamped, so values above 100 reach past the right
     * edge.
     */
    private int progress;

    private Paint paint;

    public ProgressView(Context context) {
        this(context, null);
    }

    public ProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setDither(true);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(10);
        paint.setColor(Color.RED);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Multiplying before dividing keeps the integer math exact enough: width 300 and progress
        // 45 give 13500 / 100 = 135 px, whereas 45 / 100 first would give 0.
        canvas.drawRect(0, 0, width * progress / 100, height, paint);
        super.onDraw(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        width = w;
        height = h;
        super.onSizeChanged(w, h, oldw, oldh);
    }

    public void setColor(int color) {
        // Does not invalidate, so the new colour only appears on the next redraw, such as the one
        // after the next setProgress.
        paint.setColor(color);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }
}
