package ads_mobile_sdk;

import android.content.Context;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * Stand-in for the next-gen mobile ads SDK's shrunk class uv2 (no registry serves the SDK): only the members its
 * callers use. A component CallableTask calls with a context and SwitchingFunction chains with a dc2; no ad service
 * runs, so it gives nothing (null, or a future already done with null).
 */
public class uv2 {
    public Object c(Context context) {
        return null;
    }

    public ListenableFuture a(dc2 value) {
        return Futures.immediateFuture(null);
    }
}
