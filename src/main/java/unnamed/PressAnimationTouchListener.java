/*
 * Touch listener that, on ACTION_DOWN, inflates the selector_animator state list animator and sets
 * it on the view holder's item view. The mode stored at construction only picks a switch branch. A
 * new animator is inflated and set on every press. onTouch always returns false, so the touch is
 * never consumed and the view's own press and click handling still receives every event.
 */
package unnamed;

import android.animation.AnimatorInflater;
import android.animation.StateListAnimator;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.search.R;
import kotlin.jvm.internal.Intrinsics;

public final class PressAnimationTouchListener implements View.OnTouchListener {
    /**
     * Values other than 0 and 1 take the default branch.
     */
    public final int mode;
    public final RecyclerView.ViewHolder holder;

    public PressAnimationTouchListener(RecyclerView.ViewHolder holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        StateListAnimator animator;
        // All three modes do the same thing: on ACTION_DOWN the selector animator is loaded
        // and set on the item view.
        switch (this.mode) {
            case 0:
                RecyclerView.ViewHolder holder = this.holder;
                // Throws if the stored holder is null, before the event is examined.
                Intrinsics.checkNotNullParameter(holder, "$holder");
                // Only the initial press installs the animator; move, up and cancel events pass
                // through untouched.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    animator = AnimatorInflater.loadStateListAnimator(holder.itemView.getContext(), R.animator.selector_animator);
                    holder.itemView.setStateListAnimator(animator);
                }
                // Returning false leaves the event to the view's normal handling.
                return false;
            case 1:
                RecyclerView.ViewHolder holder2 = this.holder;
                Intrinsics.checkNotNullParameter(holder2, "$holder");
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    animator = AnimatorInflater.loadStateListAnimator(holder2.itemView.getContext(), R.animator.selector_animator);
                    holder2.itemView.setStateListAnimator(animator);
                }
                return false;
            default:
                RecyclerView.ViewHolder holder3 = this.holder;
                Intrinsics.checkNotNullParameter(holder3, "$holder");
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    StateListAnimator animator2 = AnimatorInflater.loadStateListAnimator(holder3.itemView.getContext(), R.animator.selector_animator);
                    holder3.itemView.setStateListAnimator(animator2);
                }
                return false;
        }
    }
}
