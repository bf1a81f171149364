/*
 * Runnable that asks the given HwRecyclerView for a new layout pass each time it runs.
 */
package unnamed;

import com.hihonor.uikit.hwrecyclerview.widget.HwRecyclerView;
import com.hihonor.uikit.hwrecyclerview.widget.HwScaleLayoutCallback;

public final class RecyclerLayoutRunnable implements Runnable {
    final HwScaleLayoutCallback callback;
    final HwRecyclerView recyclerView;

    public RecyclerLayoutRunnable(HwScaleLayoutCallback hwScaleLayoutCallback, HwRecyclerView hwRecyclerView) {
        this.callback = hwScaleLayoutCallback;
        this.recyclerView = hwRecyclerView;
    }

    @Override
    public void run() {
        // requestLayout only schedules a measure and layout pass; it does not lay the view out
        // before returning.
        this.recyclerView.requestLayout();
    }
}
