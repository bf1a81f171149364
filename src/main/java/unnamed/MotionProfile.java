/*
 * Plans and replays a one-dimensional move from a start velocity to a target distance, built from
 * up to three linear velocity segments. setup must run first. It picks phase 1 (brake straight to
 * rest), 2 (hold or speed up, then brake) or 3 (speed up to maxVelocity, cruise, then brake) and
 * fills in the times, velocities and distances. getInterpolation returns the position at a time
 * and records that time. getFactor and isRunning read that time back through positionAt, which
 * gives the velocity at a time.
 */
package unnamed;

public final class MotionProfile implements AnimationInterpolator {
    /**
     * Length of the first segment, over which velocity moves linearly from startValue to
     * peakValue.
     */
    public float accelTime;
    /**
     * Position at the end of the second segment. In phase 2 it equals the target.
     */
    public float coastDistance;
    /**
     * Length of the third segment (phase 3), over which velocity falls linearly from endVelocity
     * to zero.
     */
    public float coastTime;
    /**
     * Length of the second segment, from peakValue to endVelocity. In phase 3 both equal
     * maxVelocity, so this segment is a cruise.
     */
    public float decelTime;
    /**
     * Position at the end of the first segment.
     */
    public float distance;
    public float endVelocity;
    public float peakValue;
    /**
     * Number of segments in use: 1, 2 or 3.
     */
    public int phase;
    /**
     * When set, positions become offset minus position and velocities are negated.
     */
    public boolean reverse;
    public float startValue;
    public float targetPosition;
    public float offset;
    /**
     * Last time passed to getInterpolation.
     */
    public float time;

    @Override // unnamed.AnimationInterpolator
    public final float getFactor() {
        return this.reverse ? -positionAt(this.time) : positionAt(this.time);
    }

    @Override // unnamed.AnimationInterpolator
    public final boolean isRunning() {
        float end = this.reverse ? this.offset - this.targetPosition : this.offset + this.targetPosition;
        return Math.abs(getFactor()) < 1.0E-5f && Math.abs(end - getInterpolation(this.time)) < 1.0E-5f;
    }

    /**
     * Returns the velocity at time t. It is linear within each segment and 0 after the last
     * segment of the chosen phase.
     */
    public final float positionAt(float t) {
        float accelTime = this.accelTime;
        if (t <= accelTime) {
            float startValue = this.startValue;
            return (((this.peakValue - startValue) * t) / accelTime) + startValue;
        }
        if (this.phase == 1) {
            return 0.0f;
        }
        float decelElapsed = t - accelTime;
        float decelTime = this.decelTime;
        if (decelElapsed < decelTime) {
            float peakValue = this.peakValue;
            return (((this.endVelocity - peakValue) * decelElapsed) / decelTime) + peakValue;
        }
        if (this.phase == 2) {
            return 0.0f;
        }
        float coastElapsed = decelElapsed - decelTime;
        float coastTime = this.coastTime;
        if (coastElapsed < coastTime) {
            float endVelocity = this.endVelocity;
            return endVelocity - ((coastElapsed * endVelocity) / coastTime);
        }
        return 0.0f;
    }

