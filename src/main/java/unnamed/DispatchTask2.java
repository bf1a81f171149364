/*
 * Packs a target object, two long values and a mode, so that a later apply call can run one of
 * three static routines with them.
 */
package unnamed;

import com.hihonor.hianalytics.threads.Function1;

public final class DispatchTask2 implements Function1 {
    public final int mode;
    public final Object target;
    public final long first;
    public final long second;

    public DispatchTask2(Object target, long first, long second, int mode) {
        this.mode = mode;
        this.target = target;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object apply() {
        int mode = this.mode;
        long second = this.second;
        long first = this.first;
        Object target = this.target;
        // Modes 0 and 1 each pick their own routine, and every other mode falls through to the
        // default one. In each case target must have the type cast in the chosen branch, or a
        // ClassCastException is thrown.
        switch (mode) {
            case 0:
                return com.hihonor.hianalytics.hnha.a3.d((com.hihonor.hianalytics.hnha.a3) target, first, second);
            case 1:
                return com.hihonor.hianalytics.hnha.c3.d((com.hihonor.hianalytics.hnha.c3) target, first, second);
            default:
                return com.hihonor.hianalytics.hnha.d0.h((com.hihonor.hianalytics.hnha.d0) target, first, second);
        }
    }
}
