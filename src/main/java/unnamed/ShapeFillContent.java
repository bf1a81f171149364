/*
 * Fills the union of sibling path contents with an animated color and opacity, plus an optional
 * blur and drop shadow, when a Lottie layer draws. The constructor creates keyframe animations
 * from the shape fill and the layer's settings, registers this object as their listener and adds
 * them to the layer. Any value change on them invalidates the drawable. setContents collects path
 * providers, and drawWithMatrix and transformBounds rebuild one shared Path from them on each
 * call. addValueCallback lets callers override individual properties matched through key paths.
 */
package unnamed;

import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.animation.keyframe.ValueCallbackKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation.AnimationListener;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.keyframe.ColorKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.DropShadowKeyframeAnimation;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.model.layer.BaseLayer;
import com.airbnb.lottie.value.LottieValueCallback;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;
import com.airbnb.lottie.model.KeyPathElement;

public final class ShapeFillContent implements MatrixDrawable, AnimationListener, KeyPathElement {
    public final BaseKeyframeAnimation colorAnimation;
    public final BaseKeyframeAnimation opacityAnimation;
    public ValueCallbackKeyframeAnimation colorFilterAnimation;
    public BaseKeyframeAnimation blurAnimation;
    public final LottieDrawable lottieDrawable;
    public final BaseLayer layer;
    public DropShadowKeyframeAnimation dropShadow;
    /**
     * Reused scratch path, reset and rebuilt on every bounds or draw call, so it carries nothing
     * between calls.
     */
    public final Path path = new Path();
    public final XfermodePaint paint = new XfermodePaint(1);
    /**
     * Path providers gathered by setContents; their order sets the order in which paths are added.
     */
    public final ArrayList pathContents = new ArrayList();
    public final String name;
    public final boolean hidden;
    /**
     * Blur value from the previous draw, used to skip replacing the mask filter when the radius
     * has not changed.
     */
    public float lastBlurRadius;

    public ShapeFillContent(LottieDrawable lottieDrawable, BaseLayer baseLayer, ShapeFill shapeFill) {
        this.layer = baseLayer;
        this.name = shapeFill.name;
        this.hidden = shapeFill.hidden;
        this.lottieDrawable = lottieDrawable;
        // Blur is animated only when the layer has blur settings; the animation is registered on
        // the layer so it advances with the layer's progress.
        if (baseLayer.getBlurSettings() != null) {
            BaseKeyframeAnimation blurAnimation = ((AnimatableFloatValue) baseLayer.getBlurSettings().floatSource).createFunction();
            this.blurAnimation = blurAnimation;
            blurAnimation.addUpdateListener(this);
            baseLayer.addAnimation(this.blurAnimation);
        }
        if (baseLayer.getDropShadowSettings() != null) {
            this.dropShadow = new DropShadowKeyframeAnimation(this, baseLayer, baseLayer.getDropShadowSettings());
        }
        NumericSeries numericSeries = shapeFill.startValue;
        // Without both series, the color and opacity animations stay null and the path keeps its
        // default fill type.
        if (numericSeries == null || shapeFill.endValue == null) {
            this.colorAnimation = null;
            this.opacityAnimation = null;
            return;
        }
        this.path.setFillType(shapeFill.fillType);
        // startValue drives the color and endValue the opacity, which is how drawWithMatrix reads
        // them.
        BaseKeyframeAnimation createFunction = numericSeries.createFunction();
        this.colorAnimation = createFunction;
        createFunction.addUpdateListener(this);
        baseLayer.addAnimation(createFunction);
        BaseKeyframeAnimation createFunction2 = shapeFill.endValue.createFunction();
        this.opacityAnimation = createFunction2;
        createFunction2.addUpdateListener(this);
        baseLayer.addAnimation(createFunction2);
    }

    @Override // unnamed.AnimationListener2
    public final void onValueChanged() {
        // Every animation registered with this listener ends up here, so any keyframe change
        // requests a redraw.
        this.lottieDrawable.invalidateSelf();
    }

