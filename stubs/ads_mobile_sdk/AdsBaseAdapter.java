package ads_mobile_sdk;

/**
 * Stand-in for the Google next-gen mobile ads SDK class that the app's code names
 * {@code ads_mobile_sdk.AdsBaseAdapter}: a message builder of the SDK on the message's default instance (a
 * second name the decompiled copies give the builder base {@link fr0}). The ad services are not rebuilt: it
 * only keeps the instance it is given; no network, no ad ever loads.
 */
public abstract class AdsBaseAdapter extends fr0 {
    protected AdsBaseAdapter(AdsHost host) {
        super(host);
    }
}
