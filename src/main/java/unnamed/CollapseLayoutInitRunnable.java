package unnamed;

import com.hihonor.uikit.phone.hnfloatingcapsule.widget.CapsuleCollapseLayout;

/**
 * Posted by CapsuleCollapseLayout's constructor: binds the layout's child views once the inflater has added them.
 */
public final class CollapseLayoutInitRunnable implements Runnable {
    public final CapsuleCollapseLayout layout;

    public CollapseLayoutInitRunnable(CapsuleCollapseLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void run() {
        CapsuleCollapseLayout.initViews(this.layout);
    }
}
