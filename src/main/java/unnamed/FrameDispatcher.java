/*
 * A Choreographer frame callback with two modes set by type. Mode 0 runs a data binding's rebind
 * runnable on the frame. Other modes drive the animation handler reached through a DetectorHolder.
 * They stamp the frame time, advance each animation that is not delayed by the elapsed time, then
 * clamp and apply its value and end those that report completion. They then drop null slots and
 * post another frame while any animation remains. The handler's animations list, delayedUntil map
 * and needsCleanup flag are shared with the code that adds and removes animations.
 */
package unnamed;

import androidx.dynamicanimation.animation.DynamicAnimation;

import android.os.SystemClock;
import android.view.Choreographer;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;

public final class FrameDispatcher implements Choreographer.FrameCallback {
    public final int type;
    public final Object target;

    public FrameDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void doFrame(long j) {
        switch (this.type) {
            case 0:
                ((ViewDataBinding) this.target).mRebindRunnable.run();
                return;
            default:
                GestureListenerDetector gestureListenerDetector = (GestureListenerDetector) ((DetectorHolder) this.target).detector;
                AnimationHandler animationHandler = (AnimationHandler) gestureListenerDetector.animationHandler;
                // The frame time comes from the uptime clock, not from the Choreographer's j, and
                // every animation in this pass shares it.
                animationHandler.frameTime = SystemClock.uptimeMillis();
                AnimationHandler animationHandler2 = (AnimationHandler) gestureListenerDetector.animationHandler;
                long j2 = animationHandler2.frameTime;
                ArrayList arrayList = animationHandler2.animations;
                long uptimeMillis = SystemClock.uptimeMillis();
                for (int i = 0; i < arrayList.size(); i++) {
                    AnimationTarget animationTarget = (AnimationTarget) arrayList.get(i);
                    if (animationTarget != null) {
                        // A delayed animation is skipped until uptime passes its stored time.
                        // After that the entry is removed, so later frames skip the check.
                        if (animationHandler2.delayedUntil.get(animationTarget) != null) {
                            if (((Long) animationHandler2.delayedUntil.get(animationTarget)).longValue() >= uptimeMillis) {
                                continue;
                            } else {
                                animationHandler2.delayedUntil.remove(animationTarget);
                            }
                        }
                        DynamicAnimation dynamicAnimation = (DynamicAnimation) animationTarget;
                        long j3 = dynamicAnimation.lastUpdateTime;
                        // A lastUpdateTime of 0 marks an animation's first frame. For example, at
                        // j2 = 1000 a started animation gets j3 = 984 and advances 16 ms, while an
                        // unstarted one only reapplies its current value.
                        if (j3 == 0) {
                            dynamicAnimation.lastUpdateTime = j2;
                            if (dynamicAnimation.started) {
                                // first running frame: assume one frame (16 ms) has passed
                                j3 = j2 - 16;
                            } else {
                                dynamicAnimation.setValue(dynamicAnimation.value);
                                continue;
                            }
                        }
                        dynamicAnimation.lastUpdateTime = j2;
                        boolean updateAnimation = dynamicAnimation.updateAnimation(j2 - j3);
                        // The value is clamped into [minValue, maxValue] before it is applied.
                        dynamicAnimation.value = Math.min(dynamicAnimation.value, dynamicAnimation.maxValue);
                        dynamicAnimation.value = Math.max(dynamicAnimation.value, dynamicAnimation.minValue);
                        dynamicAnimation.setValue(dynamicAnimation.value);
                        if (updateAnimation) {
                            dynamicAnimation.endAnimation(false);
                        }
                    }
                }
                // Null slots are removed only here, walking backward so that each removal leaves
                // unvisited indexes in place.
                if (animationHandler2.needsCleanup) {
                    for (int size = arrayList.size() - 1; size >= 0; size--) {
                        if (arrayList.get(size) == null) {
                            arrayList.remove(size);
                        }
                    }
                    animationHandler2.needsCleanup = false;
                }
                if (((AnimationHandler) gestureListenerDetector.animationHandler).animations.size() > 0) {
                    AnimationHandler animationHandler3 = (AnimationHandler) gestureListenerDetector.animationHandler;
                    // The holder is created once and then reused to request each next frame.
                    if (animationHandler3.pendingFrame == null) {
                        animationHandler3.pendingFrame = new DetectorHolder(animationHandler3.detector);
                    }
                    animationHandler3.pendingFrame.postFrame();
                    return;
                }
                return;
        }
    }
}
