/*
 * Listens to one item move animation run by the item animator. Start dispatches the move-starting
 * callback, cancel resets the view's translation on each axis that had a delta, and end detaches
 * the listener and finishes the move. Android's Animator calls onAnimationEnd after
 * onAnimationCancel, so a cancelled move still gets its finishing bookkeeping.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.uikit.hwrecyclerview.widget.HwDefaultItemAnimator;

public final class MoveAnimatorListener extends AnimatorListenerAdapter {
    public final HwDefaultItemAnimator animator;
    public final int deltaY;
    public final RecyclerView.ViewHolder holder;
    public final int deltaX;
    public final ViewPropertyAnimator propertyAnimator;
    public final View view;

    public MoveAnimatorListener(HwDefaultItemAnimator hwDefaultItemAnimator, RecyclerView.ViewHolder viewHolder, int deltaX, View view, int deltaY, ViewPropertyAnimator viewPropertyAnimator) {
        super();
        this.animator = hwDefaultItemAnimator;
        this.holder = viewHolder;
        this.deltaX = deltaX;
        this.view = view;
        this.deltaY = deltaY;
        this.propertyAnimator = viewPropertyAnimator;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        // Only axes with a nonzero delta are reset to 0; the other axis keeps its translation.
        int deltaX = this.deltaX;
        View view = this.view;
        if (deltaX != 0) {
            view.setTranslationX(0.0f);
        }
        if (this.deltaY != 0) {
            view.setTranslationY(0.0f);
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        // Clearing the listener first keeps the view's reused ViewPropertyAnimator from calling
        // this listener for later animations. After that the move is reported finished, the holder
        // is removed from the result of HwDefaultItemAnimator.g, and HwDefaultItemAnimator.d is
        // called.
        this.propertyAnimator.setListener(null);
        HwDefaultItemAnimator hwDefaultItemAnimator = this.animator;
        RecyclerView.ViewHolder viewHolder = this.holder;
        hwDefaultItemAnimator.dispatchMoveFinished(viewHolder);
        HwDefaultItemAnimator.g(hwDefaultItemAnimator).remove(viewHolder);
        HwDefaultItemAnimator.d(hwDefaultItemAnimator);
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        this.animator.dispatchMoveStarting(this.holder);
    }
}