    @Override // unnamed.ItemsDiffListener
    public final void setContents(List list, List list2) {
        // Only the second list is scanned, and only PathProvider2 items are kept; calling this
        // again appends to pathContents without clearing it.
        for (int i = 0; i < list2.size(); i++) {
            ItemsDiffListener content = (ItemsDiffListener) list2.get(i);
            if (content instanceof PathProvider2) {
                this.pathContents.add((PathProvider2) content);
            }
        }
    }

    @Override // unnamed.ItemsDiffListener
    public final String getName() {
        return this.name;
    }

    @Override // unnamed.KeyPathElement
    public final void addValueCallback(LottieValueCallback lottieValueCallback, Object obj) {
        BaseLayer baseLayer = this.layer;
        DropShadowKeyframeAnimation dropShadowKeyframeAnimation = this.dropShadow;
        // Keys are compared by identity, so only the PropertyKeys constants themselves match.
        if (obj == PropertyKeys.COLOR) {
            this.colorAnimation.setValueCallback(lottieValueCallback);
        } else if (obj == PropertyKeys.OPACITY) {
            this.opacityAnimation.setValueCallback(lottieValueCallback);
        } else if (obj == PropertyKeys.COLOR_FILTER) {
            ValueCallbackKeyframeAnimation staticKeyframeAnimation = this.colorFilterAnimation;
            if (staticKeyframeAnimation != null) {
                // The previous color filter animation is detached from the layer before it is
                // replaced, so at most one stays registered.
                baseLayer.removeAnimation(staticKeyframeAnimation);
            }
            // A null callback clears the color filter animation, and drawWithMatrix then stops
            // setting a filter on the paint.
            if (lottieValueCallback == null) {
                this.colorFilterAnimation = null;
                return;
            }
            ValueCallbackKeyframeAnimation staticKeyframeAnimation2 = new ValueCallbackKeyframeAnimation(lottieValueCallback, null);
            this.colorFilterAnimation = staticKeyframeAnimation2;
            staticKeyframeAnimation2.addUpdateListener(this);
            baseLayer.addAnimation(this.colorFilterAnimation);
        } else if (obj == PropertyKeys.BLUR_RADIUS) {
            BaseKeyframeAnimation baseKeyframeAnimation = this.blurAnimation;
            // An existing blur animation simply receives the callback; otherwise a callback-backed
            // animation is created, so blur can be driven even without layer blur settings.
            if (baseKeyframeAnimation != null) {
                baseKeyframeAnimation.setValueCallback(lottieValueCallback);
                return;
            }
            ValueCallbackKeyframeAnimation staticKeyframeAnimation3 = new ValueCallbackKeyframeAnimation(lottieValueCallback, null);
            this.blurAnimation = staticKeyframeAnimation3;
            staticKeyframeAnimation3.addUpdateListener(this);
            baseLayer.addAnimation(this.blurAnimation);
        } else if (obj == PropertyKeys.DROP_SHADOW_COLOR && dropShadowKeyframeAnimation != null) {
            dropShadowKeyframeAnimation.color.setValueCallback(lottieValueCallback);
        } else if (obj == PropertyKeys.DROP_SHADOW_DIRECTION && dropShadowKeyframeAnimation != null) {
            dropShadowKeyframeAnimation.setDirectionCallback(lottieValueCallback);
        } else if (obj == PropertyKeys.DROP_SHADOW_OPACITY && dropShadowKeyframeAnimation != null) {
            dropShadowKeyframeAnimation.opacity.setValueCallback(lottieValueCallback);
        } else if (obj == PropertyKeys.DROP_SHADOW_DISTANCE && dropShadowKeyframeAnimation != null) {
            dropShadowKeyframeAnimation.distance.setValueCallback(lottieValueCallback);
        } else if (obj == PropertyKeys.DROP_SHADOW_RADIUS && dropShadowKeyframeAnimation != null) {
            dropShadowKeyframeAnimation.blurRadius.setValueCallback(lottieValueCallback);
        }
    }

    @Override // unnamed.KeyPathElement
    public final void resolveKeyPath(KeyPath keyPath, int i, ArrayList arrayList, KeyPath keyPath2) {
        GeometryUtils.addMatchingPath(keyPath, i, arrayList, keyPath2, this);
    }

