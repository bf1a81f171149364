package unnamed;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.ViewGroup;

import androidx.constraintlayout.motion.widget.MotionLayout;

import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity;
import com.hihonor.search.utils.LogUtils;

/**
 * Handles the AI header transitions: it shifts the background Lottie view up at the start and
 * restores a wrap-content layout at the end (a MotionLayout transition listener of the header's root).
 */
public final class AiHeadTransitionListener implements MotionLayout.TransitionListener {

    public final AiHeadAdapter host;
    public final AiHeadBinding binding;

    public AiHeadTransitionListener(AiHeadAdapter aiHeadAdapter, AiHeadBinding binding) {
        this.host = aiHeadAdapter;
        this.binding = binding;
    }

    @Override
    public final void onTransitionChange(MotionLayout motionLayout, int startId, int endId, float progress) {
    }

    @Override
    public final void onTransitionStarted(MotionLayout motionLayout, int startId, int endId) {
        LogUtils.INSTANCE.i("AiHeadAdpt", "transition start.");
        final Context context = this.host.context;
        if (context instanceof HomeActivity) {
            HomeActivity homeActivity = (HomeActivity) context;
            // Moves the background up by ui_160_dip over 550 ms; contexts that are not a
            // HomeActivity get no movement.
            ObjectAnimator objectAnimatorOfFloat = ObjectAnimator.ofFloat(homeActivity.aiBgView, "translationY",
                    0.0f, -homeActivity.getResources().getDimension(R.dimen.ui_160_dip));
            objectAnimatorOfFloat.setDuration(550L);
            objectAnimatorOfFloat.start();
        }
    }

    @Override
    public final void onTransitionCompleted(MotionLayout motionLayout, int currentId) {
        LogUtils logUtils_ = LogUtils.INSTANCE;
        AiHeadAdapter aiHeadAdapter = this.host;
        logUtils_.i("AiHeadAdpt", StringFormat.concat("transition end: ", aiHeadAdapter.transitionTag));
        // The flag is set before the layout and status refresh, so that code sees the transition
        // as finished.
        aiHeadAdapter.transitionEnded = true;
        AiHeadBinding aiHeadBinding = this.binding;
        ViewGroup.LayoutParams layoutParams = aiHeadBinding.root.getLayoutParams();
        AiHeadAdapter.prepareLayout(aiHeadAdapter);
        if (layoutParams != null) {
            // WRAP_CONTENT lets the header go back to sizing itself after the fixed height of the
            // transition.
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        aiHeadBinding.root.setLayoutParams(layoutParams);
        aiHeadAdapter.stopAnimations();
        aiHeadAdapter.updateStatus();
        aiHeadAdapter.observeViewModel();
    }

    /** Sends a collapsed header straight to the transition's end state, the background moved up (VisibleRectTask type 2). */
    public final void forceToTop() {
        this.binding.root.transitionToEnd();
    }

    @Override
    public final void onTransitionTrigger(MotionLayout motionLayout, int triggerId, boolean positive, float progress) {
    }
}
