package ads_mobile_sdk;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * Stand-in for the next-gen mobile ads SDK's shrunk class xb2 (no registry serves the SDK): only the members its
 * callers use. The response mapper that ResponseMapper (with an aj or a dc2) and SwitchingFunction (with an
 * Integer) hand their input to; no ad response exists, so it gives nothing (null, or a future already done with
 * null).
 */
public class xb2 {
    public Object a(aj value) {
        return null;
    }

    public Object a(dc2 value) {
        return null;
    }

    public ListenableFuture a(Integer value) {
        return Futures.immediateFuture(null);
    }
}
