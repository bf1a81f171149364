package unnamed;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

/**
 * Kept out of the build by hand (build-excludes.txt). Kinds 3 and 4 moved here unchanged from
 * DeferredActionRunnable2: no file creates them (its creators pass kinds 1, 2, 6, 7, 10, 11, 13).
 * They are library internals that share its shape: kind 3 is the material SideSheetBehavior's own
 * settle runnable (it reads the behavior's private viewRef and startSettling; the build uses the
 * real material library, which posts its own), kind 4 the ad SDK's event dispatch
 * (com.hihonor.adsdk.base.event is not in the tree). Session 10: also kinds 1 and 2, which only
 * AudioFocusListener2 creates (a copy of ExoPlayer's audio focus manager that nothing creates; the
 * served ExoPlayer has its own).
 */
final class DeferredActionRunnable2LibraryCopies {
    int kind;
    int value;
    Object target;

    void run() {
        switch (this.kind) {
            case 1:
                // AudioFocusListener2's posted focus change (both of its kinds).
                ((AudioFocusListener2) this.target).handleFocusChange(this.value);
                return;
            case 2:
                ((AudioFocusListener2) this.target).handleFocusChange(this.value);
                return;
            case 3: {
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.target;
                View sheetView = (View) sideSheetBehavior.viewRef.get();
                if (sheetView != null) {
                    // If the sheet view has already been released, settling is skipped.
                    sideSheetBehavior.startSettling(this.value, sheetView, false);
                }
                return;
            }
            case 4:
                com.hihonor.adsdk.base.event.AdEventDispatcher.dispatch((com.hihonor.adsdk.base.event.AdEventDispatcher) this.target, this.value);
                return;
            default:
                return;
        }
    }
}
