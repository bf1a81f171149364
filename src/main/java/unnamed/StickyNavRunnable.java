/*
 * Posted task that runs one of two actions on a sticky navigation layout, chosen by a type code.
 */
package unnamed;

import com.hihonor.feed.widget.DZStickyNavLayouts;

public final class StickyNavRunnable implements Runnable {
    /**
     * 0 runs runPostedAction; any other value runs runAlternatePostedAction.
     */
    public final int actionType;
    public final DZStickyNavLayouts layouts;

    public StickyNavRunnable(DZStickyNavLayouts dZStickyNavLayouts, int i) {
        this.actionType = i;
        this.layouts = dZStickyNavLayouts;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.actionType) {
            case 0:
                DZStickyNavLayouts.runPostedAction(this.layouts);
                return;
            default:
                DZStickyNavLayouts.runAlternatePostedAction(this.layouts);
                return;
        }
    }
}
