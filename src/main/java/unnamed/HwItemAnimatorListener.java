/*
 * Reports one item's add or move animation back to its HwDefaultItemAnimator. It picks move or add
 * callbacks from isMove at start and end, and on cancel it stops the paired animators and restores
 * the view.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.uikit.hwrecyclerview.widget.HwDefaultItemAnimator;

import java.util.List;

public final class HwItemAnimatorListener extends AnimatorListenerAdapter {
   public final List pendingAnimators;
   public final boolean isMove;
   public final View view;
   public final RecyclerView.ViewHolder holder;
   public final Animator animator;
   public final ViewPropertyAnimator viewAnimator;
   public final HwDefaultItemAnimator itemAnimator;

   public HwItemAnimatorListener(HwDefaultItemAnimator itemAnim, RecyclerView.ViewHolder holder, Animator animator, boolean isMove, List pendingAnimators, View view, ViewPropertyAnimator viewAnimator) {
      super();
      this.itemAnimator = itemAnim;
      this.holder = holder;
      this.animator = animator;
      this.isMove = isMove;
      this.pendingAnimators = pendingAnimators;
      this.view = view;
      this.viewAnimator = viewAnimator;
   }

   @Override
   public final void onAnimationEnd(Animator animation) {
      // The listener is detached first because a ViewPropertyAnimator keeps its listener across
      // animations, so a later animation of the same view would otherwise call back into this one.
      this.viewAnimator.setListener((Animator.AnimatorListener) null);
      if(this.isMove) {
         this.itemAnimator.dispatchMoveFinished(this.holder);
         HwDefaultItemAnimator.g(this.itemAnimator).remove(this.holder);
         HwDefaultItemAnimator.d(this.itemAnimator);
      } else {
         this.itemAnimator.dispatchAddFinished(this.holder);
         HwDefaultItemAnimator.f(this.itemAnimator).remove(this.holder);
         HwDefaultItemAnimator.d(this.itemAnimator);
      }

   }

   @Override
   public final void onAnimationStart(Animator animation) {
      if(this.isMove) {
         this.itemAnimator.dispatchMoveStarting(this.holder);
      } else {
         this.itemAnimator.dispatchAddStarting(this.holder);
      }
   }

   @Override
   public final void onAnimationCancel(Animator animation) {
      // The paired Animator is cancelled too; for moves, each animator in the pending list is also
      // cancelled, and a null list is skipped.
      this.animator.cancel();
      if(this.isMove) {
         List list = this.pendingAnimators;
         if(list != null) {
            for (Animator pending : (List<Animator>) list) {
               pending.cancel();
            }
         }
      }

      // Alpha and scale are reset to 1 so that a cancelled item is not left faded or scaled.
      View view = this.view;
      view.setAlpha(1.0F);
      view.setScaleX(1.0F);
      view.setScaleY(1.0F);
   }
}
