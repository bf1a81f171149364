/*
 * Tracks the add animation of one RecyclerView item and reports its start and finish to the item
 * animator.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.uikit.hwrecyclerview.widget.HwDefaultItemAnimator;

public final class ItemAddAnimatorListener extends AnimatorListenerAdapter {
    public final HwDefaultItemAnimator itemAnimator;
    public final RecyclerView.ViewHolder viewHolder;
    public final View view;
    public final ViewPropertyAnimator viewPropertyAnimator;

    public ItemAddAnimatorListener(View view, ViewPropertyAnimator viewPropertyAnimator, RecyclerView.ViewHolder viewHolder, HwDefaultItemAnimator hwDefaultItemAnimator) {
        super();
        this.itemAnimator = hwDefaultItemAnimator;
        this.viewHolder = viewHolder;
        this.view = view;
        this.viewPropertyAnimator = viewPropertyAnimator;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        // Restores full opacity so a cancelled add does not leave the item partly transparent.
        this.view.setAlpha(1.0f);
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        // The listener is cleared first so that a later animation on the same view does not call
        // back into this finished item.
        this.viewPropertyAnimator.setListener(null);
        HwDefaultItemAnimator hwDefaultItemAnimator = this.itemAnimator;
        RecyclerView.ViewHolder viewHolder = this.viewHolder;
        // The finished dispatch happens before the holder is removed through
        // HwDefaultItemAnimator.f, and d is called last.
        hwDefaultItemAnimator.dispatchAddFinished(viewHolder);
        HwDefaultItemAnimator.f(hwDefaultItemAnimator).remove(viewHolder);
        HwDefaultItemAnimator.d(hwDefaultItemAnimator);
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        this.itemAnimator.dispatchAddStarting(this.viewHolder);
    }
}
