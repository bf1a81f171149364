/*
 * Adapts one of two delegate types to AsyncFunction. Kind 0 passes the input to the first delegate
 * type's a method, and any other kind passes it as an Integer to the other type's a method.
 */
package unnamed;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

public final class SwitchingFunction implements AsyncFunction {
    public final int kind;
    public final Object delegate;

    public SwitchingFunction(Object delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final ListenableFuture apply(Object input) {
        int i = this.kind;
        Object obj = this.delegate;
        switch (i) {
            case 0:
                return ((ads_mobile_sdk.uv2) obj).a((ads_mobile_sdk.dc2) input);
            default:
                return ((ads_mobile_sdk.xb2) obj).a((Integer) input);
        }
    }
}
