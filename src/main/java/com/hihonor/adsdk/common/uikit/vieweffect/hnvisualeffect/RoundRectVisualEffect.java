/*
 * Paints a rounded-rectangle effect onto a Canvas, sized by the rect and corner radius the base
 * class reads from the EffectParams shape. draw() checks the effect flags through EffectType and
 * layers up to three passes in order: a blurred gradient shadow strip near the bottom, the
 * gradient-filled round rect, then one or two blurred colored ovals clipped to that round rect.
 * Paints, path and blur filters are built once and reused. Each helper clears its shader and mask
 * filter afterwards so the shared paints start clean on the next frame.
 */
package com.hihonor.adsdk.common.uikit.vieweffect.hnvisualeffect;

import android.content.res.Resources;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.MaskFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;

/**
 * RoundRectVisualEffect
 * 
 */
public class RoundRectVisualEffect extends AbstractVisualEffect {

    /**
     * ROUND_LIGHT_BLUR_RADIUS
     * 
     */
    private static final int ROUND_LIGHT_BLUR_RADIUS = 120;

    /**
     * SHADOW_BLUR_RADIUS
     * 
     */
    private static final int SHADOW_BLUR_RADIUS = 50;

    /**
     * OVERLAP_SIZE
     * 
     */
    private static final int OVERLAP_SIZE = 1;

    /**
     * RADIUS_SCALE
     * 
     */
    private static final float RADIUS_SCALE = 1.2f;

    /**
     * HEIGHT_SCALE
     * 
     */
    private static final float HEIGHT_SCALE = 0.5f;

    /**
     * DEFAULT_DENSITY
     * 
     */
    private static final float DEFAULT_DENSITY = 3.5f;

    /**
     * VERTICAL_HEIGHT
     * 
     */
    private static final int VERTICAL_HEIGHT = 40;

    private Path mPath;

    private MaskFilter mLightMaskFilter;

    private MaskFilter mShadowMaskFilter;

    private Paint mGradientPaint;

    private Paint mPaint = new Paint();

    private Paint mShadowPaint;

    /**
     * <p>Constructor for RoundRectVisualEffect.</p>
     *
     * @param effectParams a {@link com.hihonor.adsdk.common.uikit.vieweffect.hnvisualeffect.EffectParams} object.
     */
    public RoundRectVisualEffect(EffectParams effectParams) {
        // Must run first: the base reads the shape outline to set the radius and rect used by
        // every helper, so EffectParams needs a shape before construction.
        super(effectParams);

        mLightMaskFilter = new BlurMaskFilter(ROUND_LIGHT_BLUR_RADIUS, BlurMaskFilter.Blur.NORMAL);
        mShadowMaskFilter = new BlurMaskFilter(SHADOW_BLUR_RADIUS, BlurMaskFilter.Blur.NORMAL);
        mPath = new Path();
        mShadowPaint = new Paint();
        mGradientPaint = new Paint();

        // Runs after the 50 px default shadow filter exists, and may replace only that filter.
        adaptBlurRadius(effectParams.getResources());
    }

    private void adaptBlurRadius(Resources resources) {
        // Without resources or metrics the 50 px default shadow blur is kept.
        if (resources == null || resources.getDisplayMetrics() == null) {
            return;
        }
        float density = resources.getDisplayMetrics().density;
        // Below density 3.5 the shadow blur scales as density / 4.5 * 50, e.g. density 3.0 gives
        // 33.3 px and 2.0 gives 22.2 px. At 3.5 or above the shadow blur stays at 50.
        if (Float.compare(density, DEFAULT_DENSITY) < 0) {
            float radius = density / 4.5f * SHADOW_BLUR_RADIUS;
            mShadowMaskFilter = new BlurMaskFilter(radius, BlurMaskFilter.Blur.NORMAL);
        }
    }

    /**
     * For a 300x100 rect at the origin this gives (135, -92, 300, 38): an oval reaching the right
     * edge and lying mostly above the top, of which the clip keeps only the lower part.
     */
    private RectF caclcRightTopRect(RectF targetRect) {
        RectF rightTopRect = new RectF();
        rightTopRect.left = targetRect.left + targetRect.width() * 0.45f;
        rightTopRect.top = targetRect.top - targetRect.height() * 0.92f;
        rightTopRect.right = rightTopRect.left
                + targetRect.width() * 0.55f;
        rightTopRect.bottom = rightTopRect.top
                + targetRect.height() * 1.3f;

        return rightTopRect;
    }

