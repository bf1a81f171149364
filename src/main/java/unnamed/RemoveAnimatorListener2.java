/*
 * Completes a RecyclerView remove animation for one holder: it reports the start when the fade
 * begins and, at the end, restores the view and reports completion to the item animator.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.uikit.hwrecyclerview.widget.HwDefaultItemAnimator;

public final class RemoveAnimatorListener2 extends AnimatorListenerAdapter {
    public final HwDefaultItemAnimator itemAnimator;
    public final RecyclerView.ViewHolder holder;
    public final ViewPropertyAnimator propertyAnimator;
    public final View itemView;

    public RemoveAnimatorListener2(View view, ViewPropertyAnimator viewPropertyAnimator, RecyclerView.ViewHolder viewHolder, HwDefaultItemAnimator animator) {
        this.itemAnimator = animator;
        this.holder = viewHolder;
        this.propertyAnimator = viewPropertyAnimator;
        this.itemView = view;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Detaches this listener so the view's reused property animator does not call it again for
        // a later animation.
        this.propertyAnimator.setListener(null);
        // Restores full opacity because the faded view may be recycled and shown again.
        this.itemView.setAlpha(1.0f);
        this.itemAnimator.dispatchRemoveFinished(this.holder);
        HwDefaultItemAnimator.c(this.itemAnimator).remove(this.holder);
        HwDefaultItemAnimator.d(this.itemAnimator);
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        // Reports the start so the item animator's callbacks see it before the end.
        this.itemAnimator.dispatchRemoveStarting(this.holder);
    }
}
