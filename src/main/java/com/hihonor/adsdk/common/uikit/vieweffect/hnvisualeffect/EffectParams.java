package com.hihonor.adsdk.common.uikit.vieweffect.hnvisualeffect;

import android.content.res.Resources;
import android.graphics.drawable.shapes.Shape;

/**
 * EffectParams
 * 
 */
public class EffectParams {

    /**
     * Bit flags tested through EffectType to choose shadow, gradient and light passes.
     */
    private int mEffect;

    private Shape mShape;

    /**
     * Passed straight to LinearGradient, so its length must match the positions array unless
     * positions is null.
     */
    private int[] mGradientColors;

    private float[] mGradientPositions;

    /**
     * Must hold at least one color when the light effect is on; a second color adds the
     * upper-right light.
     */
    private int[] mLightColors;

    /**
     * May be null, in which case the shadow blur is not scaled for screen density.
     */
    private Resources resources;

    /**
     * <p>Getter for the field <code>effect</code>.</p>
     *
     * @return a int.
     */
    public int getEffect() {
        return mEffect;
    }

    /**
     * <p>Getter for the field <code>gradientColors</code>.</p>
     *
     * @return an array of {@link int} objects.
     */
    public int[] getGradientColors() {
        return mGradientColors;
    }

    /**
     * <p>Getter for the field <code>gradientPositions</code>.</p>
     *
     * @return an array of {@link float} objects.
     */
    public float[] getGradientPositions() {
        return mGradientPositions;
    }

    /**
     * <p>Getter for the field <code>lightColors</code>.</p>
     *
     * @return an array of {@link int} objects.
     */
    public int[] getLightColors() {
        return mLightColors;
    }

    /**
     * <p>Getter for the field <code>resources</code>.</p>
     *
     * @return a {@link android.content.res.Resources} object.
     */
    public Resources getResources() {
        return resources;
    }

    /**
     * <p>Getter for the field <code>shape</code>.</p>
     *
     * @return a {@link android.graphics.drawable.shapes.Shape} object.
     */
    public Shape getShape() {
        return mShape;
    }

    /**
     * <p>Setter for the field <code>effect</code>.</p>
     *
     * @param effect a int.
     */
    public void setEffect(int effect) {
        mEffect = effect;
    }

    /**
     * <p>Setter for the field <code>gradientColors</code>.</p>
     *
     * @param gradientColors an array of {@link int} objects.
     */
    public void setGradientColors(int[] gradientColors) {
        // Keeps the caller's array by reference, so later edits to it change what is drawn.
        mGradientColors = gradientColors;
    }

    /**
     * <p>Setter for the field <code>gradientPositions</code>.</p>
     *
     * @param gradientPositions an array of {@link float} objects.
     */
    public void setGradientPositions(float[] gradientPositions) {
        mGradientPositions = gradientPositions;
    }

    /**
     * <p>Setter for the field <code>lightColors</code>.</p>
     *
     * @param lightColors an array of {@link int} objects.
     */
    public void setLightColors(int[] lightColors) {
        mLightColors = lightColors;
    }

    /**
     * <p>setResources.</p>
     *
     * @param resources a {@link android.content.res.Resources} object.
     */
    public void setResources(Resources resources) {
        this.resources = resources;
    }

    /**
     * <p>setShape.</p>
     *
     * @param shape a {@link android.graphics.drawable.shapes.Shape} object.
     */
    public void setShape(Shape shape) {
        mShape = shape;
    }
}
