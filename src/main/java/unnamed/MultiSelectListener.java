/*
 * Bridges compound multi-select gestures to a recycler view selection helper: each callback maps
 * the touch point to a child view and its adapter position, and acts only when the helper's fields
 * allow it. The return value tells the detector whether the event was consumed; onCancel never
 * consumes it.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.uikit.hwrecyclerview.widget.HwRecyclerView;
import com.hihonor.uikit.hwunifiedinteract.widget.HwCompoundEventDetector;

public final class MultiSelectListener implements HwCompoundEventDetector.OnMultiSelectListener {
    public final com.hihonor.uikit.hwrecyclerview.widget.n selectionHelper;

    public MultiSelectListener(com.hihonor.uikit.hwrecyclerview.widget.n helper) {
        this.selectionHelper = helper;
    }

    @Override  // Callback for "select-continuous" event
    public final boolean onSelectContinuous(boolean negative, MotionEvent event) {
        com.hihonor.uikit.hwrecyclerview.widget.n helper = this.selectionHelper;
        boolean handled = false;
        // Continuous selection needs b set, h equal to 3, c non-null and a row under the finger;
        // the discrete path needs a set and c null, so for any one c value at most one of the two
        // paths can act.
        if (helper.b) {
            RecyclerView recyclerView = helper.i;
            View view = recyclerView.findChildViewUnder(event.getX(), event.getY());
            if (view != null) {
                int adapterPosition = recyclerView.getChildAdapterPosition(view);
                if (helper.h == 3 && helper.c != null && adapterPosition != RecyclerView.NO_POSITION) {
                    // Moving onto a different row calls k(false) for the old position, then stores
                    // the new one and calls k(true); staying on the same row still returns true
                    // but calls neither.
                    if (helper.g != RecyclerView.NO_POSITION && helper.g != adapterPosition) {
                        helper.k(false);
                    }
                    handled = true;
                    if (helper.g != adapterPosition) {
                        helper.g = adapterPosition;
                        helper.k(true);
                    }
                    helper.d = true;
                }
            }
        }
        return handled;
    }

    @Override  // Callback for "select-cancel" event
    public final boolean onCancel(MotionEvent event) {
        return false;
    }

    @Override  // Callback for "select-discrete" event
    public final boolean onSelectDiscrete(MotionEvent motionEvent) {
        com.hihonor.uikit.hwrecyclerview.widget.n helper = this.selectionHelper;
        boolean handled = false;
        if (helper.a) {
            HwRecyclerView recyclerView = helper.i;
            View viewFindChildViewUnder = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
            if (viewFindChildViewUnder != null) {
                int childAdapterPosition = recyclerView.getChildAdapterPosition(viewFindChildViewUnder);
                // On success the row is checked directly on the recycler view and e is set; only
                // this case returns true.
                if (helper.h == 3 && helper.c == null && childAdapterPosition != -1) {
                    handled = true;
                    recyclerView.setItemChecked(childAdapterPosition, true);
                    helper.e = true;
                }
            }
        }
        return handled;
    }
}
