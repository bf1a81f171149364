/*
 * Rounded-rectangle drawable with a glowing, rotatable sweep-gradient border around a solid fill.
 * draw strokes a blurred gradient outline outside the rectangle, then fills the interior with
 * color. rotationAngle turns the gradient and setAlpha scales both passes. The animator, running
 * and duration fields are not used by the code here.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.graphics.drawable.Drawable;
import kotlin.jvm.internal.Intrinsics;

public final class SpinnerDrawable extends Drawable
{
    public static final int DEFAULT_ALPHA = 0;

    public final Paint paint;
    public final Matrix matrix;
    public ValueAnimator animator;
    public float rotationAngle;
    public int color;
    public boolean running;
    public int[] colors;
    public float[] positions;
    public float strokeWidth;
    public float blurRadius;
    public long duration;
    public float cornerRadius;
    private int alpha = 255;

    public SpinnerDrawable() {
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setDither(true);
        this.paint = paint;
        this.matrix = new Matrix();
        // First and last colors match so the sweep gradient wraps around without a visible seam.
        this.colors = new int[] { Color.parseColor("#FFD163"), Color.parseColor("#5AC5FF"), Color.parseColor("#63ABFF"), Color.parseColor("#7D7AFC"), Color.parseColor("#FFD163") };
        this.positions = new float[] { 0.0f, 0.25f, 0.5f, 0.75f, 1.0f };
        this.strokeWidth = 16.0f;
        this.cornerRadius = 48.0f;
        this.blurRadius = 32.0f;
        this.duration = 2000L;
    }

    @Override
    public final void draw(final Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        final Rect bounds = this.getBounds();
        Intrinsics.checkNotNullExpressionValue(bounds, "getBounds(...)");
        final RectF rectF = new RectF(bounds);
        // Insetting by stroke plus blur keeps the glow inside the bounds. With the defaults, 16 +
        // 32 = 48 pixels per side.
        rectF.inset(this.strokeWidth + this.blurRadius, this.strokeWidth + this.blurRadius);
        final Paint paint = this.paint;
        paint.setStyle(Paint.Style.STROKE);
        // Black carries the drawable's alpha. The shader supplies the actual colors.
        paint.setColor(Color.BLACK);
        paint.setAlpha(this.alpha);
        paint.setShader(new SweepGradient(rectF.centerX(), rectF.centerY(), this.colors, this.positions));
        final Matrix matrix = this.matrix;
        matrix.setRotate(this.rotationAngle, rectF.centerX(), rectF.centerY());
        // Rotation is about the rectangle's center, then the shader matrix is scaled by the rect's
        // width and height about that same center.
        matrix.postScale(rectF.width(), rectF.height(), rectF.centerX(), rectF.centerY());
        paint.getShader().setLocalMatrix(matrix);
        // The stroke straddles the path and the clip below hides the inner half, so doubling it
        // leaves strokeWidth visible outside.
        paint.setStrokeWidth(this.strokeWidth * 2);
        // SOLID blur keeps the stroke opaque and adds a soft glow outside it.
        paint.setMaskFilter(new BlurMaskFilter(this.blurRadius, BlurMaskFilter.Blur.SOLID));
        // Save and restore confine the clip-out to the border pass, so the fill below can paint
        // the interior.
        final int save = canvas.save();
        try {
            final Path path = new Path();
            path.addRoundRect(rectF, this.cornerRadius, this.cornerRadius, Path.Direction.CW);
            canvas.clipOutPath(path);
            canvas.drawRoundRect(rectF, this.cornerRadius, this.cornerRadius, this.paint);
        } finally {
            canvas.restoreToCount(save);
        }
        final Paint paint2 = this.paint;
        paint2.setMaskFilter(null);
        paint2.setShader(null);
        paint2.setColor(this.color);
        // The fill color's own alpha is scaled by the drawable alpha. Example: color alpha 128
        // with drawable alpha 128 gives 128 * 128 / 255 = 64.
        paint2.setAlpha(Color.alpha(this.color) * this.alpha / 255);
        paint2.setStyle(Paint.Style.FILL);
        canvas.drawRoundRect(rectF, this.cornerRadius, this.cornerRadius, paint2);
    }

    @Override
    public final int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT, matching the blurred, partly transparent output.
        return -3;
    }

    @Override
    public final void setAlpha(final int n) {
        this.alpha = n;
    }

    @Override
    public final void setColorFilter(final ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
    }
}
