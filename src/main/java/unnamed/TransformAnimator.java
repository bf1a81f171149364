/*
 * Turns a layer's transform keyframe animations into a Matrix, and separately serves as a lazily
 * created singleton that wires a graph of scoped providers around the Application. The
 * AnimatableTransform constructor creates an animation for each property its spec has, plus three
 * skew matrices and a nine-float scratch array. addAnimationsToLayer and addListeners hook those
 * animations into a BaseLayer, setValueCallback attaches or creates animations for overriding
 * callbacks, and getMatrix and getMatrixAt compose the current values. Both matrix methods reset
 * and return the Matrix held in self, so a kept result changes on the next call.
 */
package unnamed;

import com.airbnb.lottie.model.animatable.AnimatableTransform;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.value.ScaleXY;
import com.airbnb.lottie.animation.keyframe.ValueCallbackKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation.AnimationListener;
import android.app.Application;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;

import java.util.Collections;
import com.airbnb.lottie.model.layer.BaseLayer;
import com.airbnb.lottie.value.LottieValueCallback;

public final class TransformAnimator {
    /**
     * Created once inside getInstance while holding the class lock, then returned on every call.
     */
    public static TransformAnimator instance;
    public Object anchorPoint;
    /**
     * Under the AnimatableTransform constructor, appContext, settings and defaults hold the
     * rotation, shear and counter-rotation matrices filled in getMatrix's skew branch; the
     * Application constructor stores providers in them.
     */
    public final Object appContext;
    public final Object defaults;
    public Object endOpacity;
    public Object opacity;
    public Object position;
    public Object rotation;
    /**
     * The AnimatableTransform constructor stores here the Matrix reused by both matrix methods;
     * the Application constructor stores this object.
     */
    public final Object self;
    public final Object settings;
    public Object skew;
    public Object skewAxis;
    public Object startOpacity;

    public Object scale;
    /**
     * A float[9] scratch array under the AnimatableTransform constructor, a ComponentProvider
     * under the Application constructor.
     */
    public final Object listener;


    public TransformAnimator(Application context) {
        this.self = this;
        // Rejects a null Application before any provider is built.
        if (context == null) {
            throw new NullPointerException("instance cannot be null");
        }
        ContextModule applicationProperty = new ContextModule(context, 24);
        this.appContext = applicationProperty;
        // The scoped settings provider is kept in a local so the same instance feeds position,
        // skew, skewAxis, startOpacity and endOpacity below.
        InstanceProvider delayAnimator = ScopedProviders.scoped(new ModuleFactory(applicationProperty, 0));
        this.settings = delayAnimator;
        this.defaults = ScopedProviders.scoped(ConstantFactories.defaultFactory);
        // Passes this object in, and anchorPoint's factory takes this provider, so listener has to
        // exist before anchorPoint is built.
        this.listener = new ComponentProvider(this, 20);
        this.anchorPoint = ScopedProviders.scoped(new ProviderFactory((InstanceProvider) this.listener, 0));
        this.position = new ContextProvider(applicationProperty, delayAnimator);
        this.scale = ScopedProviders.scoped(new DefaultFactory(null));
        // Order matters from here on: each factory takes providers created before it, rotation
        // feeding opacity, opacity feeding skew, skew feeding skewAxis, and these with the earlier
        // providers feeding startOpacity and then endOpacity.
        InstanceProvider rotation = ScopedProviders.scoped(new ProviderFactory(applicationProperty));
        this.rotation = rotation;
        InstanceProvider animatable = ScopedProviders.scoped(new DependentFactory(applicationProperty, rotation));
        this.opacity = animatable;
        CompositeFactory animator3D = new CompositeFactory(applicationProperty, delayAnimator, animatable);
        this.skew = animator3D;
        ChainedFactory animator3DAnimator = new ChainedFactory((InstanceProvider) this.scale, animator3D, delayAnimator);
        this.skewAxis = animator3DAnimator;
        AggregateFactory freqAnimator = new AggregateFactory(applicationProperty, (InstanceProvider) this.defaults, delayAnimator, (InstanceProvider) this.anchorPoint, (InstanceProvider) this.position, animator3DAnimator, (InstanceProvider) this.scale);
        this.startOpacity = freqAnimator;
        this.endOpacity = ScopedProviders.scoped(new MultiTypeHolder(4, delayAnimator, freqAnimator, (InstanceProvider) this.anchorPoint));
    }

