/*
 * Extends RelativeLayout to paint a glowing gradient border beneath its children. The constructor
 * reads gradient colours and stops from styled attributes and blur and corner radii from
 * dimensions, then configures a GlowBorderDrawable. The view sizes that drawable to itself in
 * onSizeChanged and draws it before its children in dispatchDraw. setShowGradientBorder switches
 * the drawing on or off and starts or cancels the drawable's animator. Because the drawable's
 * callback is this view, its invalidations redraw the view. Detaching cancels the animator and
 * resets the drawable's rotation to 0.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

import com.hihonor.search.R;

import java.util.ArrayList;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

public final class GradientBorderView extends RelativeLayout {
    public final GlowBorderDrawable borderDrawable = new GlowBorderDrawable();
    /**
     * Counts only false-to-true changes of showGradientBorder. The field starts true, so showing
     * first needs a hide.
     */
    public int showCount;
    public boolean showGradientBorder = true;
    public int[] gradientColors;
    public float[] gradientStops;

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Bounds always equal the full view size, so the border spans the whole layout.
        this.borderDrawable.setBounds(0, 0, w, h);
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        // Draws the border before super.dispatchDraw so it stays beneath the children.
        if (this.showGradientBorder) {
            this.borderDrawable.draw(canvas);
        }

        super.dispatchDraw(canvas);
    }

    @Override
    public final void invalidateDrawable(Drawable drawable) {
        Intrinsics.checkNotNullParameter(drawable, "drawable");
        super.invalidateDrawable(drawable);
        // super only invalidates for drawables the view itself owns through verifyDrawable. The
        // explicit invalidate() makes the border's own invalidations redraw the view as well.
        this.invalidate();
    }

    public final boolean getShowGradientBorder() {
        return this.showGradientBorder;
    }

    public final void setShowGradientBorder(boolean show) {
        // Only a real change does anything; repeated calls with the same value are ignored.
        if (this.showGradientBorder != show) {
            this.showGradientBorder = show;
            this.invalidate();
            GlowBorderDrawable drawable = this.borderDrawable;
            if (show) {
                ++this.showCount;
                // The first show only redraws. The animator starts from the second show onward:
                // after false, true, false, true the count reaches 2 and the animation begins.
                if (this.showCount == 1) {
                    return;
                }

                ValueAnimator animator;
                // Builds the animator once and reuses it. It runs linearly over durationMs, with
                // repeat count 0. In RTL it counts from 360 down to 0; otherwise from 0 up to 360.
                if (drawable.animator == null) {
                    if (drawable.isRtl) {
                        animator = ValueAnimator.ofFloat(360.0F, 0.0F);
                    } else {
                        animator = ValueAnimator.ofFloat(0.0F, 360.0F);
                    }
                    animator.setDuration(drawable.durationMs);
                    animator.setRepeatCount(0);
                    animator.setInterpolator(new LinearInterpolator());
                    animator.addUpdateListener(new ViewHeightUpdateListener(drawable, 11));
                    drawable.animator = animator;
                }

                // Does not restart an animation that is already running.
                if (drawable.animator == null || !drawable.animator.isRunning()) {
                    animator = drawable.animator;
                    if (animator != null) {
                        animator.start();
                    }
                }
            } else {
                ValueAnimator runningAnimator = drawable.animator;
                if (runningAnimator != null) {
                    runningAnimator.cancel();
                }

                // Cancelling leaves rotation at its last value, so it is reset to 0 for the next
                // show.
                drawable.rotation = 0.0F;
            }
        }

    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        GlowBorderDrawable drawable = this.borderDrawable;
        ValueAnimator animator = drawable.animator;
        if (animator != null) {
            // Stops the animator once the view leaves the window, and resets rotation as when
            // hiding.
            animator.cancel();
        }

        drawable.rotation = 0.0F;
    }

    public GradientBorderView(Context context) {
        super(context, null, 0);
        // A null AttributeSet means only the theme's values for these attribute ids apply.
        TypedArray attributes = context.obtainStyledAttributes(null, AttrIds2.roundedAttrIds);
        Intrinsics.checkNotNullExpressionValue(attributes, "obtainStyledAttributes(...)");
        int roundViewGradientColor = attributes.getResourceId(4, 0);
        // A resource id of 0 means the attribute is unset; gradientColors then stays null.
        if (roundViewGradientColor != 0) {
            TypedArray array = this.getResources().obtainTypedArray(roundViewGradientColor);
            Intrinsics.checkNotNullExpressionValue(array, "obtainTypedArray(...)");
            ArrayList<Integer> colorList = new ArrayList<>();
            int length = array.length();

            for (int index = 0; index < length; ++index) {
                int color = array.getColor(index, 0);
                // Entries that resolve to 0 are dropped, so gradientColors can be shorter than the
                // resource array.
                if (color != 0) {
                    colorList.add(color);
                }
            }

            this.gradientColors = ArraysKt.toIntArray(colorList.toArray(new Integer[0]));
            array.recycle();
        }

        roundViewGradientColor = attributes.getResourceId(7, 0);
        if (roundViewGradientColor != 0) {
            TypedArray array = this.getResources().obtainTypedArray(roundViewGradientColor);
            Intrinsics.checkNotNullExpressionValue(array, "obtainTypedArray(...)");
            ArrayList<Float> stopList = new ArrayList<>();
            int length = array.length();

            for (int index = 0; index < length; ++index) {
                float stop = array.getFloat(index, 0.0F);
                // Negative stops are dropped, and 0 is kept. Because an entry that cannot be read
                // also returns 0, the stops can differ in length from the colours.
                if (stop >= 0.0F) {
                    stopList.add(stop);
                }
            }

            this.gradientStops = ArraysKt.toFloatArray(stopList.toArray(new Float[0]));
            array.recycle();
        }

        // Recycled only after both array attributes have been read from it.
        attributes.recycle();
        float focusStrokeWidth = (float) this.getResources().getDimensionPixelSize(R.dimen.ui_6_dip);
        float focusCornerRadius = (float) this.getResources().getDimensionPixelSize(com.hihonor.feed.R.dimen.ui_28_dip);
        GlowBorderDrawable drawable = this.borderDrawable;
        int[] colors = this.gradientColors;
        float[] stops = this.gradientStops;
        boolean isRtl = ViewUtils2.isRtl(context);
        // The stroke is fixed at 0; blur radius and corner radius come from dimension resources (a blur of 0
        // is refused by BlurMaskFilter, and would leave nothing outside the clipped-out rect to show).
        Number blurRadiusValue = focusStrokeWidth;
        Number cornerRadiusValue = focusCornerRadius;
        Number strokeWidthValue = 0.0F;
        // A null colour or stop array leaves the drawable's existing values in place.
        if (colors != null) {
            drawable.colors = colors;
        }
        if (stops != null) {
            drawable.positions = stops;
        }
        if (blurRadiusValue != null) {
            drawable.blurRadius = blurRadiusValue.floatValue();
        }
        if (cornerRadiusValue != null) {
            drawable.cornerRadius = cornerRadiusValue.floatValue();
        }
        if (strokeWidthValue != null) {
            drawable.strokeWidth = strokeWidthValue.floatValue();
        }
        drawable.isRtl = isRtl;
        drawable.applyConfig();
        // With this view as callback, the drawable's invalidateSelf reaches invalidateDrawable
        // above.
        this.borderDrawable.setCallback(this);
    }
}
