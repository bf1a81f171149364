/*
 * Runnable posted to an HwDropDownListView that clears the list's pending-task slot and refreshes
 * its drawable state. cancel clears the slot and removes the pending post.
 */
package unnamed;

import com.hihonor.uikit.hwspinner.widget.HwDropDownListView;

public final class DropDownTask implements Runnable {
    final HwDropDownListView listView;

    private DropDownTask(HwDropDownListView listView) {
        this.listView = listView;
    }

    public DropDownTask(HwDropDownListView listView, DropDownAccessTag accessTag) {
        this(listView);
    }

    public void cancel() {
        HwDropDownListView.setPendingTask(this.listView, null);
        this.listView.removeCallbacks(this);
    }

    @Override // java.lang.Runnable
    public void run() {
        HwDropDownListView.setPendingTask(this.listView, null);
        this.listView.drawableStateChanged();
    }

    public void schedule() {
        this.listView.post(this);
    }
}
