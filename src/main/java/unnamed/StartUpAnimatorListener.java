package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.hihonor.search.feature.mainpage.presentation.view.shimmerview.ShimmerFrameLayout;

/**
 * The end of the local AI card's show-up animation (TaskRunnable kind 5; used by that caller
 * and LocalAiViewHolder's own form of the same animation, whose doOnEnd sends the request): when
 * the animation ends, or is cancelled and so ends, the card's next step runs.
 */
public final class StartUpAnimatorListener extends AnimatorListenerAdapter {
    public final GeneralTabLocalAisoBinding binding;
    public final ShimmerFrameLayout shimmer;
    public final NoArgFunction onAnimationDone;

    public StartUpAnimatorListener(GeneralTabLocalAisoBinding binding, ShimmerFrameLayout shimmer, NoArgFunction onAnimationDone,
            GeneralTabLocalAisoBinding sameBinding, ShimmerFrameLayout sameShimmer, NoArgFunction sameOnAnimationDone) {
        this.binding = binding;
        this.shimmer = shimmer;
        this.onAnimationDone = onAnimationDone;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        this.onAnimationDone.invoke();
    }
}
