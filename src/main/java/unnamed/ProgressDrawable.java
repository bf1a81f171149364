package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import com.hihonor.search.R;

/**
 * The AI video row's play-progress bar (AiVideoHolder's progressBar background): a rounded bar
 * filled in proportion to progress / duration, both in whole seconds, beside DotIndicatorDrawable
 * (the timeline dots drawn over the same track with the same padding). Draws nothing while
 * duration is not positive.
 */
public final class ProgressDrawable extends Drawable {
    public final Paint barPaint;
    public final boolean isRtl;
    public final float padding;
    public long progress = 0;
    public long duration = 0;

    public ProgressDrawable(Context context, float f) {
        this.padding = f;
        this.isRtl = ViewUtils2.isRtl(context);
        Paint paint = new Paint(1);
        paint.setColor(context.getResources().getColor(R.color.magic_color_primary_dark));
        paint.setDither(true);
        this.barPaint = paint;
    }

    @Override // android.graphics.drawable.Drawable
    public final void draw(Canvas canvas) {
        if (this.duration <= 0) {
            return;
        }
        long value = Math.max(0, Math.min(this.progress, this.duration));
        float height = getBounds().height();
        float track = getBounds().width() - (2 * this.padding);
        float filled = (((float) value) * track) / ((float) this.duration);
        float radius = height / 2.0f;
        // In RTL the bar grows from the right edge, as the dots mirror.
        float left = this.isRtl ? getBounds().width() - this.padding - filled : this.padding;
        canvas.drawRoundRect(left, 0f, left + filled, height, radius, radius, this.barPaint);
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
