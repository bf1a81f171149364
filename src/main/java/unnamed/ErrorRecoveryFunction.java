/*
 * Serves as a fallback mapper for a failed operation. Given the Throwable, it reports it through
 * field a of the holder with a code chosen by caseIndex, then returns a substitute value in place
 * of the lost result. caseIndex is fixed at construction, so one instance always takes the same
 * branch.
 */
package unnamed;

import ads_mobile_sdk.dc2;
import ads_mobile_sdk.n83;
import ads_mobile_sdk.rg1;
import java.util.function.Function;

public final class ErrorRecoveryFunction implements Function {
    public final int caseIndex;
    public final n83 reporter;

    public ErrorRecoveryFunction(n83 reporterHolder, int i) {
        this.caseIndex = i;
        this.reporter = reporterHolder;
    }

    @Override
    public final Object apply(Object obj) {
        int caseIndex = this.caseIndex;
        n83 reporterHolder = this.reporter;
        // Cases 0 and default return dc2.r(); cases 1 to 4 return an empty byte array, so their
        // callers get zero bytes instead of an exception. Every branch passes -1 and null as the
        // second and fourth report arguments.
        switch (caseIndex) {
            case 0: {
                // The cast is unchecked; an argument that is not a Throwable raises
                // ClassCastException before anything is reported.
                Throwable error = (Throwable) obj;
                ((rg1) reporterHolder.a).a(15307, -1L, error, null);
                return dc2.r();
            }
            case 1: {
                Throwable error = (Throwable) obj;
                ((rg1) reporterHolder.a).a(15308, -1L, error, null);
                return new byte[0];
            }
            case 2: {
                Throwable error = (Throwable) obj;
                ((rg1) reporterHolder.a).a(15309, -1L, error, null);
                return new byte[0];
            }
            case 3: {
                Throwable error = (Throwable) obj;
                ((rg1) reporterHolder.a).a(20308, -1L, error, null);
                return new byte[0];
            }
            case 4: {
                Throwable error = (Throwable) obj;
                ((rg1) reporterHolder.a).a(20309, -1L, error, null);
                return new byte[0];
            }
            default: {
                Throwable error = (Throwable) obj;
                ((rg1) reporterHolder.a).a(20307, -1L, error, null);
                return dc2.r();
            }
        }
    }
}
