package ads_mobile_sdk;

import unnamed.ExtrasResult;

/** Stand-in for a class of the Google next-gen mobile ads SDK, which no registry serves and whose ad services are not rebuilt ({@code ads_mobile_sdk.s41}): the "ad failed to load" call AdListenerBroadcaster makes for one registered listener (callback name, listener key and value, the error and its extras). No ad loads, so none is made. */
public class s41 {
    public final String name;
    public final String key;
    public final Object listener;
    public final Object extra;
    public final yr0 adError;
    public final ExtrasResult extras;

    public s41(String name, String key, Object listener, Object extra, yr0 adError, ExtrasResult extras) {
        this.name = name;
        this.key = key;
        this.listener = listener;
        this.extra = extra;
        this.adError = adError;
        this.extras = extras;
    }
}
