/*
 * Spring animation that moves from a start value toward a target with an initial velocity and
 * records when it begins.
 */
package unnamed;

import android.view.animation.AnimationUtils;

public final class SpringEntranceAnimation extends ShadowVertex {
    public final float startValue;
    public final long startTimeMillis;
    public float velocity;
    public float currentValue;

    public SpringEntranceAnimation(float f, float f2, float velocity) {
        super(228.0f, 30.0f, 0.001f);
        this.startValue = f;
        this.currentValue = f;
        this.velocity = velocity;
        setScale(0.5f);
        reset();
        // The spring state starts as the distance to the target; for example, start 10 and target
        // 100 give 90.
        setState(f2 - f, velocity);
        this.startTimeMillis = AnimationUtils.currentAnimationTimeMillis();
    }
}
