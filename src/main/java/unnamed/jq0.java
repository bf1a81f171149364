/*
 * A bottom sheet callback shared by two kinds of owner, and it reacts only when the sheet reaches
 * state 5, BottomSheetBehavior.STATE_HIDDEN. With type 0 the target is a BottomSheetDialog, which
 * is cancelled; with any other type it is a BottomSheetDialogFragment, whose B() is called. Slide
 * events are ignored.
 */
package unnamed;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class jq0 extends BottomSheetCallback {
    public final Object b;
    public final int a;

    public jq0(Object target, int type) {
        this.a = type;
        this.b = target;
    }

    @Override
    public void onStateChanged(View aView, int newState) {
        // The target is cast only on the hidden state, so it must match the type given at
        // construction; a mismatch fails at that cast, not in the constructor.
        switch (this.a) {
            case 0:
                if (newState == 5) {
                    ((BottomSheetDialog) this.b).cancel();
                }
                break;
            default:
                if (newState == 5) {
                    BottomSheetDialogFragment fragment = (BottomSheetDialogFragment) this.b;
                    int j = BottomSheetDialogFragment.j;
                    fragment.B();
                    break;
                }
                break;
        }
    }

    @Override
    public void onSlide(View aBottomSheet, float aSlideOffset) {
    }
}
