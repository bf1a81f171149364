/*
 * Listener for an item's remove animation in HnCardDefaultItemAnimator. It reports start and
 * finish and restores the view afterwards.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.uikit.hwrecyclerview.card.HnCardDefaultItemAnimator;

public final class RemoveAnimatorListener extends AnimatorListenerAdapter {
    public final HnCardDefaultItemAnimator animator;
    public final RecyclerView.ViewHolder holder;
    public final View itemView;

    public RemoveAnimatorListener(HnCardDefaultItemAnimator hnCardDefaultItemAnimator, RecyclerView.ViewHolder viewHolder, View view) {
        this.animator = hnCardDefaultItemAnimator;
        this.holder = viewHolder;
        this.itemView = view;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Detaching every listener stops this one from firing again if the animator is reused.
        animator.removeAllListeners();
        View view = this.itemView;
        // Alpha and scale go back to 1 so the view is not left faded or shrunk when its holder is
        // reused.
        view.setAlpha(1.0f);
        view.setScaleX(1.0f);
        view.setScaleY(1.0f);
        HnCardDefaultItemAnimator hnCardDefaultItemAnimator = this.animator;
        RecyclerView.ViewHolder viewHolder = this.holder;
        // Finish is dispatched before the holder is removed from the collection returned by e and
        // before a() is called.
        hnCardDefaultItemAnimator.dispatchRemoveFinished(viewHolder);
        HnCardDefaultItemAnimator.e(hnCardDefaultItemAnimator).remove(viewHolder);
        hnCardDefaultItemAnimator.a();
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        this.animator.dispatchRemoveStarting(this.holder);
    }
}
