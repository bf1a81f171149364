/*
 * Accessor for the b field of an hr0 object: a read replaces an mb3.f value with a new mb3.b()
 * result stored back in b, writes set b directly, and resetFlag clears e.
 */
package unnamed;

import ads_mobile_sdk.hr0;
import ads_mobile_sdk.mb3;

public final class EntryAccessor extends TypeAccessor {
    @Override
    public final mb3 getOrCreateValue(Object o) {
        hr0 adsHost = (hr0) o;
        mb3 state = adsHost.b;
        if (state == mb3.f) {
            state = mb3.b();
            adsHost.b = state;
        }
        return state;
    }

    @Override
    public final void setValue(Object adsHost, Object adsState) { ((hr0) adsHost).b = (mb3) adsState; }

    @Override
    public final void resetFlag(Object adsHost) {
        mb3 state = ((hr0) adsHost).b;
        if (state.e) {
            state.e = false;
        }
    }
}
