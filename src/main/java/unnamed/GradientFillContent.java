/*
 * Lottie content that fills the paths of its sibling shapes with a linear or radial gradient. At
 * construction, the colour, opacity, start and end point animations are created from the gradient
 * model and registered with the layer, with this object as listener; a blur and a drop shadow
 * animation are added when the layer has those effects. Any change calls back into onValueChanged
 * and redraws. drawWithMatrix rebuilds the combined path, reuses or creates a shader from a cache
 * keyed by animation progress, then applies the colour filter, blur, shadow and opacity to the
 * paint. addValueCallback replaces the animations at run time and clears the shader caches when
 * the colours change.
 */
package unnamed;

import com.airbnb.lottie.animation.keyframe.ValueCallbackKeyframeAnimation;
import androidx.collection.LongSparseArray;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation.AnimationListener;
import com.airbnb.lottie.animation.keyframe.DropShadowKeyframeAnimation;
import com.airbnb.lottie.animation.LPaint;
import com.airbnb.lottie.model.content.GradientFill;
import com.airbnb.lottie.model.content.GradientColor;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.model.layer.BaseLayer;
import com.airbnb.lottie.value.LottieValueCallback;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;

import java.util.ArrayList;
import java.util.List;
import com.airbnb.lottie.model.KeyPathElement;

public final class GradientFillContent implements MatrixDrawable, AnimationListener, KeyPathElement {
    /**
     * Last blur radius applied to the paint, so the mask filter is rebuilt only when the radius
     * changes.
     */
    public float blurRadius;
    public BaseKeyframeAnimation blurAnimation;
    public ValueCallbackKeyframeAnimation colorFilterAnimation;
    /**
     * Number of progress buckets used for the shader cache key; set once in the constructor.
     */
    public final int cacheSteps;
    public final BaseKeyframeAnimation opacity;
    public final BaseKeyframeAnimation endPoint;
    public final BaseKeyframeAnimation gradientColor;
    /**
     * A value of 1 draws a linear gradient; any other value draws a radial one.
     */
    public final int gradientType;
    public final String name;
    public final boolean hidden;
    /**
     * Scratch path rebuilt on every draw and bounds call; it is never kept between calls.
     */
    public final Path pathContents;
    public ValueCallbackKeyframeAnimation colorOverrideAnimation;
    public final BaseKeyframeAnimation startPoint;
    public final BaseLayer layer;
    public final LottieDrawable lottieDrawable;
    /**
     * Shaders cached by the key from getCacheKey, so frames that round to the same progress bucket
     * reuse one shader.
     */
    public final LongSparseArray linearGradientCache;
    public final LongSparseArray radialGradientCache;
    public final LPaint paint;
    public final ArrayList paths;
    public final RectF boundsRect;
    public DropShadowKeyframeAnimation dropShadow;

    @Override
    public final void onValueChanged() {
        // Each update from a registered animation asks the drawable to redraw, which in turn calls
        // drawWithMatrix again.
        this.lottieDrawable.invalidateSelf();
    }

    @Override
    public final void setContents(List list, List list2) {
        // Only the second list is read, and only contents that provide a path are kept; each call
        // appends, so earlier entries are not removed.
        for (int i = 0; i < list2.size(); i++) {
            Content contentItem = (Content) list2.get(i);
            if (contentItem instanceof PathProvider2) {
                this.paths.add((PathProvider2) contentItem);
            }
        }
    }

    @Override
    public final void resolveKeyPath(KeyPath keyPath, int i, ArrayList arrayList, KeyPath keyPath2) {
        // Key path matching is handed to the shared helper with this object as the element to
        // match.
        GeometryUtils.addMatchingPath(keyPath, i, arrayList, keyPath2, this);
    }

    @Override
    public final String getName() {
        return this.name;
    }

