package ads_mobile_sdk;

import android.content.Context;

/**
 * Stand-in for the next-gen mobile ads SDK's shrunk class qv2 (no registry serves the SDK): only the members its
 * callers use. A component CallableTask calls with a context on a background thread; no ad service runs, so it
 * gives nothing (null).
 */
public class qv2 {
    public Object b(Context context) {
        return null;
    }
}
