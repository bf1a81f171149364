/*
 * Listens to the removal animation of one RecyclerView item for an HwDefaultItemAnimator. It
 * reports the start and the end to the item animator. At the end it also restores the view to full
 * alpha and unit scale and detaches itself from the view's property animator.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.uikit.hwrecyclerview.widget.HwDefaultItemAnimator;

public final class RemoveAnimatorListener4 extends AnimatorListenerAdapter {
    public final HwDefaultItemAnimator animator;
    public final RecyclerView.ViewHolder holder;
    public final Animator animation;
    public final ViewPropertyAnimator propertyAnimator;
    public final View view;

    public RemoveAnimatorListener4(HwDefaultItemAnimator itemAnimator, RecyclerView.ViewHolder holder, Animator animator, ViewPropertyAnimator propertyAnimator, View view) {
        super();
        this.animator = itemAnimator;
        this.holder = holder;
        this.animation = animator;
        this.propertyAnimator = propertyAnimator;
        this.view = view;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        // The paired Animator is cancelled so it does not keep running after this animation is
        // cancelled.
        this.animation.cancel();
        if (HwDefaultItemAnimator.e(this.animator) != null) {
            HwDefaultItemAnimator.e(this.animator).cancel();
            HwDefaultItemAnimator.a(this.animator, (Animator) null);
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        HwDefaultItemAnimator.a(this.animator, (Animator) null);
        // The property animator belongs to the view and is reused, so the listener is removed to
        // keep it from firing on later animations.
        this.propertyAnimator.setListener(null);
        // The view is restored before dispatching finished, because the holder may be reused and
        // must not stay faded or shrunk.
        this.view.setAlpha(1.0f);
        this.view.setScaleX(1.0f);
        this.view.setScaleY(1.0f);
        this.animator.dispatchRemoveFinished(this.holder);
        HwDefaultItemAnimator.c(this.animator).remove(this.holder);
        HwDefaultItemAnimator.d(this.animator);
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        this.animator.dispatchRemoveStarting(this.holder);
    }
}