    // Plans the phases (speed up, hold, slow down) that carry the start velocity to the target.
    public final void setup(float velocity, float target, float acceleration, float maxVelocity, float maxTime) {
        // A zero start velocity would make the divisions by velocity below infinite, so it is
        // raised to 1e-4.
        if (velocity == 0.0f) {
            velocity = 1.0E-4f;
        }
        this.targetPosition = target;
        this.startValue = velocity;
        // Time and distance needed to brake from velocity to rest. For example, v=4 and a=2 give 2
        // and 4. A zero acceleration gives infinities, not an exception.
        float stopTime = velocity / acceleration;
        float stopDistance = stopTime * velocity / 2.0f;
        if (velocity < 0.0f) {
            // This expands to sqrt(v²/2 + a·target), the same peak as the positive case further
            // down. Phase 1 is never chosen for a negative start.
            float peak = (float) Math.sqrt((target - -velocity / acceleration * velocity / 2.0f) * acceleration);
            if (peak < maxVelocity) {
                this.phase = 2;
                this.startValue = velocity;
                this.peakValue = peak;
                this.endVelocity = 0.0f;
                float accel = this.accelTime = (peak - velocity) / acceleration;
                this.decelTime = peak / acceleration;
                this.distance = (velocity + peak) * accel / 2.0f;
                this.coastDistance = target;
                return;
            }
            this.phase = 3;
            this.startValue = velocity;
            this.peakValue = maxVelocity;
            this.endVelocity = maxVelocity;
            float accel = this.accelTime = (maxVelocity - velocity) / acceleration;
            float coast = this.coastTime = maxVelocity / acceleration;
            float accelDistance = (velocity + maxVelocity) * accel / 2.0f;
            float coastDist = coast * maxVelocity / 2.0f;
            this.decelTime = (target - accelDistance - coastDist) / maxVelocity;
            this.distance = accelDistance;
            this.coastDistance = target - coastDist;
            return;
        }
        // Braking alone covers the target. For example, v=4, a=2 and target=3 give 4 ≥ 3, so
        // velocity falls from 4 to 0 over 2·3/4 = 1.5 and covers exactly 3.
        if (stopDistance >= target) {
            this.phase = 1;
            this.startValue = velocity;
            this.peakValue = 0.0f;
            this.distance = target;
            this.accelTime = 2.0f * target / velocity;
            return;
        }
        float remaining = target - stopDistance;
        float cruiseTime = remaining / velocity;
        // Holding v and then braking fits within maxTime. For example, v=2, a=1 and target=10 give
        // stopTime 2 and cruiseTime 8/2 = 4, a total of 6. Velocity stays at 2 up to position 8,
        // then falls to 0, ending at 10.
        if (cruiseTime + stopTime < maxTime) {
            this.phase = 2;
            this.startValue = velocity;
            this.peakValue = velocity;
            this.endVelocity = 0.0f;
            this.distance = remaining;
            this.coastDistance = target;
            this.accelTime = cruiseTime;
            this.decelTime = stopTime;
            return;
        }
        // The peak p solves (2p² − v²)/(2a) = target, the distance covered by speeding up from v
        // and braking at the same rate. If p stays below maxVelocity, two segments are enough.
        float peak = (float) Math.sqrt(velocity * velocity / 2.0f + acceleration * target);
        float accel = (peak - velocity) / acceleration;
        this.accelTime = accel;
        float decel = this.decelTime = peak / acceleration;
        if (peak < maxVelocity) {
            this.phase = 2;
            this.startValue = velocity;
            this.peakValue = peak;
            this.endVelocity = 0.0f;
            this.accelTime = accel;
            this.decelTime = decel;
            this.distance = (velocity + peak) * accel / 2.0f;
            this.coastDistance = target;
            return;
        }
        // The peak is capped at maxVelocity. The cruise time is what remains of the target after
        // the ramp-up and braking distances, divided by maxVelocity.
        this.phase = 3;
        this.startValue = velocity;
        this.peakValue = maxVelocity;
        this.endVelocity = maxVelocity;
        float accelPhase = this.accelTime = (maxVelocity - velocity) / acceleration;
        float coast = this.coastTime = maxVelocity / acceleration;
        float accelDistance = (velocity + maxVelocity) * accelPhase / 2.0f;
        float coastDist = coast * maxVelocity / 2.0f;
        this.decelTime = (target - accelDistance - coastDist) / maxVelocity;
        this.distance = accelDistance;
        this.coastDistance = target - coastDist;
    }

    @Override
    public final float getInterpolation(float input) {
        float accelTime = this.accelTime;
        float position;
        if (input <= accelTime) {
            float startValue = this.startValue;
            position = (this.peakValue - startValue) * input * input / (accelTime * 2.0f) + startValue * input;
        } else {
            int phase = this.phase;
            // Phase 1 has no later segments, so any time past accelTime reports the final
            // distance.
            if (phase == 1) {
                position = this.distance;
            } else {
                float decelElapsed = input - accelTime;
                float decelTime = this.decelTime;
                if (decelElapsed < decelTime) {
                    float distance = this.distance;
                    float peakValue = this.peakValue;
                    position = (this.endVelocity - peakValue) * decelElapsed * decelElapsed / (decelTime * 2.0f) + (peakValue * decelElapsed + distance);
                } else if (phase == 2) {
                    position = this.coastDistance;
                } else {
                    float coastElapsed = decelElapsed - decelTime;
                    float coastTime = this.coastTime;
                    if (coastElapsed <= coastTime) {
                        float coastDistance = this.coastDistance;
                        float travelled = this.endVelocity * coastElapsed;
                        position = coastDistance + travelled - travelled * coastElapsed / (coastTime * 2.0f);
                    } else {
                        // Once all segments have passed, the target is reported exactly, before
                        // offset and reverse are applied.
                        position = this.targetPosition;
                    }
                }
            }
        }
        // Recorded so that getFactor and isRunning evaluate the same moment as this call.
        this.time = input;
        return this.reverse ? this.offset - position : this.offset + position;
    }
}