    /**
     * For a 300x100 rect at the origin this gives (45, 32, 210, 145), an oval that runs past the
     * bottom edge.
     */
    private RectF calcBottomRect(RectF targetRect) {
        RectF bottomRect = new RectF();
        bottomRect.left = targetRect.left + targetRect.width() * 0.15f;
        bottomRect.top = targetRect.top + targetRect.height() * 0.32f;
        bottomRect.right = bottomRect.left + targetRect.width() * 0.55f;
        bottomRect.bottom = bottomRect.top + targetRect.height() * 1.13f;

        return bottomRect;
    }

    private void drawGradient(Canvas canvas) {
        // A new diagonal gradient from (0,0) to the rect's far corner is built each call, so it
        // follows resize(); CLAMP holds the end colors. LinearGradient needs at least two colors
        // and positions that are null or of equal length.
        LinearGradient linearGradient = new LinearGradient(0, 0, getRect().width(), getRect().height(),
                getGradientColors(), getGradientPositions(), Shader.TileMode.CLAMP);
        mGradientPaint.setShader(linearGradient);
        canvas.drawRoundRect(getRect(), getRadius(), getRadius(), mGradientPaint);
        mGradientPaint.setShader(null);
    }

    private void drawLight(Canvas canvas) {
        // The clip set here is undone by the restore in draw(), and the light pass is drawn last
        // so the clip never affects the shadow or gradient.
        mPath.rewind();
        mPath.addRoundRect(getRect(), getRadius(), getRadius(), Path.Direction.CCW);
        canvas.clipPath(mPath);

        mPaint.setMaskFilter(mLightMaskFilter);
        // draw first light
        RectF bottomRect = calcBottomRect(getRect());
        // Requires at least one light color, because index 0 is read unconditionally.
        mPaint.setColor(getLightColors()[0]);
        canvas.drawOval(bottomRect, mPaint);

        // The second oval appears only with two or more colors; any colors after the second are
        // ignored.
        if (getLightColors().length > 1) {
            // draw second light
            RectF rightTopRect = caclcRightTopRect(getRect());
            mPaint.setColor(getLightColors()[1]);
            canvas.drawOval(rightTopRect, mPaint);
        }

        mPaint.setMaskFilter(null);
    }

    private void drawShadow(Canvas canvas) {
        // A 40 px strip inset 24 px on each side and ending 1 px above the bottom, e.g. (24, 60,
        // 276, 99) for 300x100. When the gradient layer is on it paints over this strip, leaving
        // only the blur spread outside the body.
        float shadowLeft = 24.0f;
        float shadowTop = getRect().height() - VERTICAL_HEIGHT;
        float shadowRight = getRect().width() - 24.0f;
        float shadowBottom = getRect().height() - OVERLAP_SIZE;
        RectF shadowRect = new RectF(shadowLeft, shadowTop, shadowRight, shadowBottom);
        LinearGradient linearGradient = new LinearGradient(shadowRect.left, shadowRect.top,
                shadowRect.right, shadowRect.bottom, getGradientColors(), getGradientPositions(),
                Shader.TileMode.CLAMP);
        mShadowPaint.setShader(linearGradient);
        mShadowPaint.setMaskFilter(mShadowMaskFilter);
        // Corner radius is a fixed 20 px, independent of getRadius().
        canvas.drawRoundRect(shadowRect, 20.0f, 20.0f,
                mShadowPaint);
        mShadowPaint.setShader(null);
        mShadowPaint.setMaskFilter(null);
    }

    /**
     * <p>draw.</p>
     *
     * @param canvas a {@link android.graphics.Canvas} object.
     */
    @Override
    public void draw(Canvas canvas) {
        int clipX = 0;
        int clipY = 0;
        // A clip with a nonzero origin, e.g. (10, 20), shifts the canvas so drawing at (0,0) lands
        // at the clip corner. The translate happens before save(), so restore() does not undo it
        // and the explicit reverse translate below is needed.
        Rect rect = canvas.getClipBounds();
        if (rect.left != 0 || rect.top != 0) {
            canvas.translate(rect.left, rect.top);
            clipX = rect.left;
            clipY = rect.top;
        }
        // Saves the state so restore() removes the path clip added by drawLight.
        canvas.save();
        // draw shadow
        if (EffectType.hasShadow(getEffect())) {
            drawShadow(canvas);
        }

        // draw gradient
        if (EffectType.hasGradient(getEffect())) {
            drawGradient(canvas);
        }

        // draw light
        if (EffectType.hasLight(getEffect())) {
            drawLight(canvas);
        }
        canvas.restore();
        if (clipX != 0 || clipY != 0) {
            canvas.translate(-clipX, -clipY);
        }
    }
}
