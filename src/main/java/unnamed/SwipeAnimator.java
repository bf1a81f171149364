/*
 * Animates a RecyclerView item from a start point toward an end point during a swipe. A
 * ValueAnimator running from 0 to 1 sits inside an AnimatorSet, targets the item view, feeds its
 * updates to an UpdateListener and reports its lifecycle back here. Cancelling forces progress to
 * 1, and the first end makes the holder recyclable again.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;

import androidx.recyclerview.widget.RecyclerView;

public abstract class SwipeAnimator implements Animator.AnimatorListener {

    public final ValueAnimator animator;

    public final AnimatorSet animatorSet;

    /**
     * Starts at 0 and is set to 1 when the animation is cancelled.
     */
    public float animationProgress;

    public float currentX;

    public float currentY;

    public final float endX;

    public final float endY;

    public boolean isActive;

    public boolean isCanceled = false;

    public boolean isEnded = false;

    public final float startX;

    public final float startY;

    public final int swipeDirection;

    public final RecyclerView.ViewHolder viewHolder;

    public SwipeAnimator(RecyclerView.ViewHolder viewHolder, int i, float f, float f2, float f3, float f4) {
        this.swipeDirection = i;
        this.viewHolder = viewHolder;
        this.startX = f;
        this.startY = f2;
        this.endX = f3;
        this.endY = f4;
        ValueAnimator ofFloat = ValueAnimator.ofFloat(0.0f, 1.0f);
        ofFloat.addUpdateListener(new UpdateListener(this));
        ofFloat.setTarget(viewHolder.itemView);
        ofFloat.addListener(this);
        this.animator = ofFloat;
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(ofFloat);
        this.animatorSet = animatorSet;
        this.animationProgress = 0.0f;
    }

    /**
     * Cancelling a running set also cancels the animator, which calls onAnimationCancel and then
     * onAnimationEnd.
     */
    public final void cancel() {
        this.animatorSet.cancel();
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        this.animationProgress = 1.0f;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // isEnded stops a second end callback from calling setIsRecyclable(true) again, which
        // would throw off the holder's recyclable count.
        if (!this.isEnded) {
            this.viewHolder.setIsRecyclable(true);
        }
        this.isEnded = true;
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }
}