    @Override // unnamed.MatrixDrawable
    public final void transformBounds(RectF rectF, Matrix matrix, boolean z) {
        Path path = this.path;
        path.reset();
        for (int i = 0; i < this.pathContents.size(); i++) {
            path.addPath(((PathProvider2) this.pathContents.get(i)).getPath(), matrix);
        }
        path.computeBounds(rectF, false);
        // Bounds of the transformed union of paths are grown by one pixel on every side; for
        // example, 10,10,20,20 becomes 9,9,21,21.
        rectF.set(rectF.left - 1.0f, rectF.top - 1.0f, rectF.right + 1.0f, rectF.bottom + 1.0f);
    }

    @Override // unnamed.MatrixDrawable
    public final void drawWithMatrix(Canvas canvas, Matrix matrix, int i) {
        // Hidden fills draw nothing and leave the paint untouched.
        if (this.hidden) {
            return;
        }
        ColorKeyframeAnimation colorKeyframeAnimation = (ColorKeyframeAnimation) this.colorAnimation;
        int interpolateColor = colorKeyframeAnimation.interpolateColor(colorKeyframeAnimation.keyframes.getCurrentKeyframe(), colorKeyframeAnimation.getInterpolatedProgress());
        PointF pointF = GeometryUtils.SCRATCH;
        // parent alpha (0..255) times opacity percent (0..100), back to 0..255
        int intValue = (int) ((((i / 255.0f) * ((Integer) this.opacityAnimation.getValue()).intValue()) / 100.0f) * 255.0f);
        // For example, parent alpha 255 with opacity 50 gives 127 (127.5 truncated). min and max
        // clamp the result to 0..255, and it then replaces the top byte while the low 24 bits keep
        // the interpolated RGB.
        int min = Math.min(255, intValue);
        int max = (Math.max(0, min) << 24) | (interpolateColor & 16777215);
        XfermodePaint xfermodePaint = this.paint;
        xfermodePaint.setColor(max);
        ValueCallbackKeyframeAnimation staticKeyframeAnimation = this.colorFilterAnimation;
        if (staticKeyframeAnimation != null) {
            xfermodePaint.setColorFilter((ColorFilter) staticKeyframeAnimation.getValue());
        }
        BaseKeyframeAnimation baseKeyframeAnimation = this.blurAnimation;
        if (baseKeyframeAnimation != null) {
            float floatValue = ((Float) baseKeyframeAnimation.getValue()).floatValue();
            // A zero radius removes any mask filter from the paint.
            if (floatValue == 0.0f) {
                xfermodePaint.setMaskFilter(null);
            } else if (floatValue != this.lastBlurRadius) {
                // the layer caches the last blur filter per radius
                BaseLayer baseLayer = this.layer;
                // A new BlurMaskFilter is built only when the layer's cached radius differs, using
                // half the blur value as its radius; for example, a value of 8 gives a filter
                // radius of 4.
                if (baseLayer.blurRadiusCache != floatValue) {
                    BlurMaskFilter blurMaskFilter = new BlurMaskFilter(floatValue / 2.0f, BlurMaskFilter.Blur.NORMAL);
                    baseLayer.blurMaskFilterCache = blurMaskFilter;
                    baseLayer.blurRadiusCache = floatValue;
                }
                xfermodePaint.setMaskFilter(baseLayer.blurMaskFilterCache);
            }
            // Recorded even when zero, so a later non-zero value always differs and installs a
            // filter.
            this.lastBlurRadius = floatValue;
        }
        DropShadowKeyframeAnimation dropShadowKeyframeAnimation = this.dropShadow;
        if (dropShadowKeyframeAnimation != null) {
            // The drop shadow writes its current values into the same paint before drawing.
            dropShadowKeyframeAnimation.applyTo(xfermodePaint);
        }
        Path path = this.path;
        // The path is rebuilt on each draw from the providers' current paths under the given
        // matrix, then filled once with the prepared paint.
        path.reset();
        for (int i2 = 0; i2 < this.pathContents.size(); i2++) {
            path.addPath(((PathProvider2) this.pathContents.get(i2)).getPath(), matrix);
        }
        canvas.drawPath(path, xfermodePaint);
    }
}
