package ads_mobile_sdk;

import kotlin.coroutines.Continuation;

/** Stand-in for the next-gen mobile ads SDK's shrunk class yj2 (no registry serves the SDK): only the members its callers use. The base of the SDK's periodic monitors that CuiMonitoringInterval builds on: it takes the consent manager provider (the app's CacheEntry, which no file holds, so kept as an Object), the HTTP client and the flags, and keeps the flags ({@code c}, which the subclass reads); the interval ({@code a()}) and the monitoring step ({@code a(Continuation)}) are the subclass's. Nothing is sent. */
public abstract class yj2 {
    protected final ap0 c;

    public yj2(Object consentManagerProvider, wx0 httpClient, ap0 flags) {
        this.c = flags;
    }

    public abstract long a();

    public abstract Object a(Continuation continuation);
}
