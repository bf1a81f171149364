/*
 * setIndicatorCount and setCurrentIndicator store the state and redraw. onMeasure takes the width
 * it is offered and a 12dp height. onDraw centres a row of dots with radius 3dp, placed 8dp apart.
 */
package com.hihonor.android.support.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Page dots under the support home's entrance menu, as its fragments use it: one dot a page,
 * the current one darker.
 */
public class IndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Density is read once, when the view is constructed.
     */
    private final float density = getResources().getDisplayMetrics().density;
    private int indicatorCount;
    private int currentIndicator;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIndicatorCount(int count) {
        indicatorCount = count;
        requestLayout();
        invalidate();
    }

    public void setCurrentIndicator(int index) {
        currentIndicator = index;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize keeps 12dp unless the spec is exact, or is at-most a smaller size.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (12 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = 3 * density;
        float gap = 8 * density;
        // This centres the span from the first dot centre to the last. For example, with a width
        // of 300px, density 2 and 4 dots, the gap is 16px, the span is 48px and the start is
        // 126px. The centres are then 126, 142, 158 and 174. With a count of zero, no dot is
        // drawn.
        float start = (getWidth() - (indicatorCount - 1) * gap) / 2f;
        for (int i = 0; i < indicatorCount; i++) {
            // An index outside 0 to count-1 leaves every dot light.
            paint.setColor(i == currentIndicator ? Color.DKGRAY : Color.LTGRAY);
            canvas.drawCircle(start + i * gap, getHeight() / 2f, radius, paint);
        }
    }
}
