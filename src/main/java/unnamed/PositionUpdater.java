/*
 * Consumer whose effect is fixed by kind at construction. Kind 1 requires the argument to be a
 * PlaybackMetricsTracker and adds the h and f fields of offsets to its x and y. Every other kind
 * only calls getClass() on the argument, which throws if the argument is null.
 */
package unnamed;

public final class PositionUpdater implements Consumer0 {

    public final int kind;
    public final Offsets offsets;

    public PositionUpdater(int i, Offsets offsets, EventTime eventTime) {
        this.kind = i;
        this.offsets = offsets;
    }

    @Override
    public final void invoke(Object object) {

        int kind = this.kind;
        Offsets spaceItem = this.offsets;
        ViewHolderEvent holderEvent = (ViewHolderEvent) object;

        int i2;
        int i3;
        switch (kind) {
            case 0:
                holderEvent.getClass();
                return;
            case 1:
                PlaybackMetricsTracker navigationBridge = (PlaybackMetricsTracker) holderEvent;
                i2 = navigationBridge.x;
                i3 = spaceItem.h;

                navigationBridge.x = i2 + i3;

                navigationBridge.y += spaceItem.f;
                return;
            case 2:
                holderEvent.getClass();
                return;
            default:
                holderEvent.getClass();
        }
    }
}
