package com.hihonor.feed.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

/**
 * Footer of DZStickyNavLayouts' horizontal pull: a rounded bar that grows with the pull
 * (setRefresh adds the pulled distance) and goes back to nothing on release.
 */
public class AnimatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bar = new RectF();
    private int pulled = 0;

    public AnimatorView(Context context) {
        super(context);
        paint.setColor(Color.LTGRAY);
    }

    public void setRefresh(int offset) {
        pulled = Math.max(0, pulled + Math.abs(offset));
        invalidate();
    }

    public void setRelease() {
        pulled = 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = Math.min(pulled, getWidth());
        if (width <= 0f) {
            return;
        }
        float radius = getHeight() / 8f;
        float top = getHeight() / 2f - radius;
        bar.set(0f, top, width, top + 2 * radius);
        canvas.drawRoundRect(bar, radius, radius, paint);
    }
}
