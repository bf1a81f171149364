/*
 * Clips the drawn image to a rounded rectangle built from four stored corner radii. Each setter
 * ends in the four-radius form, which invalidates the view so the next onDraw uses the new values.
 */
package com.hihonor.feed.widget.roundimage;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;

/**
 * A feed image whose corners are rounded: one radius for all corners, or one per corner (top left,
 * top right, bottom left, bottom right), in pixels.
 */
public class RoundedImageView extends HwImageView {

    /**
     * Indexed top left, top right, bottom left, bottom right.
     */
    private final float[] radii = new float[4];

    private final Path clipPath = new Path();

    private final RectF bounds = new RectF();

    public RoundedImageView(Context context) {
        super(context);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Reports the largest corner, so radii 8, 8, 0, 0 give 8.
     */
    public int getCornerRadius() {
        return (int) Math.max(Math.max(radii[0], radii[1]), Math.max(radii[2], radii[3]));
    }

    public void setCornerRadius(int radius) {
        setCornerRadius((float) radius);
    }

    public void setCornerRadius(float radius) {
        setCornerRadius(radius, radius, radius, radius);
    }

    public void setCornerRadius(float topLeft, float topRight, float bottomLeft, float bottomRight) {
        radii[0] = topLeft;
        radii[1] = topRight;
        radii[2] = bottomLeft;
        radii[3] = bottomRight;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With no positive radius the image is drawn without a clip.
        if (radii[0] <= 0 && radii[1] <= 0 && radii[2] <= 0 && radii[3] <= 0) {
            super.onDraw(canvas);
            return;
        }
        bounds.set(0, 0, getWidth(), getHeight());
        clipPath.reset();
        // The Path wants x,y pairs clockwise from the top left (top left, top right, bottom right,
        // bottom left), so index 3 comes before index 2.
        clipPath.addRoundRect(bounds, new float[] {radii[0], radii[0], radii[1], radii[1], radii[3], radii[3],
            radii[2], radii[2]}, Path.Direction.CW);
        // Saving and restoring to this count limits the clip to this view's own drawing.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