    public static TransformAnimator getInstance(Context context) {
        TransformAnimator transformAnimator;
        // Locking on the class keeps concurrent first calls from building two instances; the
        // context matters only on the first call, and later calls ignore it.
        synchronized (TransformAnimator.class) {
            if (instance == null) {
                ContextModule module = new ContextModule(22, 0);
                Application application = (Application) context.getApplicationContext();
                // getClass() dereferences the application, so a null application context throws
                // NullPointerException here.
                application.getClass();
                module.application = application;
                instance = new TransformAnimator(application);
            }
            transformAnimator = instance;
        }
        return transformAnimator;
    }

    /**
     * Adds all nine animations to the layer in a fixed order; skew and skewAxis are cast as
     * FloatKeyframeAnimation because they are built from float values.
     */
    public final void addAnimationsToLayer(BaseLayer baseLayer) {
        baseLayer.addAnimation((BaseKeyframeAnimation) this.opacity);
        baseLayer.addAnimation((BaseKeyframeAnimation) this.startOpacity);
        baseLayer.addAnimation((BaseKeyframeAnimation) this.endOpacity);
        baseLayer.addAnimation((BaseKeyframeAnimation) this.anchorPoint);
        baseLayer.addAnimation((BaseKeyframeAnimation) this.position);
        baseLayer.addAnimation((BaseKeyframeAnimation) this.scale);
        baseLayer.addAnimation((BaseKeyframeAnimation) this.rotation);
        baseLayer.addAnimation((FloatKeyframeAnimation) this.skew);
        baseLayer.addAnimation((FloatKeyframeAnimation) this.skewAxis);
    }

    /**
     * Registers the listener on each present animation; the null checks skip properties the
     * transform spec lacked, which the constructor leaves null.
     */
    public final void addListeners(AnimationListener animationListener2) {
        BaseKeyframeAnimation baseKeyframeAnimation = (BaseKeyframeAnimation) this.opacity;
        if (baseKeyframeAnimation != null) {
            baseKeyframeAnimation.addUpdateListener(animationListener2);
        }
        BaseKeyframeAnimation baseKeyframeAnimation2 = (BaseKeyframeAnimation) this.startOpacity;
        if (baseKeyframeAnimation2 != null) {
            baseKeyframeAnimation2.addUpdateListener(animationListener2);
        }
        BaseKeyframeAnimation baseKeyframeAnimation3 = (BaseKeyframeAnimation) this.endOpacity;
        if (baseKeyframeAnimation3 != null) {
            baseKeyframeAnimation3.addUpdateListener(animationListener2);
        }
        BaseKeyframeAnimation baseKeyframeAnimation4 = (BaseKeyframeAnimation) this.anchorPoint;
        if (baseKeyframeAnimation4 != null) {
            baseKeyframeAnimation4.addUpdateListener(animationListener2);
        }
        BaseKeyframeAnimation baseKeyframeAnimation5 = (BaseKeyframeAnimation) this.position;
        if (baseKeyframeAnimation5 != null) {
            baseKeyframeAnimation5.addUpdateListener(animationListener2);
        }
        BaseKeyframeAnimation baseKeyframeAnimation6 = (BaseKeyframeAnimation) this.scale;
        if (baseKeyframeAnimation6 != null) {
            baseKeyframeAnimation6.addUpdateListener(animationListener2);
        }
        BaseKeyframeAnimation baseKeyframeAnimation7 = (BaseKeyframeAnimation) this.rotation;
        if (baseKeyframeAnimation7 != null) {
            baseKeyframeAnimation7.addUpdateListener(animationListener2);
        }
        FloatKeyframeAnimation floatKeyframeAnimation = (FloatKeyframeAnimation) this.skew;
        if (floatKeyframeAnimation != null) {
            floatKeyframeAnimation.addUpdateListener(animationListener2);
        }
        FloatKeyframeAnimation floatKeyframeAnimation2 = (FloatKeyframeAnimation) this.skewAxis;
        if (floatKeyframeAnimation2 != null) {
            floatKeyframeAnimation2.addUpdateListener(animationListener2);
        }
    }

