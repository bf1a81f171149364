/*
 * Adds an item to the list held by the host passed to the constructor; when the list's AdFlag
 * field a is false, the host's list is first replaced by the result of ImageUtils2.expandList.
 */
package unnamed;

public final class AdsListAdapter extends ads_mobile_sdk.fr0 {
    public final void d(ads_mobile_sdk.ss0 item) {
        b();
        ads_mobile_sdk.ts0 host = (ads_mobile_sdk.ts0) this.b;
        host.getClass();
        IndexableList list = ads_mobile_sdk.ts0.q(host);
        // Replace the list with a mutable copy before adding to it
        if (!((ads_mobile_sdk.AdFlag) list).a) {
            ads_mobile_sdk.ts0.r(host, ImageUtils2.expandList(list));
        }
        // Fetches the list again so the add reaches the list now stored on the host, which may be
        // the copy just set.
        ads_mobile_sdk.ts0.q(host).add(item);
    }

    public AdsListAdapter(ads_mobile_sdk.hr0 host) {
        super(host);
    }
}
