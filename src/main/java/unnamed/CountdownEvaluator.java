/*
 * Animation evaluator that ignores the fraction and the end value and counts down instead: the
 * first call records the start value, and every call lowers the remaining count by step and
 * returns it, clamped at zero.
 */
package unnamed;

import android.animation.TypeEvaluator;

import com.hihonor.search.utils.LogUtils;

public final class CountdownEvaluator implements TypeEvaluator {
    public final int step;
    public int remaining;
    public int initialValue;

    public CountdownEvaluator(int i) {
        this.step = i;
        this.remaining = -1;
        this.initialValue = -1;
    }

    @Override
    public final Object evaluate(float f, Object startValue, Object endValue) {
        int start = ((Number) startValue).intValue();
        ((Number) endValue).intValue();
        LogUtils utils = LogUtils.INSTANCE;
        // Both fields start at -1, so the first call seeds them from the start value. For example,
        // start 5 and step 2 give 3, 1 and then 0.
        if (remaining == -1 && initialValue == -1) {
            remaining = start;
            initialValue = start;
        }
        // Counts down by one step per frame and never goes below zero.
        return Math.max(0, remaining -= step);
    }
}
