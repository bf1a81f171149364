/*
 * Function1 that defers one of five static lookups on a stored string. The opCode given at
 * construction picks which class's method receives the value when apply runs.
 */
package unnamed;

import com.hihonor.hianalytics.threads.Function1;

public final class DispatchingSupplier2 implements Function1 {

    public final String value;


    public DispatchingSupplier2(String value, int opCode) {
        this.opCode = opCode;
        this.value = value;
    }

    @Override // com.hihonor.hianalytics.threads.Function1
    public final Object apply() {
        switch (this.opCode) {
            case 0:
                return com.hihonor.hianalytics.hnha.f3.k(this.value);
            case 1:
                return com.hihonor.hianalytics.hnha.h3.p(this.value);
            case 2:
                return com.hihonor.hianalytics.hnha.s0.m(this.value);
            case 3:
                return com.hihonor.hianalytics.hnha.u2.p(this.value);
            // Any opCode outside 0 to 3, negatives included, ends up in process.b.h.
            default:
                return com.hihonor.hianalytics.process.b.h(this.value);
        }
    }

    public final int opCode;
}
