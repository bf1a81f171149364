/*
 * Draws a row of filled circles, one for each entry in values, placed along the width in
 * proportion to each value over maxValue. Circles are centred vertically with a radius of half the
 * bounds height. The usable span is the width minus the padding on both sides, and right-to-left
 * layouts mirror the positions.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.hihonor.search.R;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

public final class DotIndicatorDrawable extends Drawable {
    public final Paint dotPaint;
    public final boolean isRtl;
    public final float padding;
    /**
     * Nothing is drawn while this is 0 or negative, which also keeps the division in draw from
     * using a zero divisor.
     */
    public long maxValue = 0;
    public final ArrayList<Long> values = new ArrayList<>();

    public DotIndicatorDrawable(Context context, float f) {
        this.padding = f;
        this.isRtl = ViewUtils2.isRtl(context);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(context.getResources().getColor(R.color.magic_color_primary_dark));
        paint.setDither(true);
        this.dotPaint = paint;
    }

    @Override // android.graphics.drawable.Drawable
    public final void draw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        if (this.maxValue <= 0) {
            return;
        }
        float fHeight = getBounds().height() / 2.0f;
        float fWidth = (getBounds().width() - (2 * this.padding)) / 1.0f;
        float fWidth2 = getBounds().width() - this.padding;
        Iterator<Long> it = this.values.iterator();
        while (true) {
            if (!it.hasNext()) {
                return;
            }
            long jLongValue = ((Number) it.next()).longValue();
            // Values are clamped into 0..maxValue so circles stay within the padded span. Example:
            // width 200, padding 10, maxValue 100 and value 50 give a span of 180 and an offset of
            // 90, so the centre is at x 100 in either direction; value 0 lands at x 10, or at x
            // 190 right to left.
            if (jLongValue < 0) {
                jLongValue = 0;
            } else {
                long j = this.maxValue;
                if (jLongValue > j) {
                    jLongValue = j;
                }
            }
            float f = (((float) jLongValue) * fWidth) / ((float) this.maxValue);
            canvas.drawCircle(this.isRtl ? fWidth2 - f : f + this.padding, fHeight, fHeight, this.dotPaint);
        }
    }

    /**
     * Bounds are read again on every draw, so a bounds change needs no extra work here.
     */
    @Override // android.graphics.drawable.Drawable
    public final void onBoundsChange(Rect bounds) {
        Intrinsics.checkNotNullParameter(bounds, "bounds");
    }

    @Override // android.graphics.drawable.Drawable
    public final void setAlpha(int i) {
    }

    @Override // android.graphics.drawable.Drawable
    public final void setColorFilter(ColorFilter colorFilter) {
    }

    @Override // android.graphics.drawable.Drawable
    public final int getOpacity() {
        // Reported as translucent, so the view behind is always drawn.
        return PixelFormat.TRANSLUCENT;
    }
}
