/*
 * Defers one call. The constructor captures a target and nine further arguments, and apply()
 * passes all ten unchanged, in constructor order, to the static method g of the target's class and
 * returns its result.
 */
package unnamed;

import com.hihonor.hianalytics.threads.Function1;

import java.util.LinkedList;
import java.util.List;

public final class HianalyticsDeferredCall implements Function1 {
    public final com.hihonor.hianalytics.hnha.g0 target;
    public final int mode;
    public final List firstList;
    public final List secondList;
    public final List thirdList;
    public final int firstValue;
    public final int secondValue;
    public final int thirdValue;
    public final boolean flag;
    public final int lastValue;

    public HianalyticsDeferredCall(com.hihonor.hianalytics.hnha.g0 target, int mode, LinkedList firstList, LinkedList secondList,
            LinkedList thirdList, int firstValue, int secondValue, int thirdValue, boolean flag, int lastValue) {
        this.target = target;
        this.mode = mode;
        this.firstList = firstList;
        this.secondList = secondList;
        this.thirdList = thirdList;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.flag = flag;
        this.lastValue = lastValue;
    }

    @Override
    public final Object apply() {
        // Nothing runs at construction. Each apply() repeats the call with the same captured
        // lists, which are held by reference rather than copied.
        return com.hihonor.hianalytics.hnha.g0.g(target, mode, firstList, secondList, thirdList, firstValue, secondValue,
                thirdValue, flag, lastValue);
    }
}
