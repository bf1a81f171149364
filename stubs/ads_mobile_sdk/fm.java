package ads_mobile_sdk;

import kotlinx.coroutines.CoroutineScope;

/**
 * Stand-in for the next-gen mobile ads SDK's shrunk class fm (no registry serves the SDK): only the members its
 * callers use. The base of the SDK's ad tasks (AdRequestHandler, AdTaskWrapper): it keeps the scope, the ad
 * delegate, the ad options and the task's parameters (AdLoadParams / AdTaskConfig, which no file defines, so taken as
 * Object). No ad loads.
 */
public class fm {
    public final CoroutineScope a;
    public final de3 b;
    public final se0 c;
    public final Object d;

    public fm(CoroutineScope scope, de3 delegate, se0 options, Object params) {
        this.a = scope;
        this.b = delegate;
        this.c = options;
        this.d = params;
    }
}
