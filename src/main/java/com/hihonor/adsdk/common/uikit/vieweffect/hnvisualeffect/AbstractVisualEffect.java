package com.hihonor.adsdk.common.uikit.vieweffect.hnvisualeffect;

import android.graphics.Outline;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * AbstractVisualEffect
 * 
 */
public abstract class AbstractVisualEffect implements VisualEffect {

    /**
     * LIGHT_BLUR_RADIUS
     * 
     */
    protected static final int LIGHT_BLUR_RADIUS = 50;

    /**
     * half
     * 
     */
    protected static final float HALF = 2.0f;

    private EffectParams mEffectParams;

    private Outline mOutLine = new Outline();

    private float mRadius;

    private RectF mRect = new RectF();

    /**
     * <p>Constructor for AbstractVisualEffect.</p>
     *
     * @param effectParams a {@link com.hihonor.adsdk.common.uikit.vieweffect.hnvisualeffect.EffectParams} object.
     */
    public AbstractVisualEffect(EffectParams effectParams) {
        mEffectParams = effectParams;
        // get radius and rect
        Rect rect;
        // The shape must already have a size, since the outline radius and bounds are read once
        // here and only change later through setRadius or resize.
        effectParams.getShape().getOutline(mOutLine);
        mRadius = mOutLine.getRadius();
        rect = new Rect();
        mOutLine.getRect(rect);
        // Only width and height are kept, so the rect always starts at the origin whatever offset
        // the outline had.
        mRect.right = rect.width();
        mRect.bottom = rect.height();
    }

    /**
     * <p>getEffect.</p>
     *
     * @return a int.
     */
    public int getEffect() {
        // Reads through to the shared params, so later changes to them show up on the next draw.
        return mEffectParams.getEffect();
    }

    /**
     * <p>getGradientColors.</p>
     *
     * @return an array of {@link int} objects.
     */
    public int[] getGradientColors() {
        return mEffectParams.getGradientColors();
    }

    /**
     * <p>getGradientPositions.</p>
     *
     * @return an array of {@link float} objects.
     */
    public float[] getGradientPositions() {
        return mEffectParams.getGradientPositions();
    }

    /**
     * <p>Getter for the field <code>mLightColors</code>.</p>
     *
     * @return an array of {@link int} objects.
     */
    public int[] getLightColors() {
        return mEffectParams.getLightColors();
    }

    /**
     * <p>getRadius.</p>
     *
     * @return a float.
     */
    public float getRadius() {
        return mRadius;
    }

    /**
     * <p>getRect.</p>
     *
     * @return a {@link android.graphics.RectF} object.
     */
    public RectF getRect() {
        return mRect;
    }

    /**
     * <p>resize.</p>
     *
     * @param width a float.
     * @param height a float.
     */
    @Override
    public void resize(float width, float height) {
        // Left and top stay at zero; the new size replaces the one taken from the shape outline.
        mRect.right = width;
        mRect.bottom = height;
    }

    /**
     * <p>Setter for the field <code>radius</code>.</p>
     *
     * @param radius a float.
     */
    @Override
    public void setRadius(float radius) {
        mRadius = radius;
    }

}