    /**
     * Returns true when the key names a transform property and false otherwise, comparing keys by
     * identity. A property without an animation gets a ValueCallbackKeyframeAnimation holding the
     * callback and a default value, while an existing animation has its callback replaced.
     */
    public final boolean setValueCallback(LottieValueCallback lottieValueCallback, Object obj) {
        if (obj == PropertyKeys.TRANSFORM_ANCHOR_POINT) {
            if (this.anchorPoint == null) {
                this.anchorPoint = new ValueCallbackKeyframeAnimation(lottieValueCallback, new PointF());
            } else {
                ((BaseKeyframeAnimation) this.anchorPoint).setValueCallback(lottieValueCallback);
            }
        } else if (obj == PropertyKeys.TRANSFORM_POSITION) {
            if (this.position == null) {
                this.position = new ValueCallbackKeyframeAnimation(lottieValueCallback, new PointF());
            } else {
                ((BaseKeyframeAnimation) this.position).setValueCallback(lottieValueCallback);
            }
        } else {
            // Position X and Y are handled only when position is a PointAnimationMapper; otherwise
            // the key matches none of the later branches and the method returns false.
            if (obj == PropertyKeys.TRANSFORM_POSITION_X) {
                Object obj2 = this.position;
                if ((BaseKeyframeAnimation) obj2 instanceof PointAnimationMapper) {
                    PointAnimationMapper compoundAnimationWrapper = (PointAnimationMapper) (BaseKeyframeAnimation) obj2;
                    // Unlinks the callback being replaced from this animation, then links the new
                    // one back to it; a null callback just clears the slot and still returns true.
                    LottieValueCallback lottieValueCallback2 = compoundAnimationWrapper.xInterpolator;
                    if (lottieValueCallback2 != null) {
                        lottieValueCallback2.animation = null;
                    }
                    compoundAnimationWrapper.xInterpolator = lottieValueCallback;
                    if (lottieValueCallback != null) {
                        lottieValueCallback.animation = compoundAnimationWrapper;
                        return true;
                    }
                    return true;
                }
            }
            if (obj == PropertyKeys.TRANSFORM_POSITION_Y) {
                Object obj3 = this.position;
                if ((BaseKeyframeAnimation) obj3 instanceof PointAnimationMapper) {
                    PointAnimationMapper compoundAnimationWrapper2 = (PointAnimationMapper) (BaseKeyframeAnimation) obj3;
                    // Same swap as for X, on the Y callback.
                    LottieValueCallback lottieValueCallback3 = compoundAnimationWrapper2.yInterpolator;
                    if (lottieValueCallback3 != null) {
                        lottieValueCallback3.animation = null;
                    }
                    compoundAnimationWrapper2.yInterpolator = lottieValueCallback;
                    if (lottieValueCallback != null) {
                        lottieValueCallback.animation = compoundAnimationWrapper2;
                        return true;
                    }
                    return true;
                }
            }
            if (obj == PropertyKeys.TRANSFORM_SCALE) {
                if (this.scale == null) {
                    this.scale = new ValueCallbackKeyframeAnimation(lottieValueCallback, new ScaleXY());
                } else {
                    ((BaseKeyframeAnimation) this.scale).setValueCallback(lottieValueCallback);
                }
            } else if (obj == PropertyKeys.TRANSFORM_ROTATION) {
                if (this.rotation == null) {
                    this.rotation = new ValueCallbackKeyframeAnimation(lottieValueCallback, Float.valueOf(0.0f));
                } else {
                    ((BaseKeyframeAnimation) this.rotation).setValueCallback(lottieValueCallback);
                }
            } else if (obj == PropertyKeys.TRANSFORM_OPACITY) {
                // Opacity defaults to the Integer 100, while start and end opacity below default
                // to the Float 100.0f.
                if (this.opacity == null) {
                    this.opacity = new ValueCallbackKeyframeAnimation(lottieValueCallback, 100);
                } else {
                    ((BaseKeyframeAnimation) this.opacity).setValueCallback(lottieValueCallback);
                }
            } else if (obj == PropertyKeys.TRANSFORM_START_OPACITY) {
                if (this.startOpacity == null) {
                    this.startOpacity = new ValueCallbackKeyframeAnimation(lottieValueCallback, Float.valueOf(100.0f));
                } else {
                    ((BaseKeyframeAnimation) this.startOpacity).setValueCallback(lottieValueCallback);
                }
            } else if (obj == PropertyKeys.TRANSFORM_END_OPACITY) {
                if (this.endOpacity == null) {
                    this.endOpacity = new ValueCallbackKeyframeAnimation(lottieValueCallback, Float.valueOf(100.0f));
                } else {
                    ((BaseKeyframeAnimation) this.endOpacity).setValueCallback(lottieValueCallback);
                }
            } else if (obj == PropertyKeys.TRANSFORM_SKEW) {
                // Skew animations are created with one constant 0 keyframe and then always receive
                // the callback, unlike the properties above, which take the callback in their
                // constructor.
                if (this.skew == null) {
                    this.skew = new FloatKeyframeAnimation(Collections.singletonList(new BaseConnector(Float.valueOf(0.0f))));
                }
                ((FloatKeyframeAnimation) this.skew).setValueCallback(lottieValueCallback);
            } else if (obj == PropertyKeys.TRANSFORM_SKEW_ANGLE) {
                if (this.skewAxis == null) {
                    this.skewAxis = new FloatKeyframeAnimation(Collections.singletonList(new BaseConnector(Float.valueOf(0.0f))));
                }
                ((FloatKeyframeAnimation) this.skewAxis).setValueCallback(lottieValueCallback);
            } else {
                return false;
            }
        }
        return true;
    }

