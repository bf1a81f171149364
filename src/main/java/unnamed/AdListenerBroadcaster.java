/*
 * Sends ad load outcomes out to each entry of the map inherited from dj0. onAdFailedToLoad and
 * onAdLoaded each build one event object per key/value pair. The event holds the callback name,
 * the key, the value and that load's details. Each event is wrapped in a q83 and launched as its
 * own coroutine through CoroutineLauncher in the inherited coroutine scope. Both methods return as
 * soon as the launches are issued and never wait for any listener.
 */
package unnamed;

import ads_mobile_sdk.dj0;
import ads_mobile_sdk.mt2;
import ads_mobile_sdk.q83;
import ads_mobile_sdk.s41;
import ads_mobile_sdk.t41;
import ads_mobile_sdk.w0;
import ads_mobile_sdk.yr0;

import java.util.Map;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;

public final class AdListenerBroadcaster extends dj0 implements
    AdListener2 {
public AdListenerBroadcaster(kotlinx.coroutines.CoroutineScope backgroundScope, Map listeners) {
    super(backgroundScope, listeners);
    // The null checks can only run after super(...), so the dj0 constructor receives both
    // arguments before a null one fails here.
    Intrinsics.checkNotNullParameter(backgroundScope, "backgroundScope");
    Intrinsics.checkNotNullParameter(listeners, "listeners");
}

@Override
public final Object onAdFailedToLoad(yr0 adError, ExtrasResult extrasResult, Continuation continuation) {
    // An empty map launches nothing, and the method still returns Unit.
    for(Map.Entry entry : (Set<Map.Entry>) this.b.entrySet()) {
        String key = (String) entry.getKey();
        Object value = entry.getValue();
        kotlinx.coroutines.CoroutineScope backgroundScope = this.a;
        // The fourth constructor argument is null here and in onAdLoaded.
        s41 adFailedEvent = new s41("onAdFailedToLoad", key, value, null, adError, extrasResult);
        EmptyCoroutineContext emptyCoroutineContext = EmptyCoroutineContext.INSTANCE;
        Intrinsics.checkNotNullParameter(backgroundScope, "<this>");
        // launch does not suspend, so the loop starts one coroutine per entry without waiting. The
        // order in which they run depends on the scope's dispatcher.
        CoroutineLauncher.launch(backgroundScope, emptyCoroutineContext, null, new q83(adFailedEvent, null), 2);
    }
    // The continuation is never used and COROUTINE_SUSPENDED is never returned, so the caller
    // resumes at once.
    return Unit.INSTANCE;
}

@Override
public final Object onAdLoaded(mt2 adRequest, w0 adContext, ExtrasResult extrasResult, Continuation continuation) {
    for(Map.Entry entry : (Set<Map.Entry>) this.b.entrySet()) {
        String key = (String) entry.getKey();
        Object value = entry.getValue();
        kotlinx.coroutines.CoroutineScope backgroundScope = this.a;
        // Same shape as the failure event, but it carries the request and ad context instead of
        // the error.
        t41 adLoadedEvent = new t41("onAdLoaded", key, value, null, adRequest, adContext, extrasResult);
        EmptyCoroutineContext emptyCoroutineContext = EmptyCoroutineContext.INSTANCE;
        Intrinsics.checkNotNullParameter(backgroundScope, "<this>");
        CoroutineLauncher.launch(backgroundScope, emptyCoroutineContext, null, new q83(adLoadedEvent, null), 2);
    }
    return Unit.INSTANCE;
}
}
