package ads_mobile_sdk;

import unnamed.ExtrasResult;

/** Stand-in for a class of the Google next-gen mobile ads SDK, which no registry serves and whose ad services are not rebuilt ({@code ads_mobile_sdk.t41}): the "ad loaded" call AdListenerBroadcaster makes for one registered listener (callback name, listener key and value, the request, the ad and its extras). No ad loads, so none is made. */
public class t41 {
    public final String name;
    public final String key;
    public final Object listener;
    public final Object extra;
    public final mt2 adRequest;
    public final w0 adContext;
    public final ExtrasResult extras;

    public t41(String name, String key, Object listener, Object extra, mt2 adRequest, w0 adContext, ExtrasResult extras) {
        this.name = name;
        this.key = key;
        this.listener = listener;
        this.extra = extra;
        this.adRequest = adRequest;
        this.adContext = adContext;
        this.extras = extras;
    }
}
