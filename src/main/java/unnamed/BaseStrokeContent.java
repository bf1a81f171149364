/*
 * Draws a stroke over a set of Lottie paths. The constructor turns the model's opacity, width,
 * dash and optional dash-offset values, plus the layer's blur and drop-shadow effects, into
 * keyframe animations registered on the layer, with this object as update listener so any change
 * invalidates the drawable. setContents sorts the sibling contents into ItemBuffer groups, each
 * owned by the type-2 trim path that governs it or by none. drawWithMatrix loads the current
 * animation values into the shared paint and then draws each group, cutting it along its total
 * length when the group has a trim owner. transformBounds reuses the same groups and scratch path,
 * so setContents has to run before drawing or bounds have anything to work on.
 */
package unnamed;

import com.airbnb.lottie.animation.keyframe.ValueCallbackKeyframeAnimation;
import com.airbnb.lottie.animation.content.TrimPathContent;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation.AnimationListener;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.keyframe.DropShadowKeyframeAnimation;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.model.layer.BaseLayer;
import com.airbnb.lottie.value.LottieValueCallback;

public abstract class BaseStrokeContent implements AnimationListener, EventCallback2, MatrixDrawable {
    /**
     * Set only through addValueCallback with COLOR_FILTER; while it is null, drawing leaves the
     * paint's color filter untouched.
     */
    public ValueCallbackKeyframeAnimation colorFilterAnimation;
    /**
     * Created from the layer's blur effect in the constructor or from a BLUR_RADIUS callback; null
     * skips all blur handling in drawWithMatrix.
     */
    public BaseKeyframeAnimation blurAnimation;
    /**
     * Built from the opacity model and read in drawWithMatrix as an integer percentage through
     * IntKeyframeAnimator.
     */
    public final BaseKeyframeAnimation colorAnimation;
    public final LottieDrawable drawable;
    /**
     * One animation per dash model entry; even indices are treated as dash lengths and odd ones as
     * gaps when drawing.
     */
    public final ArrayList dashes;
    /**
     * Scratch array that matches dashes index for index. It is refilled on every draw and handed
     * to DashPathEffect.
     */
    public final float[] dashValues;
    public final FloatKeyframeAnimation dashOffsetAnimation;
    public DropShadowKeyframeAnimation dropShadow;
    /**
     * Radius applied on the previous draw, so the mask filter is replaced only when the animated
     * radius changes.
     */
    public float lastBlurRadius = 0.0f;
    public final BaseLayer layer;
    public final RectF bounds = new RectF();
    /**
     * ItemBuffers appended by setContents. Each buffer's owner is the trim path applied to it, or
     * null, and its items are the path providers drawn together.
     */
    public final ArrayList pathGroups = new ArrayList();
    /**
     * Scratch path shared by transformBounds and drawWithMatrix; each use resets it first.
     */
    public final Path path = new Path();
    /**
     * Per-item scratch path used only in the trimmed branch of drawWithMatrix.
     */
    public final Path tempPath = new Path();
    public final PathMeasure pathMeasure = new PathMeasure();
    public final XfermodePaint paint = new XfermodePaint(1);
    public final FloatKeyframeAnimation widthAnimation;

