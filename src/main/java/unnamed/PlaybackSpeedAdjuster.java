/*
 * Computes a playback speed that steers an observed offset toward a target position, moving the
 * rate between minRate and maxRate with a proportional controller. updateTargetBounds resolves the
 * target from rawTargetPosition, an optional override and the min and max fields.
 * computeSpeedRatio is the per-call entry point: it smooths the observed offset in
 * updateOffsetEstimate and, at most once per adjustment interval, moves the target in
 * updateTargetPosition and derives a new rate. In every method the two branches of the mode switch
 * run the same steps. The rate stays 1.0 while rawTargetPosition is unset.
 */
package unnamed;

import android.os.SystemClock;
import com.google.android.exoplayer2.util.Util;

// -9223372036854775807L marks a position or time that is not set.
public final class PlaybackSpeedAdjuster {

    /**
     * These are optional clamps on the target and start unset. A bound is applied only when it is
     * set.
     */
    public long minTargetPosition;
    public long maxTargetPosition;

    public final long adjustmentIntervalMs;
    public final float minRate;
    public final float maxRate;
    public final float proportionalGain;
    /**
     * An error smaller than targetOffsetThreshold in magnitude yields a rate of exactly 1.0.
     * targetIncrement is the step that advanceTargetPosition adds.
     */
    public final long targetOffsetThreshold;
    public final long targetIncrement;
    /**
     * Weight of the previous estimate in the exponential smoothing of updateOffsetEstimate; one
     * minus this value weights the new sample.
     */
    public final float smoothingFactor;
    public int mode;

    public long rawTargetPosition;
    public long overridePosition;
    /**
     * startRate and targetRate form the clamp range for the computed rate and start as minRate and
     * maxRate. currentRate holds the last rate handed out and starts at 1.0.
     */
    public float startRate;
    public float targetRate;
    public float currentRate;
    public long lastAdjustmentTimeMs;
    public long lastTargetPosition;
    public long currentTargetPosition;
    public long offsetEstimate;
    public long offsetVariance;

    /**
     * Delegates with mode 1; the marker argument is not read.
     */
    public PlaybackSpeedAdjuster(float minRate, float maxRate, long adjustmentIntervalMs, float proportionalGain, long targetOffsetThreshold, long targetIncrement, float smoothingFactor, Object marker) {
        this(minRate, maxRate, adjustmentIntervalMs, proportionalGain, targetOffsetThreshold, targetIncrement, smoothingFactor, 1);
    }

    public PlaybackSpeedAdjuster(float minRate, float maxRate, long adjustmentIntervalMs, float proportionalGain, long targetOffsetThreshold, long targetIncrement, float smoothingFactor, int mode) {
        this.mode = mode;
        this.minRate = minRate;
        this.maxRate = maxRate;
        this.adjustmentIntervalMs = adjustmentIntervalMs;
        this.proportionalGain = proportionalGain;
        this.targetOffsetThreshold = targetOffsetThreshold;
        this.targetIncrement = targetIncrement;
        this.smoothingFactor = smoothingFactor;
        this.rawTargetPosition = -9223372036854775807L;
        this.overridePosition = -9223372036854775807L;
        this.minTargetPosition = -9223372036854775807L;
        this.maxTargetPosition = -9223372036854775807L;
        this.startRate = minRate;
        this.targetRate = maxRate;
        this.currentRate = 1.0f;
        this.lastAdjustmentTimeMs = -9223372036854775807L;
        this.lastTargetPosition = -9223372036854775807L;
        this.currentTargetPosition = -9223372036854775807L;
        this.offsetEstimate = -9223372036854775807L;
        this.offsetVariance = -9223372036854775807L;
    }

    public PlaybackSpeedAdjuster(float minRate, float maxRate, long adjustmentIntervalMs, float proportionalGain, long targetOffsetThreshold, long targetIncrement, float smoothingFactor) {
        this(minRate, maxRate, adjustmentIntervalMs, proportionalGain, targetOffsetThreshold, targetIncrement, smoothingFactor, 0);
    }

    /**
     * Steps a set target forward by targetIncrement and caps it at maxTargetPosition when that is
     * set. It then clears the adjustment time, so the next computeSpeedRatio call recomputes the
     * rate at once. An unset target is left alone. Example: target 10_000, increment 500 and max
     * 10_200 give 10_200.
     */
    public final void advanceTargetPosition() {
        switch (this.mode) {
            case 0: {
                long current = this.currentTargetPosition;
                if (current != -9223372036854775807L) {
                    this.currentTargetPosition = current + this.targetIncrement;
                    long max = this.maxTargetPosition;
                    if (max != -9223372036854775807L && this.currentTargetPosition > max) {
                        this.currentTargetPosition = max;
                    }
                    this.lastAdjustmentTimeMs = -9223372036854775807L;
                    return;
                }
                return;
            }
            default: {
                long current = this.currentTargetPosition;
                if (current != -9223372036854775807L) {
                    this.currentTargetPosition = current + this.targetIncrement;
                    long max = this.maxTargetPosition;
                    if (max != -9223372036854775807L && this.currentTargetPosition > max) {
                        this.currentTargetPosition = max;
                    }
                    this.lastAdjustmentTimeMs = -9223372036854775807L;
                    return;
                }
                return;
            }
        }
    }