    /**
     * Zeroes the nine scratch entries so slots a skew step does not set, such as the translation
     * and perspective entries 2, 5, 6 and 7, are 0 rather than left over from the previous step.
     */
    public final void resetValues() {
        for (int i = 0; i < 9; i++) {
            ((float[]) this.listener)[i] = 0;
        }
    }

    /**
     * Pre-concatenates position, rotation, skew, scale and the negative anchor point, so a point
     * is moved by them in reverse: shifted by minus the anchor, scaled, skewed, rotated, then
     * moved to position. With anchor (10, 10), scale 2 and position (50, 50), the point (10, 10)
     * goes to (0, 0), stays (0, 0) when scaled, and ends at (50, 50). Steps with an identity value
     * (zero offset, zero angle, scale 1) are skipped.
     */
    public final Matrix getMatrix() {
        PointF pointF;
        ((Matrix) this.self).reset();

        BaseKeyframeAnimation baseKeyframeAnimation = (BaseKeyframeAnimation) this.position;
        if (baseKeyframeAnimation != null && (pointF = (PointF) baseKeyframeAnimation.getValue()) != null) {
            float f2 = pointF.x;
            if (f2 != 0.0f || pointF.y != 0.0f) {
                ((Matrix) this.self).preTranslate(f2, pointF.y);
            }
        }

        BaseKeyframeAnimation baseKeyframeAnimation2 = (BaseKeyframeAnimation) this.rotation;
        if (baseKeyframeAnimation2 != null) {
            // A rotation set through setValueCallback is a ValueCallbackKeyframeAnimation read
            // through getValue; one from the spec is read as a float keyframe animation.
            float floatValue = baseKeyframeAnimation2 instanceof ValueCallbackKeyframeAnimation ? ((Float) baseKeyframeAnimation2.getValue()).floatValue() : ((FloatKeyframeAnimation) baseKeyframeAnimation2).getFloatValue();
            if (floatValue != 0.0f) {
                ((Matrix) this.self).preRotate(floatValue);
            }
        }

        FloatKeyframeAnimation floatKeyframeAnimation = (FloatKeyframeAnimation) this.skew;
        if (floatKeyframeAnimation != null) {
            Object obj = this.skewAxis;
            // Works with the angle 90 minus skewAxis; with no skewAxis animation cos is 0 and sin
            // is 1, the same as angle 90.
            float cos = obj == null ? 0.0f : (float) Math.cos(Math.toRadians(-((FloatKeyframeAnimation) obj).getFloatValue() + 90.0f));
            Object obj2 = this.skewAxis;
            float sin = obj2 == null ? 1.0f : (float) Math.sin(Math.toRadians(-((FloatKeyframeAnimation) obj2).getFloatValue() + 90.0f));
            // Skew 45 gives tan 1, so the shear adds one unit of y per unit of x in the rotated
            // frame.
            float tan = (float) Math.tan(Math.toRadians(((FloatKeyframeAnimation) floatKeyframeAnimation).getFloatValue()));
            resetValues();
            float[] fArr = (float[]) this.listener;
            // Values are row-major 3x3 as Matrix.setValues takes them, so entries 0, 1, 3 and 4
            // form the 2x2 rotation part.
            fArr[0] = cos;
            fArr[1] = sin;
            float f3 = -sin;
            fArr[3] = f3;
            fArr[4] = cos;
            fArr[8] = 1.0f;
            // setValues copies the array, which is why the same scratch array can be refilled for
            // the shear and counter-rotation matrices.
            Matrix matrix = (Matrix) this.appContext;
            matrix.setValues(fArr);
            resetValues();
            fArr[0] = 1.0f;
            fArr[3] = tan;
            fArr[4] = 1.0f;
            fArr[8] = 1.0f;
            Matrix matrix2 = (Matrix) this.settings;
            matrix2.setValues(fArr);
            resetValues();
            fArr[0] = cos;
            fArr[1] = f3;
            fArr[3] = sin;
            fArr[4] = cos;
            fArr[8] = 1.0f;
            Matrix matrix3 = (Matrix) this.defaults;
            matrix3.setValues(fArr);
            // Builds counter-rotation × shear × rotation, so a point is rotated, sheared, then
            // rotated back, giving a shear along the axis chosen by skewAxis before it is folded
            // into self.
            matrix2.preConcat(matrix);
            matrix3.preConcat(matrix2);
            ((Matrix) this.self).preConcat(matrix3);
        }

        BaseKeyframeAnimation baseKeyframeAnimation3 = (BaseKeyframeAnimation) this.scale;
        if (baseKeyframeAnimation3 != null) {
            ScaleXY scaleValue = (ScaleXY) baseKeyframeAnimation3.getValue();
            float f4 = scaleValue.scaleX;
            if (f4 != 1.0f || scaleValue.scaleY != 1.0f) {
                ((Matrix) this.self).preScale(f4, scaleValue.scaleY);
            }
        }

        BaseKeyframeAnimation baseKeyframeAnimation4 = (BaseKeyframeAnimation) this.anchorPoint;
        if (baseKeyframeAnimation4 != null) {
            PointF pointF2 = (PointF) baseKeyframeAnimation4.getValue();
            if (pointF2 != null && (pointF2.x != 0.0f || pointF2.y != 0.0f)) {
                ((Matrix) this.self).preTranslate(-pointF2.x, -pointF2.y);
            }
        }
        return (Matrix) this.self;
    }