    public BaseStrokeContent(LottieDrawable lottieDrawable,
                             BaseLayer baseLayer,
                             Paint.Cap cap,
                             Paint.Join join,
                             float f,
                             NumericSeries opacityAnimation,
                             AnimatableFloatValue widthAnimation,
                             List list,
                             AnimatableFloatValue floatAnimation) {
        this.drawable = lottieDrawable;
        this.layer = baseLayer;
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeCap(cap);
        this.paint.setStrokeJoin(join);
        this.paint.setStrokeMiter(f);
        // The opacity model feeds colorAnimation; drawWithMatrix later divides its value by 100.
        this.colorAnimation = opacityAnimation.createAnimation();
        this.widthAnimation = (FloatKeyframeAnimation) widthAnimation.createAnimation();
        if (floatAnimation == null) {
            this.dashOffsetAnimation = null;
        } else {
            this.dashOffsetAnimation = (FloatKeyframeAnimation) floatAnimation.createAnimation();
        }
        // Both dash containers are sized from list, so dashValues[i] always pairs with
        // dashes.get(i).
        this.dashes = new ArrayList(list.size());
        this.dashValues = new float[list.size()];
        for (int i = 0; i < list.size(); i++) {
            this.dashes.add(((AnimatableFloatValue) list.get(i)).createAnimation());
        }
        // Each animation is added to the layer and gets this as update listener, so a change
        // reaches onValueChanged.
        baseLayer.addAnimation(this.colorAnimation);
        baseLayer.addAnimation(this.widthAnimation);
        for (int i2 = 0; i2 < this.dashes.size(); i2++) {
            baseLayer.addAnimation((BaseKeyframeAnimation) this.dashes.get(i2));
        }
        if (this.dashOffsetAnimation != null) {
            baseLayer.addAnimation(this.dashOffsetAnimation);
        }
        this.colorAnimation.addUpdateListener(this);
        this.widthAnimation.addUpdateListener(this);
        for (int i3 = 0; i3 < list.size(); i3++) {
            ((BaseKeyframeAnimation) this.dashes.get(i3)).addUpdateListener(this);
        }
        if (this.dashOffsetAnimation != null) {
            this.dashOffsetAnimation.addUpdateListener(this);
        }
        // Blur and drop shadow exist only when the layer has those effects. Otherwise blur stays
        // null until a BLUR_RADIUS callback creates it.
        if (baseLayer.getBlurEffect() != null) {
            this.blurAnimation = ((AnimatableFloatValue) baseLayer.getBlurEffect().radius).createAnimation();
            this.blurAnimation.addUpdateListener(this);
            baseLayer.addAnimation(this.blurAnimation);
        }
        if (baseLayer.getDropShadowEffect() != null) {
            this.dropShadow = new DropShadowKeyframeAnimation(this, baseLayer, baseLayer.getDropShadowEffect());
        }
    }

    @Override
    public final void onValueChanged() {
        // A change only requests a redraw; drawWithMatrix reads all values fresh.
        this.drawable.invalidateSelf();
    }

    @Override
    public final void setContents(List contentsBefore, List contentsAfter) {
        // The backward scan over contentsBefore overwrites on each type-2 trim, so it ends holding
        // the earliest one, which becomes the default owner.
        ItemBuffer itemBuffer = null;
        TrimPathContent trimPathContentAfterStroke = null;
        for (int size = contentsBefore.size() - 1; size >= 0; size--) {
            ItemsDiffListener contentModel2 = (ItemsDiffListener) contentsBefore.get(size);
            if ((contentModel2 instanceof TrimPathContent) && ((TrimPathContent) contentModel2).type == 2) {
                trimPathContentAfterStroke = (TrimPathContent) contentModel2;
            }
        }
        if (trimPathContentAfterStroke != null) {
            trimPathContentAfterStroke.addListener(this);
        }
        // Walking contentsAfter from the end, path providers gather into the current buffer, and
        // each type-2 trim closes it and opens a new one that it owns. For example, [P1, T, P2]
        // gives P2 under the earlier trim (or null) and P1 under T.
        for (int size2 = contentsAfter.size() - 1; size2 >= 0; size2 = size2 - 1) {
            ItemsDiffListener contentModel3 = (ItemsDiffListener) contentsAfter.get(size2);
            if (!(contentModel3 instanceof TrimPathContent) || ((TrimPathContent) contentModel3).type != 2) {
                if (contentModel3 instanceof PathProvider2) {
                    if (itemBuffer == null) {
                        itemBuffer = new ItemBuffer(trimPathContentAfterStroke);
                    }
                    itemBuffer.items.add((PathProvider2) contentModel3);
                }
            } else {
                if (itemBuffer != null) {
                    this.pathGroups.add(itemBuffer);
                }
                TrimPathContent trimContent = (TrimPathContent) contentModel3;
                itemBuffer = new ItemBuffer(trimContent);
                trimContent.addListener(this);
            }
        }
        // Flushes the last open buffer. pathGroups is appended to and never cleared here, so each
        // call adds groups.
        if (itemBuffer != null) {
            this.pathGroups.add(itemBuffer);
        }
    }

