/*
 * Drives an animated drop shadow from five keyframe animations (color, alpha, angle, distance and
 * radius). The constructor creates them from the content's animatable values and registers them on
 * the layer. A change in any of them marks the shadow dirty and forwards the notice to the outer
 * listener. applyShadow then recomputes offset and color once and pushes them to the target, and
 * returns at once while nothing has changed.
 */
package unnamed;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation.AnimationListener;
import com.airbnb.lottie.model.animatable.AnimatableColorValue;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.layer.BaseLayer;
import com.airbnb.lottie.value.LottieValueCallback;

import android.graphics.Color;

public final class ShadowAnimator implements AnimationListener {
  public final AnimationListener listener;
  public final FloatKeyframeAnimation radiusAnimation;
  public final FloatKeyframeAnimation distanceAnimation;
  public final FloatKeyframeAnimation angleAnimation;
  public final FloatKeyframeAnimation alphaAnimation;
  public final BaseKeyframeAnimation colorAnimation;

  /**
   * Starts true, so the first applyShadow call always sets a shadow.
   */
  public boolean dirty = true;
  public ShadowAnimator(AnimationListener listener, BaseLayer layer, VoiceControlImpl2 content) {
    this.listener = listener;
    this.colorAnimation = ((AnimatableColorValue) content.proxy).createAnimation();
    this.colorAnimation.addUpdateListener(this);
    // The same pattern follows for each value: this object listens for updates, and the layer owns
    // and advances the animation.
    layer.addAnimation(this.colorAnimation);

    this.alphaAnimation = (FloatKeyframeAnimation) ((AnimatableFloatValue) content.listener).createAnimation();
    this.alphaAnimation.addUpdateListener(this);
    layer.addAnimation(this.alphaAnimation);

    this.angleAnimation = (FloatKeyframeAnimation) ((AnimatableFloatValue) content.listenerStub).createAnimation();
    this.angleAnimation.addUpdateListener(this);
    layer.addAnimation(this.angleAnimation);

    this.distanceAnimation = (FloatKeyframeAnimation) ((AnimatableFloatValue) content.callback).createAnimation();
    this.distanceAnimation.addUpdateListener(this);
    layer.addAnimation(this.distanceAnimation);

    this.radiusAnimation = (FloatKeyframeAnimation) ((AnimatableFloatValue) content.binderCallback).createAnimation();
    this.radiusAnimation.addUpdateListener(this);
    layer.addAnimation(this.radiusAnimation);
  }

  public final void applyShadow(ShadowTarget target) {

    if (!this.dirty) {
      return;
    }
    this.dirty = false;
    float angleValue = ((Float) this.angleAnimation.getValue()).floatValue();
    // degrees to radians
    double angle = angleValue * 0.017453292519943295;
    float distance = ((Float) this.distanceAnimation.getValue()).floatValue();
    // Example: an angle of 90° and a distance of 10 give dx = sin(π/2)·10 = 10, a shadow offset to
    // the right.
    float dx = (float) Math.sin(angle) * distance;
    // cos(angle + π) equals −cos(angle), so an angle of 0 gives dy = −distance, which moves the
    // shadow up in screen coordinates.
    float dy = (float) Math.cos(angle + Math.PI) * distance;
    int color = ((Integer) this.colorAnimation.getValue()).intValue();
    float alpha = ((Float) this.alphaAnimation.getValue()).floatValue();

    // The rounded alpha value replaces the color's own alpha channel and keeps its RGB: an alpha
    // of 127.6 becomes 128.
    int shadowColor = Color.argb(Math.round(alpha), Color.red(color), Color.green(color), Color.blue(color));
    float radius = ((Float) this.radiusAnimation.getValue()).floatValue();

    target.setShadowLayer(radius, dx, dy, shadowColor);
  }

  @Override
  public final void onValueChanged() {
    // Only the flag is set here; the recomputation waits for the next applyShadow call.
    this.dirty = true;
    this.listener.onValueChanged();
  }

  public final void setAlphaCallback(LottieValueCallback callback) {
    // A null callback removes any override, and the alpha animation returns to its keyframe
    // values.
    if (callback == null) {

      this.alphaAnimation.setValueCallback(null);

    } else {
      // A non-null callback is wrapped in PercentScaleValue before it is attached to the alpha
      // animation.
      PercentScaleValue valueCallback = new PercentScaleValue(callback);

      this.alphaAnimation.setValueCallback(valueCallback);
    }
  }
}
