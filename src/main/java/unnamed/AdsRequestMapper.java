/*
 * Async function that forwards each input to the source object and returns the future it gives
 * back: mode 0 calls a with the input as an Integer, and every other mode calls b with it as an
 * ek0.
 */
package unnamed;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

public final class AdsRequestMapper implements AsyncFunction {
    public final int mode;
    public final ads_mobile_sdk.kc3 source;

    public AdsRequestMapper(ads_mobile_sdk.kc3 source, int mode) {
        this.mode = mode;
        this.source = source;
    }

    // The mode selects which call on the source handles the input.
    @Override
    public final ListenableFuture apply(Object input) {
        int mode = this.mode;
        ads_mobile_sdk.kc3 source = this.source;
        switch (mode) {
            case 0:
                // An input of the wrong type for the mode fails with a ClassCastException.
                return source.a((Integer) input);
            default:
                return source.b((ads_mobile_sdk.ek0) input);
        }
    }
}
