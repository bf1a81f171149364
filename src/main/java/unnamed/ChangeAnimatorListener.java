/*
 * Listener for one item-change animation run by HwDefaultItemAnimator on the new holder's view. On
 * start it dispatches change-starting for the new holder. On end it detaches itself, resets the
 * view's alpha and translation, dispatches change-finished, removes the holder from the collection
 * returned by h, and then calls d.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.uikit.hwrecyclerview.widget.HwDefaultItemAnimator;

public final class ChangeAnimatorListener extends AnimatorListenerAdapter {
    public final HwDefaultItemAnimator animator;
    public final View itemView;
    public final ItemChangeInfo changeInfo;
    public final ViewPropertyAnimator viewPropertyAnimator;

    public ChangeAnimatorListener(HwDefaultItemAnimator hwDefaultItemAnimator, ItemChangeInfo itemChanged, ViewPropertyAnimator viewPropertyAnimator, View item) {
        this.animator = hwDefaultItemAnimator;
        this.changeInfo = itemChanged;
        this.viewPropertyAnimator = viewPropertyAnimator;
        this.itemView = item;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        // The listener is cleared first so that later animations on the same ViewPropertyAnimator
        // do not call back into this finished change.
        this.viewPropertyAnimator.setListener(null);
        View item = this.itemView;
        // These values are reset to their defaults so a recycled view does not keep a faded or
        // offset state.
        item.setAlpha(1.0f);
        item.setTranslationX(0.0f);
        item.setTranslationY(0.0f);
        ItemChangeInfo itemChanged = this.changeInfo;
        RecyclerView.ViewHolder newHolder = itemChanged.newHolder;
        HwDefaultItemAnimator defaultHwAnim = this.animator;
        // The false argument marks this holder as the new item of the change, not the old one.
        defaultHwAnim.dispatchChangeFinished(newHolder, false);
        HwDefaultItemAnimator.h(defaultHwAnim).remove(itemChanged.newHolder);
        HwDefaultItemAnimator.d(defaultHwAnim);
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        RecyclerView.ViewHolder newHolder = this.changeInfo.newHolder;
        this.animator.dispatchChangeStarting(newHolder, false);
    }
}
