/*
 * Periodic task built from a consent-manager provider, an HTTP client and flags. a() returns its
 * interval in milliseconds by passing a five-minute span and the key
 * "gads:cui_monitoring_interval_ms" to the flags object. The suspending a(continuation) runs an
 * f83 block through CoroutineDispatchers.runInScope.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;

public final class CuiMonitoringInterval extends ads_mobile_sdk.yj2 {
    public CuiMonitoringInterval(CacheEntry cacheEntry, ads_mobile_sdk.wx0 httpClient,
            ads_mobile_sdk.ap0 flags) {
        super(cacheEntry, httpClient, flags);
        // These null checks run after the super constructor, so the base class has already
        // received the arguments when a check fails.
        Intrinsics.checkNotNullParameter(cacheEntry, "consentManagerProvider");
        Intrinsics.checkNotNullParameter(httpClient, "httpClient");
        Intrinsics.checkNotNullParameter(flags, "flags");
    }

    @Override
    public final long a() {
        ads_mobile_sdk.ap0 flags = this.c;
        flags.getClass();
        int initFlag = TimeSpan.initFlag;
        return flags.a(
                TimeSpans.of(5, TimeSpanUnit.MINUTES), "gads:cui_monitoring_interval_ms");
    }

    @Override
    public final Object a(Continuation continuation) {
        Object result = CoroutineDispatchers
                .runInScope(new ads_mobile_sdk.f83(this, null), continuation);
        // The suspension marker is passed up so the caller suspends too; once the work has
        // completed, Unit is returned.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
