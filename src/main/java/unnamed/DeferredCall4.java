/*
 * Captures an int, a long and a target, and when apply() runs, hands them to one of three static
 * calls chosen by type, returning that call's result. Types 0 and 1 cast target to e3 or w2; every
 * other type casts it to String.
 */
package unnamed;

import com.hihonor.hianalytics.threads.Function1;

public final class DeferredCall4 implements Function1 {

    /**
     * Must agree with target's class, or the cast in apply throws ClassCastException.
     */
    public final int type;

    public final Object target;

    public final long time;

    public final int value;

    public DeferredCall4(int value, int type, long time, Object target) {
        this.type = type;
        this.target = target;
        this.time = time;
        this.value = value;
    }

    /**
     * Fixes type to 2, so an object built this way always reaches the String branch.
     */
    public DeferredCall4(int value, long time, String target) {
        this.type = 2;
        this.target = target;
        this.value = value;
        this.time = time;
    }

    @Override // com.hihonor.hianalytics.threads.Function1
    public final Object apply() {
        int type = this.type;
        long time = this.time;
        int value = this.value;
        Object target = this.target;
        switch (type) {
            case 0:
                return com.hihonor.hianalytics.hnha.e3.e((com.hihonor.hianalytics.hnha.e3) target, time, value);
            case 1:
                return com.hihonor.hianalytics.hnha.w2.F((com.hihonor.hianalytics.hnha.w2) target, time, value);
            default:
                return com.hihonor.hianalytics.process.b.f(value, time, (String) target);
        }
    }
}
