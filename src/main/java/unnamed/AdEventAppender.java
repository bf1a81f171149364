/*
 * Appends one ad event to the events list held by the store in field b, storing a replacement for
 * that list first when the list's flag a is false.
 */
package unnamed;

import ads_mobile_sdk.do_;
import ads_mobile_sdk.fr0;
import ads_mobile_sdk.hr0;
import ads_mobile_sdk.AdFlag;
import ads_mobile_sdk.pd;

public final class AdEventAppender extends fr0 {
    public AdEventAppender(hr0 adsHost) {
        super(adsHost);
    }

    public final void addEvent(do_ adEvent) {
        b();
        pd adEventStore = (pd) this.b;
        adEventStore.getClass();
        fpa events;
        fpa eventsCopy = events = pd.r(adEventStore);
        // replace the list with a mutable copy before adding
        if (!((AdFlag) events).a) {
            pd.t(adEventStore, dya.h(eventsCopy));
        }
        // Reads the list from the store again instead of reusing events, so the add lands in the
        // replacement when one was stored.
        pd.r(adEventStore).add(adEvent);
    }
}
