/*
 * Draws a glowing border: a blurred sweep-gradient fill around a rounded rectangle, with the
 * inside of the rectangle clipped away so only the halo shows. updateShader builds the shader,
 * rotation matrix and blur into one Paint, and it runs on every bounds change and through
 * applyConfig. draw only clips and paints. rotation is read when the shader is rebuilt, so a new
 * angle shows only after updateShader runs again.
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
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.graphics.drawable.Drawable;
import kotlin.jvm.internal.Intrinsics;

public final class GlowBorderDrawable extends Drawable {
    public float[] positions;
    public int[] colors;
    public ValueAnimator animator;
    public float rotation;
    public final BlurMaskFilter.Blur blurStyle;

    public float strokeWidth;
    public float cornerRadius;
    public float blurRadius;
    public final long durationMs;

    public final Paint paint;
    public final Matrix matrix;
    public static final int FLAG_NONE = 0;
    public boolean animating;
    /** Right-to-left layouts turn the sweep the other way (GradientBorderView reads it when it builds the animator). */
    public boolean isRtl;

    public GlowBorderDrawable() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setDither(true);
        this.paint = paint;
        this.matrix = new Matrix();
        this.blurStyle = BlurMaskFilter.Blur.NORMAL;
        // The colour array and the positions below must stay the same length, because
        // SweepGradient rejects mismatched arrays. The first entry and the last two are the same
        // colour string, so the sweep joins without a seam at its start angle.
        this.colors = new int[]{
                Color.parseColor("#7EC8FF"),
                Color.parseColor("#6DAAFF"),
                Color.parseColor("#D5A2FF"),
                Color.parseColor("#FFD777"),
                Color.parseColor("#FF8FA5"),
                Color.parseColor("#7EC8FF"),
                Color.parseColor("#7EC8FF")
        };
        this.positions = new float[]{0.0f, 0.18f, 0.4f, 0.63f, 0.73f, 0.84f, 1.0f};
        this.strokeWidth = 16.0f;
        this.cornerRadius = 48.0f;
        this.blurRadius = 32.0f;
        this.durationMs = 5000L;
    }

    public final void updateShader() {
        Rect bounds = getBounds();
        Intrinsics.checkNotNullExpressionValue(bounds, "getBounds(...)");
        RectF rectF = new RectF(bounds);
        // The inset leaves room for the stroke and the blur inside the bounds. With bounds
        // 400×200, stroke 16 and blur 32, the rect is inset by 48 on each side, giving 304×104.
        rectF.inset(this.strokeWidth + this.blurRadius, this.strokeWidth + this.blurRadius);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setColor(Color.BLACK);
        this.paint.setShader(new SweepGradient(rectF.centerX(), rectF.centerY(), this.colors, this.positions));
        this.matrix.setRotate(this.rotation, rectF.centerX(), rectF.centerY());
        this.matrix.postScale(rectF.width(), rectF.height(), rectF.centerX(), rectF.centerY());
        this.paint.getShader().setLocalMatrix(this.matrix);
        this.paint.setStrokeWidth(this.strokeWidth * 2);
        this.paint.setMaskFilter(new BlurMaskFilter(this.blurRadius, this.blurStyle));
    }

    /**
     * Applies the colours, positions and sizes set on the fields (GradientBorderView sets them all,
     * then calls this once): the shader is rebuilt when there are bounds, and the drawable redrawn.
     */
    public final void applyConfig() {
        // Without bounds the inset rect would be empty or negative, so building the shader is left
        // to onBoundsChange.
        if (!getBounds().isEmpty()) {
            updateShader();
        }
        invalidateSelf();
    }

    @Override
    public final void draw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Rect bounds = getBounds();
        Intrinsics.checkNotNullExpressionValue(bounds, "getBounds(...)");
        RectF rectF = new RectF(bounds);
        rectF.inset(this.strokeWidth + this.blurRadius, this.strokeWidth + this.blurRadius);
        int save = canvas.save();
        try {
            Path path = new Path();
            float cornerRadius = this.cornerRadius;
            path.addRoundRect(rectF, cornerRadius, cornerRadius, Path.Direction.CW);
            // Clipping out the rounded rect keeps the fill off the area inside it. Only the part
            // that the blur mask spreads beyond the rect's edge reaches the canvas.
            canvas.clipOutPath(path);
            float cornerRadius2 = this.cornerRadius;
            canvas.drawRoundRect(rectF, cornerRadius2, cornerRadius2, this.paint);
        } finally {
            // Restoring to the saved count removes the clip even if drawing throws.
            canvas.restoreToCount(save);
        }
    }

    @Override
    public final int getOpacity() {
        // The blurred halo fades through partial alpha, so the result is reported as translucent.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public final void onBoundsChange(Rect bounds) {
        Intrinsics.checkNotNullParameter(bounds, "bounds");
        updateShader();
    }

    @Override
    public final void setAlpha(int i) {
        this.paint.setAlpha(i);
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
    }
}