    /**
     * The offset estimate is refreshed on every call. The rate is recomputed only when no
     * adjustment has happened yet or when adjustmentIntervalMs has passed since the last one; in
     * between, the cached currentRate is returned.
     */
    public final float computeSpeedRatio(long currentOffset, long bufferedDuration) {
        switch (this.mode) {
            case 0: {
                float rate = 1.0f;
                if (this.rawTargetPosition != -9223372036854775807L) {
                    updateOffsetEstimate(currentOffset, bufferedDuration);
                    if (this.lastAdjustmentTimeMs != -9223372036854775807L && SystemClock.elapsedRealtime() - this.lastAdjustmentTimeMs < this.adjustmentIntervalMs) {
                        rate = this.currentRate;
                    } else {
                        this.lastAdjustmentTimeMs = SystemClock.elapsedRealtime();
                        // The target is moved before the error is taken, so the new rate reacts to
                        // the updated target.
                        updateTargetPosition(currentOffset);
                        long offsetError = currentOffset - this.currentTargetPosition;
                        if (Math.abs(offsetError) < this.targetOffsetThreshold) {
                            this.currentRate = 1.0f;
                        } else {
                            // Proportional step clamped to [startRate, targetRate]. Example: gain
                            // 1e-7 and error 2_000_000 give 1.2, which is clamped to 1.03 when
                            // targetRate is 1.03. Error -500_000 gives 0.95, which is raised to
                            // 0.97 when startRate is 0.97.
                            this.currentRate = Util.constrainValue(this.proportionalGain * offsetError + 1.0f, this.startRate, this.targetRate);
                        }
                        rate = this.currentRate;
                    }
                }
                return rate;
            }
            // Same steps as the case 0 branch.
            default: {
                float rate = 1.0f;
                if (this.rawTargetPosition != -9223372036854775807L) {
                    updateOffsetEstimate(currentOffset, bufferedDuration);
                    if (this.lastAdjustmentTimeMs != -9223372036854775807L && SystemClock.elapsedRealtime() - this.lastAdjustmentTimeMs < this.adjustmentIntervalMs) {
                        rate = this.currentRate;
                    } else {
                        this.lastAdjustmentTimeMs = SystemClock.elapsedRealtime();
                        updateTargetPosition(currentOffset);
                        long offsetError = currentOffset - this.currentTargetPosition;
                        if (Math.abs(offsetError) < this.targetOffsetThreshold) {
                            this.currentRate = 1.0f;
                        } else {
                            this.currentRate = Util.constrainValue(this.proportionalGain * offsetError + 1.0f, this.startRate, this.targetRate);
                        }
                        rate = this.currentRate;
                    }
                }
                return rate;
            }
        }
    }

    /**
     * Stores the override and re-resolves the target at once, which resets the controller state if
     * the resolved target changes.
     */
    public final void setOverridePosition(long position) {
        switch (this.mode) {
            case 0:
                this.overridePosition = position;
                updateTargetBounds();
                return;
            default:
                this.overridePosition = position;
                updateTargetBounds();
                return;
        }
    }

    /**
     * Tracks a smoothed lower bound of the offset, using samples of currentOffset minus
     * bufferedDuration. The first sample after a reset seeds the estimate and sets the variance to
     * zero.
     */
    public final void updateOffsetEstimate(long currentOffset, long bufferedDuration) {
        switch (this.mode) {
            case 0: {
                long minOffset = currentOffset - bufferedDuration;
                long estimate = this.offsetEstimate;
                if (estimate == -9223372036854775807L) {
                    this.offsetEstimate = minOffset;
                    this.offsetVariance = 0L;
                    return;
                } else {
                    float weight = 1.0f - this.smoothingFactor;
                    // The max lets the estimate jump up to a higher sample at once but fall only
                    // gradually. Example with smoothingFactor 0.9: estimate 1000 and sample 2000
                    // give 2000. Estimate 2000 and sample 1000 give 100 + 1800 = 1900, and a
                    // variance of 0 becomes 0.1 * 900 = 90.
                    this.offsetEstimate = Math.max(minOffset, (long) (minOffset * weight + estimate * this.smoothingFactor));
                    this.offsetVariance = (long) (weight * Math.abs(minOffset - this.offsetEstimate) + this.smoothingFactor * this.offsetVariance);
                    return;
                }
            }
            // Same steps as the case 0 branch.
            default: {
                long minOffset = currentOffset - bufferedDuration;
                long estimate = this.offsetEstimate;
                if (estimate == -9223372036854775807L) {
                    this.offsetEstimate = minOffset;
                    this.offsetVariance = 0L;
                    return;
                } else {
                    float weight = 1.0f - this.smoothingFactor;
                    this.offsetEstimate = Math.max(minOffset, (long) (minOffset * weight + estimate * this.smoothingFactor));
                    this.offsetVariance = (long) (weight * Math.abs(minOffset - this.offsetEstimate) + this.smoothingFactor * this.offsetVariance);
                    return;
                }
            }
        }
    }

