/*
 * Guava Function that routes its input to one of two delegate overloads, chosen by kind.
 */
package unnamed;

import com.google.common.base.Function;

public final class ResponseMapper implements Function {

    public final int kind;
    public final ads_mobile_sdk.xb2 delegate;

    public ResponseMapper(ads_mobile_sdk.xb2 delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final Object apply(Object input) {
        // kind 0 casts the input to aj and any other kind to dc2; an input of the wrong type
        // throws ClassCastException.
        switch (kind) {
            case 0:
                return delegate.a((ads_mobile_sdk.aj) input);
            default:
                return delegate.a((ads_mobile_sdk.dc2) input);
        }
    }
}
