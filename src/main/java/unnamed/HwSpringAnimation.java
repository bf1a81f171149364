/*
 * Drives a value along a spring simulated by SpringModel, frame by frame. The spring works in
 * displacement from startValue: each frame adds the evaluated spring position to startValue to get
 * value, and equilibrium is checked on that displacement. startAnimation only prepares the spring.
 * animateToFinalPosition starts it, or while it is running parks the target in pendingEndValue for
 * doAnimationFrame to pick up; Float.MAX_VALUE there means nothing is pending. cancelAnimation
 * resets the spring and detaches the animation from FrameCallbackHandler and all listeners.
 */
package unnamed;

import android.os.Trace;
import android.util.Log;

public class HwSpringAnimation extends BaseDynamicAnimation {
    public float endValue;
    public float pendingEndValue;
    public SpringModel springForce;
    public float startValue;

    public HwSpringAnimation(DensityConverter densityConverter, float stiffness, float damping) {
        super(densityConverter);
        this.pendingEndValue = Float.MAX_VALUE;
        this.velocity = 0.0f;
        this.endValue = 1.0f;
        // Starts at the converter's value and heads for 1. Damping scales with the distance to
        // cover, and the spring starts at rest with displacement 1 - startValue; e.g. value 0.25
        // gives displacement 0.75 and damping 0.75 times ShadowVertex.factor.
        this.startValue = densityConverter.value;
        SpringModel spring = new SpringModel(stiffness, damping);
        this.springForce = spring;
        spring.setDamping(Math.abs(1.0f - densityConverter.value) * ShadowVertex.factor);
        spring.recalculate();
        spring.start(1.0f - this.startValue, 0.0f);
    }

    @Override
    public boolean doAnimationFrame(long deltaTime) {
        // Returns true only when the spring settles; the pending branch always reports unfinished.
        boolean finished = true;
        SpringModel spring = this.springForce;
        if (this.pendingEndValue != Float.MAX_VALUE) {
            // move halfway with the old target, then restart towards the pending one
            StrokeStyle half = spring.evaluate(deltaTime / 2);
            // Rebases on the half-frame position so the new spring starts where the old one was,
            // keeping its velocity. E.g. startValue 0 and half-frame value 0.3 give startValue
            // 0.3, so a pending target of 1.0 restarts with displacement 0.7. deltaTime / 2 is
            // integer division: 17 becomes 8.
            float newStart = half.value + this.startValue;
            this.value = newStart;
            float newVelocity = half.velocity;
            this.velocity = newVelocity;
            float newEnd = this.pendingEndValue;
            this.endValue = newEnd;
            this.startValue = newStart;
            spring.elapsedTime = 0.0f;
            StrokeStyle strokeStyle = spring.state;
            strokeStyle.value = 0.0f;
            strokeStyle.velocity = 0.0f;
            spring.restart(newEnd - newStart, newVelocity);
            // The restarted spring is then evaluated with the full deltaTime, and the result is
            // written to the property at once.
            StrokeStyle state = this.springForce.evaluate(deltaTime);
            float newValue = state.value + this.startValue;
            this.value = newValue;
            this.velocity = state.velocity;
            // Resetting the sentinel makes the next frame take the normal branch.
            this.pendingEndValue = Float.MAX_VALUE;
            setPropertyValue(newValue);
            Log.i("HWSpringAnimation", "updatePending: mStartValue=" + this.startValue + ", mEndValue=" + this.endValue + ", mValue=" + this.value + ", mVelocity=" + this.velocity + ", deltaT=" + deltaTime);
            finished = false;
        } else {
            try {
                StrokeStyle state = spring.evaluate(deltaTime);
                this.value = state.value + this.startValue;
                this.velocity = state.velocity;
                Trace.beginSection("updateValueAndVelocity mValue=" + this.value + " mVelocity=" + this.velocity);
                Log.i("HWSpringAnimation", "updateValueAndVelocity: mStartValue=" + this.startValue + ", mEndValue=" + this.endValue + ", mValue=" + this.value + ", mVelocity=" + this.velocity + ", deltaT=" + deltaTime);
                // At equilibrium the value snaps exactly to the spring's equilibrium plus
                // startValue and velocity is zeroed, so no small residual motion remains.
                if (!isAtEquilibrium(this.value - this.startValue, this.velocity)) {
                    finished = false;
                } else {
                    this.value = this.springForce.equilibrium + this.startValue;
                    this.velocity = 0.0f;
                    // This inner section is closed just below; the outer one is closed in finally,
                    // which also runs if evaluation throws.
                    Trace.beginSection("updateValueAndVelocity:isAtEquilibrium mValue=" + this.value + " mVelocity=" + this.velocity);
                    Log.i("HWSpringAnimation", "updateValueAndVelocity: isAtEquilibrium=true, EquilibriumValue=" + this.value);
                    Trace.endSection();
                }
            } finally {
                Trace.endSection();
            }
        }
        return finished;
    }

