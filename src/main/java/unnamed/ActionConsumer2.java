/*
 * Consumer whose invoke only checks that its argument is a non-null ViewHolderEvent. The stored
 * type picks a switch branch, but every branch, default included, runs the same cast and getClass
 * call and then returns.
 */
package unnamed;

import com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime;

public final class ActionConsumer2 implements Consumer0 {
    public final int type;

    public ActionConsumer2(EventTime eventTime, int i) {
        this.type = i;
    }

    @Override // unnamed.Consumer0
    public final void invoke(Object obj) {
        switch (this.type) {
            case 0:
                ((ViewHolderEvent) obj).getClass();
                return;
            case 1:
                ((ViewHolderEvent) obj).getClass();
                return;
            case 2:
                ((ViewHolderEvent) obj).getClass();
                return;
            case 3:
                ((ViewHolderEvent) obj).getClass();
                return;
            case 4:
                ((ViewHolderEvent) obj).getClass();
                return;
            case 5:
                ((ViewHolderEvent) obj).getClass();
                return;
            default:
                ((ViewHolderEvent) obj).getClass();
                return;
        }
    }
}
