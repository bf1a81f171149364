/*
 * Reports the start and end of a RecyclerView item's remove animation to the
 * HwDefaultItemAnimator. All cleanup happens in onAnimationEnd; the start handler only dispatches.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.uikit.hwrecyclerview.widget.HwDefaultItemAnimator;

public final class RemoveAnimatorListener3 extends AnimatorListenerAdapter {
    public final HwDefaultItemAnimator animator;
    public final RecyclerView.ViewHolder holder;
    public final View view;

    public RemoveAnimatorListener3(HwDefaultItemAnimator hwDefaultItemAnimator, RecyclerView.ViewHolder viewHolder, View view) {
        this.animator = hwDefaultItemAnimator;
        this.holder = viewHolder;
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Alpha and both translations are reset before the removal is reported finished, so the
        // recycled view does not come back faded or shifted.
        this.view.setAlpha(1.0f);
        this.view.setTranslationX(0.0f);
        this.view.setTranslationY(0.0f);
        this.animator.dispatchRemoveFinished(this.holder);
        HwDefaultItemAnimator.c(this.animator).remove(this.holder);
        HwDefaultItemAnimator.d(this.animator);
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        this.animator.dispatchRemoveStarting(this.holder);
    }
}