    public final void animateToFinalPosition(float finalPosition, float startVelocity) {
        // The listener hears every request, including ones that are only queued as pending.
        FinalPositionListener listener = this.finalPositionListener;
        if (listener != null) {
            listener.onFinalPositionSet(this, true, finalPosition, startVelocity);
        }
        if (!running) {
            this.pendingEndValue = Float.MAX_VALUE;
            // Starting fresh, the current property value becomes startValue and the spring gets
            // displacement endValue - startValue with the given velocity; any stale pending target
            // is dropped.
            this.startValue = property.getValue(target);
            this.velocity = startVelocity;
            this.endValue = finalPosition;
            SpringModel spring = this.springForce;
            spring.elapsedTime = 0.0f;
            StrokeStyle strokeStyle = spring.state;
            strokeStyle.value = 0.0f;
            strokeStyle.velocity = 0.0f;
            spring.recalculate();
            this.springForce.start(this.endValue - this.startValue, startVelocity);
            start();
            return;
        }
        // already running: the new target is picked up on the next frame
        this.pendingEndValue = finalPosition;
    }

    public boolean isAtEquilibrium(float displacement, float currentVelocity) {
        return this.springForce.isAtEquilibrium(displacement, currentVelocity);
    }

    public HwSpringAnimation cancelAnimation() {
        // Detaches target and property and leaves the spring at displacement 1 with zero velocity.
        this.target = null;
        this.property = null;
        this.velocity = 0.0f;
        this.endValue = 0.0f;
        this.startValue = 0.0f;
        SpringModel spring = this.springForce;
        spring.elapsedTime = 0.0f;
        StrokeStyle strokeStyle = spring.state;
        strokeStyle.value = 0.0f;
        strokeStyle.velocity = 0.0f;
        spring.recalculate();
        this.springForce.start(1.0f, 0.0f);
        FrameCallbackHandler handler = FrameCallbackHandler.getInstance();
        handler.delayedCallbacks.remove(this);
        int indexOf = handler.callbacks.indexOf(this);
        if (indexOf >= 0) {
            // Nulls the slot instead of removing it, so the indices of other callbacks stay put,
            // and flags listDirty for the handler.
            handler.callbacks.set(indexOf, null);
            handler.listDirty = true;
        }
        this.endListeners.clear();
        this.updateListeners.clear();
        this.startListeners.clear();
        // Returns this so calls can be chained.
        return this;
    }

    public final <K> void startAnimation(K targetObject, ViewProperty viewProperty, float stiffness, float damping, float finalValue, float startVelocity) {
        setTarget(targetObject, viewProperty);
        this.velocity = startVelocity;
        this.endValue = finalValue;
        // With no target, the animation drives a FloatPropertyAdapter it creates, or zeroes an
        // existing property on the null target, and starts from 0.
        if (this.target == null) {
            ValueProperty valueProperty = this.property;
            if (valueProperty == null) {
                this.property = new FloatPropertyAdapter(this, new DensityConverter(0.0f, 0), 1);
            } else {
                valueProperty.setValue(this.target, 0.0f);
            }
            this.startValue = 0.0f;
        } else {
            this.startValue = this.property.getValue(this.target);
        }
        SpringModel spring = this.springForce;
        spring.elapsedTime = 0.0f;
        StrokeStyle strokeStyle = spring.state;
        strokeStyle.value = 0.0f;
        strokeStyle.velocity = 0.0f;
        // Stiffness and damping are set in two calls, each keeping the spring's other parameters.
        spring.setParameters(spring.mass, stiffness, spring.damping, spring.threshold);
        SpringModel spring2 = this.springForce;
        spring2.setParameters(spring2.mass, spring2.stiffness, damping, spring2.threshold);
        this.springForce.recalculate();
        // Unlike animateToFinalPosition this does not call start(); it only prepares the spring.
        this.springForce.start(finalValue - this.startValue, startVelocity);
    }

    public void setSpringDamping(float damping) {
        this.springForce.setDamping(damping);
    }

    public HwSpringAnimation(Object object) {
        super(object);
        this.pendingEndValue = Float.MAX_VALUE;
        // Default spring with stiffness 228 and damping 30; startValue and endValue stay 0.
        this.springForce = new SpringModel(228.0f, 30.0f);
    }
}