    @Override
    public void addValueCallback(LottieValueCallback valueCallback, Object value) {
        // Keys are compared by reference. An unknown key, or a drop-shadow key when there is no
        // drop shadow, is ignored.
        if (value == PropertyKeys.OPACITY) {
            this.colorAnimation.setValueCallback(valueCallback);
        } else if (value == PropertyKeys.STROKE_WIDTH) {
            this.widthAnimation.setValueCallback(valueCallback);
        } else if (value == PropertyKeys.COLOR_FILTER) {
            // The previous color-filter animation is detached from the layer first. A null
            // callback leaves none, and later draws then stop updating the paint's filter.
            if (this.colorFilterAnimation != null) {
                this.layer.removeAnimation(this.colorFilterAnimation);
            }
            if (valueCallback == null) {
                this.colorFilterAnimation = null;
                return;
            }
            this.colorFilterAnimation = new ValueCallbackKeyframeAnimation(valueCallback, null);
            this.colorFilterAnimation.addUpdateListener(this);
            this.layer.addAnimation(this.colorFilterAnimation);
        } else if (value == PropertyKeys.BLUR_RADIUS) {
            // An existing blur animation, whether from the layer effect or an earlier callback,
            // just takes the new callback. Otherwise a callback-only animation is created and
            // registered.
            if (this.blurAnimation != null) {
                this.blurAnimation.setValueCallback(valueCallback);
                return;
            }
            this.blurAnimation = new ValueCallbackKeyframeAnimation(valueCallback, null);
            this.blurAnimation.addUpdateListener(this);
            this.layer.addAnimation(this.blurAnimation);
        } else if (value == PropertyKeys.DROP_SHADOW_COLOR && this.dropShadow != null) {
            this.dropShadow.colorAnimation.setValueCallback(valueCallback);
        } else if (value == PropertyKeys.DROP_SHADOW_OPACITY && this.dropShadow != null) {
            this.dropShadow.setOpacityCallback(valueCallback);
        } else if (value == PropertyKeys.DROP_SHADOW_DIRECTION && this.dropShadow != null) {
            this.dropShadow.directionAnimation.setValueCallback(valueCallback);
        } else if (value == PropertyKeys.DROP_SHADOW_DISTANCE && this.dropShadow != null) {
            this.dropShadow.distanceAnimation.setValueCallback(valueCallback);
        } else if (value == PropertyKeys.DROP_SHADOW_RADIUS && this.dropShadow != null) {
            this.dropShadow.radiusAnimation.setValueCallback(valueCallback);
        }
    }

    @Override
    public final void resolveKeyPath(KeyPath keyPath, int depth, ArrayList accumulator, KeyPath currentKeyPath) {
        // Delegates matching to GeometryUtils, passing this as the content to collect.
        GeometryUtils.addMatchingPath(keyPath, depth, accumulator, currentKeyPath, this);
    }

    @Override
    public final void transformBounds(RectF outRect, Matrix matrix, boolean forceUpdate) {
        // Every group's items are mapped through matrix into one path; forceUpdate is not read.
        this.path.reset();
        for (int i = 0; i < this.pathGroups.size(); i++) {
            ItemBuffer itemBuffer = (ItemBuffer) this.pathGroups.get(i);
            for (int i2 = 0; i2 < itemBuffer.items.size(); i2++) {
                this.path.addPath(((PathProvider2) itemBuffer.items.get(i2)).getPath(), matrix);
            }
        }
        this.path.computeBounds(this.bounds, false);
        // The stroke straddles the path, so half the unscaled width is added on each side, plus
        // one more unit. For example, width 4 on x 0..10 gives -2..12 and then -3..13.
        float currentValue = this.widthAnimation.getCurrentValue();
        this.bounds.set(this.bounds.left - (currentValue / 2.0f), this.bounds.top - (currentValue / 2.0f), this.bounds.right + (currentValue / 2.0f), this.bounds.bottom + (currentValue / 2.0f));
        outRect.set(this.bounds);
        outRect.set(outRect.left - 1.0f, outRect.top - 1.0f, outRect.right + 1.0f, outRect.bottom + 1.0f);
    }

