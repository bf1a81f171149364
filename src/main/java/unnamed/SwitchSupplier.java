/*
 * Supplies a value from owner by switchCase: 0 calls b0.s, 1 calls b0.l, and any other number
 * falls through to b0.m.
 */
package unnamed;

import com.hihonor.hianalytics.hnha.b0;
import com.hihonor.hianalytics.threads.Function1;

public final class SwitchSupplier implements Function1 {
    public final int switchCase;
    public final b0 owner;

    public SwitchSupplier(b0 owner, int switchCase) {
        this.switchCase = switchCase;
        this.owner = owner;
    }

    @Override
    public Object apply() {
        switch (this.switchCase) {
            case 0:
                return b0.s(owner);
            case 1:
                return b0.l(owner);
            default:
                return b0.m(owner);
        }
    }
}
