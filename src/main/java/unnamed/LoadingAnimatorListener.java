/*
 * Animator listener for a LoadingNodeView whose behaviour depends on mode. With mode 0, the end of
 * an animation starts the progress view's next animation, so animations run one after another.
 * With any other mode, the start of an animation puts the view's complete image on its status
 * icon. Every other callback only checks that the animation is non-null.
 */
package unnamed;

import android.animation.Animator;

import com.hihonor.search.feature.aiso.view.LoadingNodeView;
import kotlin.jvm.internal.Intrinsics;

public final class LoadingAnimatorListener implements Animator.AnimatorListener {

    public final int mode;
    public final LoadingNodeView view;

    public LoadingAnimatorListener(LoadingNodeView loadingNodeView, int i) {
        this.mode = i;
        this.view = loadingNodeView;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animation) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(animation, "animation");
                return;
            default:
                Intrinsics.checkNotNullParameter(animation, "animation");
                return;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animation) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(animation, "animation");
                // This also runs after a cancel, because Android calls onAnimationEnd after
                // onAnimationCancel, so a cancelled animation still starts the next one.
                this.view.getBinding().progressView.startNextAnimation();
                return;
            default:
                Intrinsics.checkNotNullParameter(animation, "animation");
                return;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animation) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(animation, "animation");
                return;
            default:
                Intrinsics.checkNotNullParameter(animation, "animation");
                return;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animation) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(animation, "animation");
                return;
            default:
                Intrinsics.checkNotNullParameter(animation, "animation");
                LoadingNodeView loadingNodeView = this.view;
                // A complete image source of 0 or less counts as no image; e.g. 0 leaves the
                // status icon showing whatever it already had.
                if (loadingNodeView.getCompleteImageSource() > 0) {
                    loadingNodeView.getBinding().statusIcon.setImageResource(loadingNodeView.getCompleteImageSource());
                    return;
                }
                return;
        }
    }
}
