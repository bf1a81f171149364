/*
 * Draws a gradient stroke for a Lottie layer: the base stroke content handles the path and paint,
 * and this class supplies a linear or radial shader. Three keyframe animations, for the gradient
 * colors, start point and end point, are created from the GradientStroke model; each listens to
 * this object and is registered with the layer. Each draw derives a key from their quantized
 * state, then reuses the cached shader for that key or builds and caches a new one. An optional
 * color override installed through c replaces the gradient's colors.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.layer.BaseLayer;
import androidx.collection.LongSparseArray;
import com.airbnb.lottie.model.content.GradientStroke;
import com.airbnb.lottie.model.content.GradientColor;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.value.LottieValueCallback;

public final class ne3 extends com.airbnb.lottie.animation.content.BaseStrokeContent {
    /**
     * Shader caches keyed by i(): t holds linear gradients and u holds radial ones.
     */
    public final LongSparseArray t = new LongSparseArray();
    public final LongSparseArray u = new LongSparseArray();
    public final RectF v = new RectF();
    public final String r;
    public final int w;
    public final boolean s;
    public final int x;
    public final com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation z;
    public final com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation A;
    public final com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation y;
    public cp9 B;

    public ne3(LottieDrawable drawable, BaseLayer layer, GradientStroke fill) {
        super(
                drawable,
                layer,
                capOf(fill.h),
                joinOf(fill.i),
                fill.j,
                fill.d, fill.g,
                fill.k,
                fill.l);
        this.r = fill.a;
        this.w = fill.b;
        this.s = fill.m;
        // Quantization scale used by i(). It is computed once, so later changes to the source
        // value do not affect it.
        this.x = (int) (drawable.a.b() / 32.0F);
        this.y = fill.c.r();
        this.y.a(this);
        layer.f(this.y);
        this.z = fill.e.r();
        this.z.a(this);
        layer.f(this.z);
        this.A = fill.f.r();
        this.A.a(this);
        layer.f(this.A);
    }

    /**
     * Maps the model value to a join: 1 gives MITER, 2 ROUND, 3 BEVEL, and any other non-zero
     * value null, while 0 throws NullPointerException.
     */
    private static Paint.Join joinOf(int i) {
        if (i == 0) {
            throw null;
        } else {
            switch (i - 1) {
                case 0:
                    return Paint.Join.MITER;
                case 1:
                    return Paint.Join.ROUND;
                case 2:
                    return Paint.Join.BEVEL;
                default:
                    return null;
            }
        }
    }

    /**
     * 1 gives BUTT, 2 gives ROUND, and every other non-zero value gives SQUARE, while 0 throws
     * NullPointerException.
     */
    private static Paint.Cap capOf(int i) {
        if (i == 0) {
            throw null;
        } else {
            switch (i - 1) {
                case 0:
                    return Paint.Cap.BUTT;
                case 1:
                    return Paint.Cap.ROUND;
                default:
                    return Paint.Cap.SQUARE;
            }
        }
    }

    @Override
    public final void c(LottieValueCallback callback, Object property) {
        super.c(callback, property);
        // For property L the previous override is detached from the layer before it is replaced,
        // and a null callback only clears it.
        if (property == LottieProperty.L) {
            cp9 animation;
            BaseLayer layer;
            if (this.B != null) {
                layer = this.f;
                animation = this.B;
                layer.o(animation);
            }

            if (callback == null) {
                this.B = null;
            } else {
                this.B = new cp9(callback, null);
                this.B.a(this);
                layer = this.f;
                animation = this.B;
                layer.f(animation);
            }
        }

    }

    /**
     * Without an override the input is returned untouched. With one, colors of equal length are
     * written into the caller's array; otherwise a new array of the override's length is returned.
     * A null element fails on unboxing.
     */
    public final int[] f(int[] gradientColors) {
        if (this.B != null) {
            Integer[] animationColors = ((Integer[])this.B.e());
            if (gradientColors.length == animationColors.length) {
                for(int i = 0; i < gradientColors.length; ++i) {
                    gradientColors[i] = animationColors[i];
                }
            } else {
                gradientColors = new int[animationColors.length];

                for(int i = 0; i < animationColors.length; ++i) {
                    gradientColors[i] = animationColors[i];
                }
            }
        }

        return gradientColors;
    }

    // shader cache key built from the rounded progress of the three animations
    public final int i() {
        // Each animation's d is scaled by x and rounded, then the results are folded together
        // multiplicatively, skipping zeros. For example, start 2, end 3 and color 0 give 527*2 =
        // 1054, then 1054*31*3 = 98022, while all zeros give 17.
        int startPointProgress = Math.round(this.z.d * (float)this.x);
        int endPointProgress = Math.round(this.A.d * (float)this.x);
        int colorProgress = Math.round(this.y.d * (float)this.x);
        int hash;
        if (startPointProgress != 0) {
            hash = 527 * startPointProgress;
        } else {
            hash = 17;
        }

        int result = hash;
        if (endPointProgress != 0) {
            result = hash * 31 * endPointProgress;
        }

        if (colorProgress != 0) {
            result *= 31 * colorProgress;
        }

        return result;
    }

    @Override
    public final void g(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        // When s is set nothing is drawn, not even the base stroke.
        if (!this.s) {
            this.e(this.v, parentMatrix, false);
            int gradientType = this.w;
            com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation gradientColorAnim = this.y;
            com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation endPointAnim = this.A;
            com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation startPointAnim = this.z;
            Shader shader;
            PointF start;
            PointF end;
            int[] colors;
            float[] positions;
            // Type 1 selects the linear cache and shader; any other type is treated as radial.
            if (gradientType == 1) {
                long cacheKey = (long)this.i();
                LongSparseArray cache = this.t;
                shader = (LinearGradient)cache.d(null, cacheKey);
            } else {
                long cacheKey = (long)this.i();
                LongSparseArray cache = this.u;
                shader = (RadialGradient)cache.d(null, cacheKey);
            }

            Shader activeShader = shader;
            if (shader == null) {
                start = (PointF)startPointAnim.e();
                end = (PointF)endPointAnim.e();
                GradientColor gradientData = (GradientColor)gradientColorAnim.e();
                colors = this.f(gradientData.getColors());
                positions = gradientData.getPositions();
                float x0 = start.x;
                float y0 = start.y;
                float x1 = end.x;
                float y1 = end.y;
                if (gradientType == 1) {
                    shader = new LinearGradient(x0, y0, x1, y1, colors, positions, Shader.TileMode.CLAMP);
                } else {
                    // The radius is the distance from start to end; for example, start (0,0) and
                    // end (3,4) give 5.
                    float xDiff = end.x - x0;
                    float yDiff = end.y - y0;
                    shader = new RadialGradient(x0, y0, (float)Math.hypot(xDiff, yDiff), colors, positions, Shader.TileMode.CLAMP);
                }

                activeShader = shader;
                if (gradientType == 1) {
                    LongSparseArray linearCache = this.t;
                    long cacheKey = (long)this.i();
                    linearCache.f(shader, cacheKey);
                } else {
                    LongSparseArray radialCache = this.u;
                    long cacheKey = (long)this.i();
                    radialCache.f(shader, cacheKey);
                }
            }

            // The local matrix is set on every draw, whether the shader is cached or new, so a
            // reused shader picks up the current parent matrix.
            activeShader.setLocalMatrix(parentMatrix);
            this.i.setShader(activeShader);
            super.g(canvas, parentMatrix, parentAlpha);
        }

    }

    @Override
    public final String getName() {
        return this.r;
    }
}