    public GradientFillContent(LottieDrawable lottieDrawable, ParseWarnings viewMetrics, BaseLayer baseLayer, GradientFill gradientFillData) {
        LongSparseArray gradientCache = new LongSparseArray();
        this.linearGradientCache = gradientCache;
        LongSparseArray gradientCache2 = new LongSparseArray();
        this.radialGradientCache = gradientCache2;
        Path path = new Path();
        this.pathContents = path;
        // Created with flag 1, and its shader, filters and alpha are set again on each draw.
        this.paint = new LPaint(1);
        this.boundsRect = new RectF();
        this.paths = new ArrayList();
        this.layer = baseLayer;
        this.name = gradientFillData.name;
        this.hidden = gradientFillData.hidden;
        this.blurRadius = 0.0f;
        this.lottieDrawable = lottieDrawable;
        this.gradientType = gradientFillData.gradientType;
        path.setFillType(gradientFillData.fillType);
        // The duration from the metrics object divided by 32, truncated toward zero; for example,
        // a duration of 3200 gives 100 buckets.
        this.cacheSteps = (int) (viewMetrics.getDuration() / 32.0f);
        BaseKeyframeAnimation colorAnimation = gradientFillData.colors.createAnimation();
        this.gradientColor = colorAnimation;
        // Each animation gets this object as listener and is added to the layer, so the layer
        // advances its progress and any change triggers a redraw.
        colorAnimation.addUpdateListener(this);
        baseLayer.addAnimation(colorAnimation);
        BaseKeyframeAnimation opacityAnimation = gradientFillData.opacity.createAnimation();
        this.opacity = opacityAnimation;
        opacityAnimation.addUpdateListener(this);
        baseLayer.addAnimation(opacityAnimation);
        BaseKeyframeAnimation startAnimation = gradientFillData.startPoint.createAnimation();
        this.startPoint = startAnimation;
        startAnimation.addUpdateListener(this);
        baseLayer.addAnimation(startAnimation);
        BaseKeyframeAnimation endAnimation = gradientFillData.endPoint.createAnimation();
        this.endPoint = endAnimation;
        endAnimation.addUpdateListener(this);
        baseLayer.addAnimation(endAnimation);
        // A blur animation exists only when the layer has a blur effect; otherwise blurAnimation
        // stays null until a blur callback is added.
        if (baseLayer.getBlurEffect() != null) {
            BaseKeyframeAnimation blurAnim = ((AnimatableFloatValue) baseLayer.getBlurEffect().radius).createAnimation();
            this.blurAnimation = blurAnim;
            blurAnim.addUpdateListener(this);
            baseLayer.addAnimation(this.blurAnimation);
        }
        if (baseLayer.getDropShadowEffect() != null) {
            this.dropShadow = new DropShadowKeyframeAnimation(this, baseLayer, baseLayer.getDropShadowEffect());
        }
    }

    @Override
    public final void addValueCallback(LottieValueCallback lottieValueCallback, Object obj) {
        // Properties are compared by identity against the AnimationProperty constants, and the
        // first match decides which animation gets the callback.
        if (obj == AnimationProperty.OPACITY) {
            this.opacity.setValueCallback(lottieValueCallback);
            return;
        }
        if (obj == AnimationProperty.COLOR_FILTER) {
            ValueCallbackKeyframeAnimation staticKeyframeAnimation = this.colorFilterAnimation;
            BaseLayer baseLayer = this.layer;
            // The previous filter animation is removed from the layer first, so the layer never
            // advances two filter animations at once.
            if (staticKeyframeAnimation != null) {
                baseLayer.removeAnimation(staticKeyframeAnimation);
            }
            // A null callback removes the colour filter override and adds nothing.
            if (lottieValueCallback == null) {
                this.colorFilterAnimation = null;
                return;
            }
            ValueCallbackKeyframeAnimation staticKeyframeAnimation2 = new ValueCallbackKeyframeAnimation(lottieValueCallback, null);
            this.colorFilterAnimation = staticKeyframeAnimation2;
            staticKeyframeAnimation2.addUpdateListener(this);
            baseLayer.addAnimation(this.colorFilterAnimation);
            return;
        }
        if (obj == AnimationProperty.GRADIENT_COLOR) {
            ValueCallbackKeyframeAnimation staticKeyframeAnimation3 = this.colorOverrideAnimation;
            BaseLayer baseLayer2 = this.layer;
            if (staticKeyframeAnimation3 != null) {
                baseLayer2.removeAnimation(staticKeyframeAnimation3);
            }
            if (lottieValueCallback == null) {
                this.colorOverrideAnimation = null;
                return;
            }
            // Cached shaders were built from the old colours, so both caches are emptied before
            // the colour override takes effect.
            this.linearGradientCache.clear();
            this.radialGradientCache.clear();
            ValueCallbackKeyframeAnimation staticKeyframeAnimation4 = new ValueCallbackKeyframeAnimation(lottieValueCallback, null);
            this.colorOverrideAnimation = staticKeyframeAnimation4;
            staticKeyframeAnimation4.addUpdateListener(this);
            baseLayer2.addAnimation(this.colorOverrideAnimation);
            return;
        }
        if (obj == AnimationProperty.BLUR_RADIUS) {
            // An existing blur animation only has its callback replaced; otherwise a new
            // callback-driven animation is created and registered.
            BaseKeyframeAnimation baseKeyframeAnimation = this.blurAnimation;
            if (baseKeyframeAnimation != null) {
                baseKeyframeAnimation.setValueCallback(lottieValueCallback);
                return;
            }
            ValueCallbackKeyframeAnimation staticKeyframeAnimation5 = new ValueCallbackKeyframeAnimation(lottieValueCallback, null);
            this.blurAnimation = staticKeyframeAnimation5;
            staticKeyframeAnimation5.addUpdateListener(this);
            this.layer.addAnimation(this.blurAnimation);
            return;
        }
        DropShadowKeyframeAnimation dropShadowAnimation = this.dropShadow;
        // Drop shadow properties are ignored when the layer has no drop shadow effect, because
        // dropShadow is then null.
        if (obj == AnimationProperty.DROP_SHADOW_COLOR && dropShadowAnimation != null) {
            dropShadowAnimation.colorAnimation.setValueCallback(lottieValueCallback);
        } else if (obj == AnimationProperty.DROP_SHADOW_OPACITY && dropShadowAnimation != null) {
            dropShadowAnimation.setOpacityCallback(lottieValueCallback);
        } else if (obj == AnimationProperty.DROP_SHADOW_DIRECTION && dropShadowAnimation != null) {
            dropShadowAnimation.directionAnimation.setValueCallback(lottieValueCallback);
        } else if (obj == AnimationProperty.DROP_SHADOW_DISTANCE && dropShadowAnimation != null) {
            dropShadowAnimation.distanceAnimation.setValueCallback(lottieValueCallback);
        } else if (obj == AnimationProperty.DROP_SHADOW_RADIUS && dropShadowAnimation != null) {
            dropShadowAnimation.radiusAnimation.setValueCallback(lottieValueCallback);
        }
    }