    /**
     * Blends from identity toward the full transform by progress: position scales linearly, scale
     * is raised to the power progress, and rotation is multiplied by progress about the anchor
     * point. At progress 0.5, position (40, 0), scale 4 and rotation 90 give translate (20, 0),
     * scale 2 and rotate 45. Skew and opacity are not used here.
     */
    public final Matrix getMatrixAt(float progress) {
        Object obj = this.position;
        PointF pointF = null;
        PointF pointF2 = (BaseKeyframeAnimation) obj == null ? null : (PointF) ((BaseKeyframeAnimation) obj).getValue();
        Object obj2 = this.scale;
        ScaleXY scaleValue = (BaseKeyframeAnimation) obj2 == null ? null : (ScaleXY) ((BaseKeyframeAnimation) obj2).getValue();
        ((Matrix) this.self).reset();
        if (pointF2 != null) {
            ((Matrix) this.self).preTranslate(pointF2.x * progress, pointF2.y * progress);
        }
        if (scaleValue != null) {
            Matrix matrix = (Matrix) this.self;
            double d2 = progress;
            matrix.preScale((float) Math.pow(scaleValue.scaleX, d2), (float) Math.pow(scaleValue.scaleY, d2));
        }
        Object obj3 = this.rotation;
        if (obj3 != null) {
            // Rotation is read as a boxed Float through getValue, and the pivot falls back to (0,
            // 0) when there is no anchor animation.
            float floatValue = ((Float) ((BaseKeyframeAnimation) obj3).getValue()).floatValue();
            Object obj4 = this.anchorPoint;
            if (obj4 != null) {
                pointF = (PointF) ((BaseKeyframeAnimation) obj4).getValue();
            }
            ((Matrix) this.self).preRotate(floatValue * progress, pointF == null ? 0.0f : pointF.x, pointF != null ? pointF.y : 0.0f);
        }
        return (Matrix) this.self;
    }