    @Override
    public void drawWithMatrix(Canvas canvas, Matrix matrix, int i) {
        // Uses a per-thread four-float buffer from DrawUtils to map two fixed points through
        // matrix without allocating.
        float[] sobelPoint = (float[]) DrawUtils.threadPoints.get();
        sobelPoint[0] = 0.0f;
        sobelPoint[1] = 0.0f;
        sobelPoint[2] = 37394.73f;
        sobelPoint[3] = 39575.234f;
        matrix.mapPoints(sobelPoint);
        // Nothing is drawn when the matrix collapses an axis.
        if (sobelPoint[0] == sobelPoint[2] || sobelPoint[1] == sobelPoint[3]) {
            return;
        }
        IntKeyframeAnimator opacity = (IntKeyframeAnimator) this.colorAnimation;
        // Combines the incoming alpha i (0 to 255) with the opacity percentage. For example, i 255
        // and opacity 50 give 1.0 × 50 / 100 × 255 = 127.5, truncated to 127, then clamped to
        // 0..255.
        int colorAlpha = (int) ((((i / 255.0f) * opacity.interpolateInt(opacity.keyframes.getCurrentKeyframe(), opacity.getInterpolatedProgress())) / 100.0f) * 255.0f);
        this.paint.setAlpha(Math.max(0, Math.min(255, colorAlpha)));
        // Width is multiplied by the matrix scale to match the mapped paths; a width of zero or
        // less draws nothing.
        this.paint.setStrokeWidth(this.widthAnimation.getCurrentValue() * DrawUtils.getScale(matrix));
        if (this.paint.getStrokeWidth() <= 0.0f) {
            return;
        }
        // Even entries are raised to at least 1 and odd entries to at least 0.1, then scaled. For
        // example, [0.5, 0, 4] at scale 2 becomes [2, 0.2, 8].
        if (!this.dashes.isEmpty()) {
            float d = DrawUtils.getScale(matrix);
            for (int i2 = 0; i2 < this.dashes.size(); i2 += 1) {
                this.dashValues[i2] = ((Float) ((BaseKeyframeAnimation) this.dashes.get(i2)).getValue()).floatValue();
                if (i2 % 2 == 0) {
                    if (this.dashValues[i2] < 1.0f) {
                        this.dashValues[i2] = 1.0f;
                    }
                } else if (this.dashValues[i2] < 0.1f) {
                    this.dashValues[i2] = 0.1f;
                }
                float[] fArr = this.dashValues;
                fArr[i2] = fArr[i2] * d;
            }
            // The offset is scaled the same way, or is 0 when there is none. With no dashes, the
            // paint's path effect is left as it was.
            this.paint.setPathEffect(new DashPathEffect(this.dashValues, this.dashOffsetAnimation == null ? 0.0f : ((Float) this.dashOffsetAnimation.getValue()).floatValue() * d));
        }
        if (this.colorFilterAnimation != null) {
            this.paint.setColorFilter((ColorFilter) this.colorFilterAnimation.getValue());
        }
        // A zero radius clears the mask filter. A nonzero radius equal to the last one keeps the
        // filter set on the previous draw.
        if (this.blurAnimation != null) {
            float floatValue = ((Float) this.blurAnimation.getValue()).floatValue();
            if (floatValue == 0.0f) {
                this.paint.setMaskFilter(null);
            } else if (floatValue != this.lastBlurRadius) {
                // The layer caches the last mask filter per radius.
                BlurMaskFilter blurMaskFilter;
                if (this.layer.blurMaskFilterRadius == floatValue) {
                    blurMaskFilter = this.layer.blurMaskFilter;
                } else {
                    // The filter radius is half the animated value; for example, 10 becomes 5.
                    blurMaskFilter = new BlurMaskFilter(floatValue / 2.0f, BlurMaskFilter.Blur.NORMAL);
                    this.layer.blurMaskFilter = blurMaskFilter;
                    this.layer.blurMaskFilterRadius = floatValue;
                }
                this.paint.setMaskFilter(blurMaskFilter);
            }
            this.lastBlurRadius = floatValue;
        }
        if (this.dropShadow != null) {
            // The drop shadow writes its current values onto the paint before any path is drawn.
            this.dropShadow.applyTo(this.paint);
        }
        for (int i3 = 0; i3 < this.pathGroups.size(); i3++) {
            ItemBuffer itemBuffer = (ItemBuffer) this.pathGroups.get(i3);
            if (itemBuffer.owner != null) {
                this.path.reset();
                for (int size = itemBuffer.items.size() - 1; size >= 0; size--) {
                    this.path.addPath(((PathProvider2) itemBuffer.items.get(size)).getPath(), matrix);
                }
                // Start and end are divided by 100 and offset by 360. For example, 25, 75 and 90
                // give 0.25, 0.75 and 0.25.
                float floatValue2 = ((Float) itemBuffer.owner.startAnimation.getValue()).floatValue() / 100.0f;
                float floatValue3 = ((Float) itemBuffer.owner.endAnimation.getValue()).floatValue() / 100.0f;
                float floatValue4 = ((Float) itemBuffer.owner.offsetAnimation.getValue()).floatValue() / 360.0f;
                // A window that starts below 0.01 and ends above 0.99 skips measuring and draws
                // the combined path untrimmed.
                if (floatValue2 < 0.01f && floatValue3 > 0.99f) {
                    canvas.drawPath(this.path, this.paint);
                } else {
                    // Trim each path to the visible window along the total length.
                    this.pathMeasure.setPath(this.path, false);
                    // getLength covers only the current contour, so the loop sums all contours.
                    float length = this.pathMeasure.getLength();
                    while (this.pathMeasure.nextContour()) {
                        length += this.pathMeasure.getLength();
                    }
                    // The window is shifted by the offset, and min is capped at f3 + length - 1.
                    // For example, length 100 with fractions 0.25, 0.75 and 0.25 gives f 25, f3 50
                    // and min = min(100, 149) = 100.
                    float f = floatValue4 * length;
                    float f3 = (floatValue2 * length) + f;
                    float min = Math.min((floatValue3 * length) + f, (f3 + length) - 1.0f);
                    float f4 = 0.0f;
                    // Items are walked in the same reverse order used to build the path, with f4
                    // as each item's start along the total length.
                    for (int size2 = itemBuffer.items.size() - 1; size2 >= 0; size2--) {
                        this.tempPath.set(((PathProvider2) itemBuffer.items.get(size2)).getPath());
                        this.tempPath.transform(matrix);
                        this.pathMeasure.setPath(this.tempPath, false);
                        float length2 = this.pathMeasure.getLength();
                        // When min passes length, the overflow wraps to the start and the item
                        // that holds the wrapped end is cut at it. For example, length 100, min
                        // 120 and an item at f4 0 with length 40 is trimmed to 0..0.5 when f3 is
                        // at most length.
                        if (min > length && min - length < f4 + length2 && f4 < min - length) {
                            DrawUtils.applyTrimPath(this.tempPath, f3 > length ? (f3 - length) / length2 : 0.0f, Math.min((min - length) / length2, 1.0f), 0.0f);
                            canvas.drawPath(this.tempPath, this.paint);
                        } else {
                            // Otherwise an item that overlaps [f3, min] is cut to the overlap. For
                            // example, f3 50, min 100 and an item at f4 40 with length 40 gives
                            // 0.25..1.0. Items outside the window are skipped.
                            float f5 = f4 + length2;
                            if (f5 >= f3 && f4 <= min) {
                                if (f5 > min || f3 >= f4) {
                                    DrawUtils.applyTrimPath(this.tempPath, f3 < f4 ? 0.0f : (f3 - f4) / length2, min > f5 ? 1.0f : (min - f4) / length2, 0.0f);
                                    canvas.drawPath(this.tempPath, this.paint);
                                } else {
                                    // The item lies wholly inside the window, so it is drawn
                                    // without trimming.
                                    canvas.drawPath(this.tempPath, this.paint);
                                }
                            }
                        }
                        // f4 moves past every item, whether or not it was drawn.
                        f4 += length2;
                    }
                }
            } else {
                // Groups without a trim owner combine their items in reverse order and are drawn
                // once.
                this.path.reset();
                for (int size3 = itemBuffer.items.size() - 1; size3 >= 0; size3--) {
                    this.path.addPath(((PathProvider2) itemBuffer.items.get(size3)).getPath(), matrix);
                }
                canvas.drawPath(this.path, this.paint);
            }
        }
    }
}
