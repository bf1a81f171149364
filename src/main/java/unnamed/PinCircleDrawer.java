/*
 * Draws one PIN circle for an HnPinEditText, as an outline or a filled dot centered on the view's
 * height at a fixed horizontal position. It keeps separate animator, interpolator and start/end
 * step objects for three phases, indexed 0 fill, 1 stroke and 2 shake. The segments array splits
 * the horizontal offsets the edit text gives into three ranges.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hihonor.uikit.hwcommon.anim.HwCubicBezierInterpolator;
import com.hihonor.uikit.hwedittext.widget.HnPinEditText;

public final class PinCircleDrawer {
    /**
     * Geometry fixed at construction. Drawing adds a per-call offsetX to this start.
     */
    public final float localStartX;
    public final float localRadius;
    public final float localStrokeWidth;

    /**
     * Mutable position, separate from the fixed local start.
     */
    public float startX;
    public float startY;
    public boolean running;
    public ValueAnimator strokeAnimator;
    public ValueAnimator fillAnimator;
    public ValueAnimator cancelAnimator;
    public final HnPinEditText editText;
    public CircleDrawType drawTypeState;

    public int drawType;
    public final int animationType;
    /**
     * Index 0 runs from 0 to the left offset, 1 from the left to the right offset, and 2 from the
     * right offset back to 0.
     */
    public final FloatRange[] segments = new FloatRange[3];
    public final Paint paint = new Paint();
    /**
     * Link to another drawer of the same kind.
     */
    public PinCircleDrawer parentDrawer;

    public final HwCubicBezierInterpolator fillInterpolator;
    public final HwCubicBezierInterpolator strokeInterpolator;
    public final HwCubicBezierInterpolator shakeInterpolator;

    /**
     * Each start/end pair gets this drawer and its phase index, so one step class serves all three
     * phases.
     */
    public final CircleStartStep
            fillStartStep = new CircleStartStep(this, 0);
    public final CircleEndStep
            fillEndStep = new CircleEndStep(this, 0);
    public final CircleStartStep
            strokeStartStep = new CircleStartStep(this, 1);
    public final CircleEndStep
            strokeEndStep = new CircleEndStep(this, 1);
    public final CircleStartStep
            shakeStartStep = new CircleStartStep(this, 2);
    public final CircleEndStep
            shakeEndStep = new CircleEndStep(this, 2);

    /**
     * Null-safe, so phases whose animator was never created can be cancelled too.
     */
    public static void cancelAnimator(ValueAnimator valueAnimator) {
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
    }

    public PinCircleDrawer(HnPinEditText hnPinEditText, float startX, float radius, float strokeWidth, int animationType) {
        // Starts in the stroke (outline) state.
        this.drawTypeState = CircleDrawType.DRAW_TYPE_STROKE_CIRCLE;
        this.editText = hnPinEditText;
        this.animationType = animationType;
        localStartX = startX;
        localRadius = radius;
        localStrokeWidth = strokeWidth;
        paint.setFlags(129);
        // All three phases share the same curve shape but hold separate instances.
        this.fillInterpolator = new HwCubicBezierInterpolator(0.2f, 0.5f, 0.8f, 0.5f);
        this.strokeInterpolator = new HwCubicBezierInterpolator(0.2f, 0.5f, 0.8f, 0.5f);
        this.shakeInterpolator = new HwCubicBezierInterpolator(0.2f, 0.5f, 0.8f, 0.5f);
        // The offsets are read from the edit text once, so later changes to them are not seen
        // here.
        segments[0] = new FloatRange(0.0f, HnPinEditText.getCircleLeftOffset(hnPinEditText));
        segments[1] = new FloatRange(HnPinEditText.getCircleLeftOffset(hnPinEditText), HnPinEditText.getCircleRightOffset(hnPinEditText));
        segments[2] = new FloatRange(HnPinEditText.getCircleRightOffset(hnPinEditText), 0.0f);
    }

    /**
     * The alpha is truncated to int, so 127.9 becomes 127. The color is whatever drawCircle last
     * set on the shared paint.
     */
    public final void drawWithAlpha(Canvas canvas, float animAlpha, float offsetX) {
        Paint paint = this.paint;
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(localStrokeWidth);
        paint.setAlpha((int) animAlpha);
        // FILL_AND_STROKE adds half the stroke outside the radius. With radius 10 and stroke 2,
        // this dot reaches 9, the inner edge of the outline, which spans 9 to 11.
        canvas.drawCircle(localStartX + offsetX, editText.getHeight() / 2, localRadius - localStrokeWidth, paint);
    }

    /**
     * True selects STROKE, an outline, and false selects FILL_AND_STROKE. Alpha is reset to 255,
     * undoing any fade left by drawWithAlpha.
     */
    public final void drawCircle(Canvas canvas, boolean drawFilled, float offsetX) {
        Paint paint = this.paint;
        paint.setAlpha(255);
        Paint.Style style = Paint.Style.STROKE;
        paint.setStyle(drawFilled ? style : Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(localStrokeWidth);
        paint.setColor(HnPinEditText.getCircleColor(editText));

        // The center y uses integer division, so a height of 41 gives 20.
        canvas.drawCircle(localStartX + offsetX, editText.getHeight() / 2, localRadius, paint);
    }

    public final String toString() {
        return "mLocalStartX:" + localStartX + ", mLocalRadius:" + localRadius + ",mLocalStrokeWidth:" + localStrokeWidth;
    }
}
