/*
 * Static factory for the stack view's animation interpolators. One method wraps SpringInterpolator
 * with parameters supplied by the caller. The others build PathInterpolator cubic Bézier curves
 * from a shared set of control-point constants. In each of these curves the first control point
 * has y 0 and the second has y 1, and PathInterpolator fixes the end points at (0,0) and (1,1).
 */
package com.hihonor.uikit.hnmultistackview.widget;

import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

import unnamed.SpringInterpolator;

/**
 * 堆叠View插值器工具类。
 * 此类用于定义细粒度的动画运动画插值器。
 */
public class HnInterpolatorBuilder {

    private static final float FRICTION_X1 = 0.2F;
    private static final float X2 = 0.2F;
    private static final float IOS_CURVE_X1 = 0.4F;
    private static final float IOS_CURVE_X2 = 0.33f;
    private static final float SHARP_X2 = 0.67f;
    /**
     * CUBIC_Y1 is the y of every first control point. CUBIC_X2 is the y of every second control
     * point and is also used as an x in createFastOutLinearInInterpolator, so changing either
     * reshapes several curves at once.
     */
    private static final float CUBIC_Y1 = 0F;
    private static final float CUBIC_X2 = 1.0F;

    /**
     * The private constructor blocks instantiation, so only the static factories are used.
     */
    private HnInterpolatorBuilder() {
    }

    /**
     * 使用弹性插值器。
     *
     * @param springK 弹性插值器的第一个参数
     * @param springFactor 弹性插值器的第二个参数
     * @return 配置後插值器实体
     */
    public static Interpolator creatSpringInterpolator(float springK, float springFactor) {
        return new SpringInterpolator(springK, springFactor);
    }

    /**
     * 使用贝塞尔曲线插值器。
     *
     * @return 配置后插值器实体
     */
    public static Interpolator createCubicBezierInterpolator() {
        // Control points (0.33, 0) and (0.67, 1) are the same pair that
        // createSharpCurveInterpolator uses, so the two factories return identical curves.
        return new PathInterpolator(IOS_CURVE_X2, CUBIC_Y1, SHARP_X2, CUBIC_X2);
    }

    /**
     * 使用Fast out Linear in插值器。
     *
     * @return 配置后插值器实体
     */
    public static Interpolator createFastOutLinearInInterpolator() {
        return new PathInterpolator(IOS_CURVE_X1, CUBIC_Y1, CUBIC_X2, CUBIC_X2);
    }

    /**
     * 使用Fast out Slow in插值器。
     *
     * @return 配置后插值器实体
     */
    public static Interpolator createFastOutSlowInInterpolator() {
        // Control points (0.4, 0) and (0.2, 1): the curve rises steeply early and flattens toward
        // the end.
        return new PathInterpolator(IOS_CURVE_X1, CUBIC_Y1, X2, CUBIC_X2);
    }

    /**
     * 使用摩擦阻尼插值器。
     *
     * @return 配置后插值器实体
     */
    public static Interpolator createFrictionInterpolator() {
        return new PathInterpolator(FRICTION_X1, CUBIC_Y1, X2, CUBIC_X2);
    }

    /**
     * 使用 CURVE插值器，ios类似的。
     *
     * @return 配置后插值器实体
     */
    public static Interpolator createIosCurveInterpolator() {
        // Both control points share x 0.4, giving the symmetric curve (0.4, 0, 0.4, 1).
        return new PathInterpolator(IOS_CURVE_X1, CUBIC_Y1, IOS_CURVE_X1, CUBIC_X2);
    }

    /**
     * 使用Sharp Curve插值器。
     *
     * @return 配置后插值器实体
     */
    public static Interpolator createSharpCurveInterpolator() {
        return new PathInterpolator(IOS_CURVE_X2, CUBIC_Y1, SHARP_X2, CUBIC_X2);
    }
}
