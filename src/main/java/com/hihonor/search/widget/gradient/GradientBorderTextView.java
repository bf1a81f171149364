/*
 * Draws the normal text first, then strokes a rectangle around the canvas clip bounds. The paint's
 * color and stroke width are never changed here, so it uses Paint's defaults.
 */
package com.hihonor.search.widget.gradient;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.TextView;

public final class GradientBorderTextView extends TextView {
    // The border is stroked, so the text underneath stays visible.
    private final Paint gradientPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    {
        gradientPaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Measured width is 0 until the view has been measured, and in that case the border is
        // skipped.
        int measuredWidth = getMeasuredWidth();
        super.onDraw(canvas);
        if (canvas != null && measuredWidth > 0) {
            Rect rect = new Rect();
            canvas.getClipBounds(rect);
            canvas.drawRect(new RectF(rect), gradientPaint);
        }
    }

    protected GradientBorderTextView() {
        super(null);
    }

    public GradientBorderTextView(Context context) {
        super(context);
    }

    public GradientBorderTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