    @Override
    public final void transformBounds(RectF rectF, Matrix matrix, boolean z) {
        Path path = this.pathContents;
        // The path is rebuilt from every child path transformed by the given matrix, so the bounds
        // reflect the current transform.
        path.reset();
        for (int i = 0; i < this.paths.size(); i++) {
            path.addPath(((PathProvider2) this.paths.get(i)).getPath(), matrix);
        }
        path.computeBounds(rectF, false);
        // Bounds grow by one unit on each side; for example, a computed rect from 0 to 10 becomes
        // -1 to 11 on both axes.
        rectF.set(rectF.left - 1.0f, rectF.top - 1.0f, rectF.right + 1.0f, rectF.bottom + 1.0f);
    }

    public final int[] resolveGradientColors(int[] iArr) {
        ValueCallbackKeyframeAnimation staticKeyframeAnimation = this.colorOverrideAnimation;
        // Without a colour override, the model's colours are returned unchanged.
        if (staticKeyframeAnimation == null) {
            return iArr;
        }
        Integer[] numArr = (Integer[]) staticKeyframeAnimation.getValue();
        // When the lengths match, the given array is overwritten in place, which also changes the
        // colours held by the gradient value passed in; otherwise a new array of the override's
        // length is returned.
        if (iArr.length == numArr.length) {
            for (int i = 0; i < iArr.length; i++) {
                iArr[i] = numArr[i].intValue();
            }
        } else {
            iArr = new int[numArr.length];
            for (int i2 = 0; i2 < numArr.length; i2++) {
                iArr[i2] = numArr[i2].intValue();
            }
        }
        return iArr;
    }

