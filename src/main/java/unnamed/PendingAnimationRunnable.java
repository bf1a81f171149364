/*
 * Runs a batch of pending item animations on one animator. Each ItemAnimationHolder is passed to
 * the animator's two-argument a. The list is then cleared and removed from the collection that the
 * one-argument a returns.
 */
package unnamed;

import com.hihonor.uikit.hwrecyclerview.widget.HwDefaultItemAnimator;

import java.util.List;

public final class PendingAnimationRunnable implements Runnable {
    final HwDefaultItemAnimator animator;
    final List pendingAnimations;

    public PendingAnimationRunnable(HwDefaultItemAnimator hwDefaultItemAnimator, List list) {
        this.animator = hwDefaultItemAnimator;
        this.pendingAnimations = list;
    }

    @Override // java.lang.Runnable
    public void run() {
        for (ItemAnimationHolder itemAnimationHolder : (List<ItemAnimationHolder>) this.pendingAnimations) {
            HwDefaultItemAnimator.a(this.animator, itemAnimationHolder);
        }
        this.pendingAnimations.clear();
        HwDefaultItemAnimator.a(this.animator).remove(this.pendingAnimations);
    }
}
