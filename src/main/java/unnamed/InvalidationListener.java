/*
 * Keyframe animation listener that redraws a Lottie drawable. At construction it creates an
 * animation from the owner's delegate, adds it to the layer and subscribes itself. Each update
 * then reaches invalidateDrawable, which invalidates the drawable. The class also provides an
 * empty item-diff callback and a static floorMod helper.
 */
package unnamed;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation.AnimationListener;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.layer.BaseLayer;

import java.util.List;
import java.util.Objects;

public final class InvalidationListener
        implements AnimationListener, ItemsDiffListener {
    public ShapeData callback;
    public final LottieDrawable view;
    public final BaseKeyframeAnimation subscription;

    @Override
    public final void onItemsChanged(List oldItems, List newItems) {

    }

    public InvalidationListener(LottieDrawable baseLayer, BaseLayer layer, SessionFactory animatableTransformOwner) {
        this.view = baseLayer;
        // The owner is checked first, so a null owner fails before any animation is created or
        // attached.
        Objects.requireNonNull(animatableTransformOwner);
        this.subscription = animatableTransformOwner.delegate.createAnimation();
        layer.addAnimation(this.subscription);
        this.subscription.addUpdateListener(this);
    }

    @Override
    public final void invalidateDrawable() {
        this.view.invalidateSelf();
    }

    /**
     * Remainder whose sign follows the divisor. For example, floorMod(-7, 3) has quotient -2; the
     * signs differ and -6 != -7, so the quotient becomes -3 and the result is -7 - (-9) = 2. A
     * zero divisor throws ArithmeticException.
     */
    public static int floorMod(int i, int i2) {
        int quotient = i / i2;
        return i - ((i ^ i2) < 0 && quotient * i2 != i ? quotient - 1 : quotient) * i2;
    }
}