    /**
     * Creates each property animation only when the spec supplies it and leaves absent properties
     * null, which the null checks in addListeners, getMatrix and getMatrixAt rely on.
     */
    public TransformAnimator(AnimatableTransform transformSpec) {
        this.self = new Matrix();
        ContextModule anchorSource = transformSpec.anchorPoint;
        this.anchorPoint = anchorSource == null ? null : anchorSource.createAnimation();
        Valued valued = transformSpec.position;
        this.position = valued == null ? null : valued.createAnimation();
        NumericSeries numericSeries = transformSpec.scale;
        this.scale = numericSeries == null ? null : numericSeries.createAnimation();
        AnimatableFloatValue floatSource = transformSpec.rotation;
        this.rotation = floatSource == null ? null : floatSource.createAnimation();

        AnimatableFloatValue floatSource2 = transformSpec.skew;
        // Skew and skewAxis are cast to FloatKeyframeAnimation because getMatrix reads them
        // through getFloatValue.
        FloatKeyframeAnimation floatKeyframeAnimation = floatSource2 == null ? null : (FloatKeyframeAnimation) floatSource2.createAnimation();
        this.skew = floatKeyframeAnimation;
        // The skew matrices and scratch array are always created, because a skew value callback
        // can add skew later. getMatrix touches them only inside its skew branch.
        this.appContext = new Matrix();
        this.settings = new Matrix();
        this.defaults = new Matrix();
        this.listener = new float[9];
        AnimatableFloatValue floatSource3 = transformSpec.skewAxis;
        this.skewAxis = floatSource3 == null ? null : (FloatKeyframeAnimation) floatSource3.createAnimation();
        NumericSeries numericSeries2 = transformSpec.opacity;
        // Without an opacity spec the field keeps its default null.
        if (numericSeries2 != null) {
            this.opacity = numericSeries2.createAnimation();
        }
        AnimatableFloatValue floatSource4 = transformSpec.startOpacity;
        if (floatSource4 != null) {
            this.startOpacity = floatSource4.createAnimation();
        } else {
            this.startOpacity = null;
        }
        AnimatableFloatValue floatSource5 = transformSpec.endOpacity;
        if (floatSource5 != null) {
            this.endOpacity = floatSource5.createAnimation();
        } else {
            this.endOpacity = null;
        }
    }
}
