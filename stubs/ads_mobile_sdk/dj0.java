package ads_mobile_sdk;

import java.util.Map;

import kotlinx.coroutines.CoroutineScope;

/** Stand-in for a class of the Google next-gen mobile ads SDK, which no registry serves and whose ad services are not rebuilt ({@code ads_mobile_sdk.dj0}): the base of AdListenerBroadcaster, holding the background scope ({@code a}) and the registered listeners by key ({@code b}) it broadcasts to. */
public abstract class dj0 {
    public final CoroutineScope a;
    public final Map b;

    public dj0(CoroutineScope backgroundScope, Map listeners) {
        this.a = backgroundScope;
        this.b = listeners;
    }
}
