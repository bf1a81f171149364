/*
 * Runnable that animates a batch of ViewHolders with HwDefaultItemAnimator. For each holder in the
 * list it calls one of two static animator methods, picked by whether HwDefaultItemAnimator.i
 * returns 3. It then empties the list and removes it from the collection that
 * HwDefaultItemAnimator.b returns.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.uikit.hwrecyclerview.widget.HwDefaultItemAnimator;

import java.util.List;

public final class PendingAnimationsRunner implements Runnable {
    final HwDefaultItemAnimator animator;
    final List holders;

    public PendingAnimationsRunner(HwDefaultItemAnimator hwDefaultItemAnimator, List list) {
        this.animator = hwDefaultItemAnimator;
        this.holders = list;
    }

    @Override // java.lang.Runnable
    public void run() {
        for (RecyclerView.ViewHolder viewHolder : (List<RecyclerView.ViewHolder>) this.holders) {
            // The check is repeated for every holder rather than read once before the loop.
            if (HwDefaultItemAnimator.i(this.animator) == 3) {
                HwDefaultItemAnimator.a(this.animator, viewHolder, false, null);
            } else {
                HwDefaultItemAnimator.a(this.animator, viewHolder);
            }
        }
        this.holders.clear();
        HwDefaultItemAnimator.b(this.animator).remove(this.holders);
    }
}