    /**
     * The resolved target stays unset while rawTargetPosition is unset, even when an override
     * exists. Otherwise a set override replaces the raw value, and the result is clamped to
     * whichever of min and max are set. Example: raw 5000, no override and min 6000 give 6000.
     */
    public final void updateTargetBounds() {
        switch (this.mode) {
            case 0: {
                long target = this.rawTargetPosition;
                if (target != -9223372036854775807L) {
                    long override = this.overridePosition;
                    if (override != -9223372036854775807L) {
                        target = override;
                    }
                    long min = this.minTargetPosition;
                    if (min != -9223372036854775807L && target < min) {
                        target = min;
                    }
                    long max = this.maxTargetPosition;
                    if (max != -9223372036854775807L && target > max) {
                        target = max;
                    }
                } else {
                    target = -9223372036854775807L;
                }
                long last = this.lastTargetPosition;
                // Only a changed target resets currentTargetPosition and clears the offset
                // estimate, variance and adjustment time, so repeated calls with the same inputs
                // keep the controller's history.
                if (last != target) {
                    this.lastTargetPosition = target;
                    this.currentTargetPosition = target;
                    this.offsetEstimate = -9223372036854775807L;
                    this.offsetVariance = -9223372036854775807L;
                    this.lastAdjustmentTimeMs = -9223372036854775807L;
                    return;
                }
                return;
            }
            // Same steps as the case 0 branch.
            default: {
                long target = this.rawTargetPosition;
                if (target != -9223372036854775807L) {
                    long override = this.overridePosition;
                    if (override != -9223372036854775807L) {
                        target = override;
                    }
                    long min = this.minTargetPosition;
                    if (min != -9223372036854775807L && target < min) {
                        target = min;
                    }
                    long max = this.maxTargetPosition;
                    if (max != -9223372036854775807L && target > max) {
                        target = max;
                    }
                } else {
                    target = -9223372036854775807L;
                }
                long last = this.lastTargetPosition;
                if (last != target) {
                    this.lastTargetPosition = target;
                    this.currentTargetPosition = target;
                    this.offsetEstimate = -9223372036854775807L;
                    this.offsetVariance = -9223372036854775807L;
                    this.lastAdjustmentTimeMs = -9223372036854775807L;
                    return;
                }
                return;
            }
        }
    }

    /**
     * Moves the working target, using a ceiling of offsetEstimate plus three times offsetVariance.
     */
    public final void updateTargetPosition(long currentOffset) {
        switch (this.mode) {
            case 0: {
                long upperBound = this.offsetEstimate + 3L * this.offsetVariance;
                if (this.currentTargetPosition > upperBound) {
                    // Above the ceiling, the target is lowered by (currentRate - 1) plus
                    // (targetRate - 1), each times one adjustment interval in microseconds. The
                    // result goes to AppLog.maxOf together with the ceiling and
                    // lastTargetPosition. Example: 1000 ms is 1_000_000 us, so with currentRate
                    // 1.0 and targetRate 1.5 the adjustment is 500_000.
                    long millis = Util.msToUs(this.adjustmentIntervalMs);
                    long adjustment = (long) ((this.currentRate - 1.0f) * (float) millis) + (long) ((this.targetRate - 1.0f) * (float) millis);
                    this.currentTargetPosition = AppLog.maxOf(upperBound, this.lastTargetPosition, this.currentTargetPosition - adjustment);
                    return;
                }
                // Otherwise the target moves toward currentOffset minus (currentRate - 1) divided
                // by the gain, but is kept no lower than its present value and no higher than the
                // ceiling. It is then capped at maxTargetPosition when that is set. At a rate of
                // 1.0 or below, this is simply currentOffset clamped into [current target,
                // ceiling].
                this.currentTargetPosition = Util.constrainValue(currentOffset - (long) (Math.max(0.0f, this.currentRate - 1.0f) / this.proportionalGain), this.currentTargetPosition, upperBound);
                long max = this.maxTargetPosition;
                if (max == -9223372036854775807L || this.currentTargetPosition <= max) {
                    return;
                }
                this.currentTargetPosition = max;
                return;
            }
            // Same steps as the case 0 branch.
            default: {
                long upperBound = this.offsetEstimate + 3L * this.offsetVariance;
                if (this.currentTargetPosition > upperBound) {
                    long millis = Util.msToUs(this.adjustmentIntervalMs);
                    long adjustment = (long) ((this.currentRate - 1.0f) * (float) millis) + (long) ((this.targetRate - 1.0f) * (float) millis);
                    this.currentTargetPosition = AppLog.maxOf(upperBound, this.lastTargetPosition, this.currentTargetPosition - adjustment);
                    return;
                }
                this.currentTargetPosition = Util.constrainValue(currentOffset - (long) (Math.max(0.0f, this.currentRate - 1.0f) / this.proportionalGain), this.currentTargetPosition, upperBound);
                long max = this.maxTargetPosition;
                if (max == -9223372036854775807L || this.currentTargetPosition <= max) {
                    return;
                }
                this.currentTargetPosition = max;
                return;
            }
        }
    }
}