    @Override
    public final void drawWithMatrix(Canvas canvas, Matrix matrix, int i) {
        Shader shader;
        // A hidden fill draws nothing and changes no state.
        if (this.hidden) {
            return;
        }
        Path path = this.pathContents;
        path.reset();
        for (int i2 = 0; i2 < this.paths.size(); i2++) {
            path.addPath(((PathProvider2) this.paths.get(i2)).getPath(), matrix);
        }
        path.computeBounds(this.boundsRect, false);
        int i3 = this.gradientType;
        BaseKeyframeAnimation baseKeyframeAnimation = this.gradientColor;
        BaseKeyframeAnimation baseKeyframeAnimation2 = this.endPoint;
        BaseKeyframeAnimation baseKeyframeAnimation3 = this.startPoint;
        // Linear and radial shaders use separate caches, because the same key can map to either
        // shader type.
        if (i3 == 1) {
            long cacheKey = getCacheKey();
            LongSparseArray gradientCache = this.linearGradientCache;
            shader = (LinearGradient) gradientCache.get(cacheKey);
            // On a cache miss, a shader is built from the current start point, end point and
            // colour stops, then stored under the key.
            if (shader == null) {
                PointF pointF = (PointF) baseKeyframeAnimation3.getValue();
                PointF pointF2 = (PointF) baseKeyframeAnimation2.getValue();
                GradientColor colorStops = (GradientColor) baseKeyframeAnimation.getValue();
                shader = new LinearGradient(pointF.x, pointF.y, pointF2.x, pointF2.y, resolveGradientColors(colorStops.colors), colorStops.positions, Shader.TileMode.CLAMP);
                gradientCache.put(cacheKey, shader);
            }
        } else {
            long cacheKey2 = getCacheKey();
            LongSparseArray gradientCache2 = this.radialGradientCache;
            RadialGradient radialGradient = (RadialGradient) gradientCache2.get(cacheKey2);
            if (radialGradient == null) {
                PointF pointF3 = (PointF) baseKeyframeAnimation3.getValue();
                PointF pointF4 = (PointF) baseKeyframeAnimation2.getValue();
                GradientColor colorStops2 = (GradientColor) baseKeyframeAnimation.getValue();
                int[] resolveGradientColors = resolveGradientColors(colorStops2.colors);
                float[] fArr = colorStops2.positions;
                float f = pointF3.x;
                float f2 = pointF3.y;
                // The radius is the distance from the start point to the end point; for example,
                // start (0,0) and end (3,4) give a radius of 5.
                float hypot = (float) Math.hypot(pointF4.x - f, pointF4.y - f2);
                // RadialGradient rejects a radius that is not positive, so equal start and end
                // points fall back to 0.001.
                if (hypot <= 0.0f) {
                    hypot = 0.001f;
                }
                radialGradient = new RadialGradient(f, f2, hypot, resolveGradientColors, fArr, Shader.TileMode.CLAMP);
                gradientCache2.put(cacheKey2, radialGradient);
            }
            shader = radialGradient;
        }
        // The local matrix is set on every draw because a cached shader may be reused under a
        // different transform.
        shader.setLocalMatrix(matrix);
        LPaint paint = this.paint;
        paint.setShader(shader);
        ValueCallbackKeyframeAnimation staticKeyframeAnimation = this.colorFilterAnimation;
        if (staticKeyframeAnimation != null) {
            paint.setColorFilter((ColorFilter) staticKeyframeAnimation.getValue());
        }
        BaseKeyframeAnimation baseKeyframeAnimation4 = this.blurAnimation;
        if (baseKeyframeAnimation4 != null) {
            float floatValue = ((Float) baseKeyframeAnimation4.getValue()).floatValue();
            // A zero radius clears the mask filter; a nonzero radius creates a new filter only
            // when it differs from the last one applied.
            if (floatValue == 0.0f) {
                paint.setMaskFilter(null);
            } else if (floatValue != this.blurRadius) {
                paint.setMaskFilter(new BlurMaskFilter(floatValue, BlurMaskFilter.Blur.NORMAL));
            }
            this.blurRadius = floatValue;
        }
        DropShadowKeyframeAnimation dropShadowAnimation = this.dropShadow;
        if (dropShadowAnimation != null) {
            dropShadowAnimation.applyTo(paint);
        }
        PointF pointF5 = GeometryUtils.SCRATCH;
        // The parent alpha (0 to 255) is scaled by the opacity percentage and clamped; for
        // example, an alpha of 255 at 50 percent opacity gives 127.
        paint.setAlpha(Math.max(0, Math.min(255, (int) ((((i / 255.0f) * ((Integer) this.opacity.getValue()).intValue()) / 100.0f) * 255.0f))));
        canvas.drawPath(path, paint);
    }

    // Hash of the rounded animation progress values, used as the gradient cache key
    public final int getCacheKey() {
        // Each progress value is rounded to a bucket; with 100 buckets, a progress of 0.5 becomes
        // 50.
        float f = this.startPoint.progress;
        int i2 = this.cacheSteps;
        int round = Math.round(f * i2);
        int round2 = Math.round(this.endPoint.progress * i2);
        int round3 = Math.round(this.gradientColor.progress * i2);
        int i = 17;
        // A zero bucket leaves the running hash unchanged. For example, start 50, end 100 and
        // colour 0 give 527 × 50 = 26350, then 26350 × 31 × 100 = 81685000; when all three buckets
        // are zero, the key is 17.
        if (round != 0) {
            i = 527 * round;
        }
        if (round2 != 0) {
            i = i * 31 * round2;
        }
        return round3 != 0 ? i * 31 * round3 : i;
    }
}
