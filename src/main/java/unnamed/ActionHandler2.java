/*
 * Runs a no-op consumer for ViewHolderEvent values. The first constructor fixes mode at 0, and the
 * second takes mode from its last argument. Every branch of invoke performs the same cast and null
 * check.
 */
package unnamed;

import com.google.android.exoplayer2.analytics.AnalyticsListener;

public final class ActionHandler2 implements Consumer0 {

    public final int mode;

    public ActionHandler2(int i, AnalyticsListener.EventTime owner, boolean z) {
        this.mode = 0;
    }

    public ActionHandler2(AnalyticsListener.EventTime owner, boolean z, int i, int mode) {
        this.mode = mode;
    }

    @Override // unnamed.Consumer0
    public final void invoke(Object obj) {
        // All three branches behave alike. A non-ViewHolderEvent argument throws
        // ClassCastException, and a null one throws NullPointerException from getClass. Otherwise
        // nothing happens.
        switch (this.mode) {
            case 0:
                ViewHolderEvent viewHolderEvent = (ViewHolderEvent) obj;
                viewHolderEvent.getClass();
                return;
            case 1:
                ViewHolderEvent viewHolderEvent2 = (ViewHolderEvent) obj;
                viewHolderEvent2.getClass();
                return;
            default:
                ViewHolderEvent viewHolderEvent3 = (ViewHolderEvent) obj;
                viewHolderEvent3.getClass();
                return;
        }
    }
}
