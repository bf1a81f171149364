/*
 * One listener class serves two animations, chosen by mode. Mode 0 works on the dislike animation
 * view, and every other value works on the like animation view. At start it mirrors the chosen
 * view in right-to-left layouts and clears its padding. At end or cancel it logs and re-enables
 * likeBtn in both modes. Each callback first rejects a null animator through Intrinsics.
 */
package unnamed;

import android.animation.Animator;
import android.content.Context;
import android.view.View;

import com.hihonor.search.feature.mainpage.presentation.floor.view.SatisfactionSurveyView;
import com.hihonor.search.utils.LogUtils;
import kotlin.jvm.internal.Intrinsics;

public final class SurveyAnimatorListener implements Animator.AnimatorListener {
    /**
     * Zero picks the first branch of every switch, and any other value, not only 1, takes the
     * default branch.
     */
    public final int mode;
    public final SatisfactionSurveyView surveyView;

    public SurveyAnimatorListener(SatisfactionSurveyView view, int mode) {
        this.mode = mode;
        this.surveyView = view;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        int i = this.mode;
        SatisfactionSurveyView view = this.surveyView;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(animator, "animation");
                Context context = view.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                // A scaleX of -1 mirrors the view across its vertical axis, and this happens only
                // when the context's layout is right-to-left.
                if (ViewUtils2.isRtl(context)) {
                    View v = view.dislikeAnimView;
                    if (v != null) {
                        v.setScaleX(-1.0f);
                    }
                }
                View dislikeAnimView = view.dislikeAnimView;
                if (dislikeAnimView != null) {
                    // Padding is cleared at each start, whether or not the layout is
                    // right-to-left.
                    dislikeAnimView.setPadding(0, 0, 0, 0);
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(animator, "animation");
                Context context2 = view.getContext();
                Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
                // Same mirroring as mode 0, but applied to likeAnimView.
                if (ViewUtils2.isRtl(context2)) {
                    View v2 = view.likeAnimView;
                    if (v2 != null) {
                        v2.setScaleX(-1.0f);
                    }
                }
                View likeAnimView = view.likeAnimView;
                if (likeAnimView != null) {
                    likeAnimView.setPadding(0, 0, 0, 0);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        // Both branches only check the argument, so a repeat changes nothing.
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(animator, "animation");
                return;
            default:
                Intrinsics.checkNotNullParameter(animator, "animation");
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        int i = this.mode;
        SatisfactionSurveyView view = this.surveyView;
        switch (i) {
            case 0:
                // End and cancel both land on this step, so likeBtn is enabled again whether the
                // animation finishes or is interrupted.
                Intrinsics.checkNotNullParameter(animator, "animation");
                LogUtils.INSTANCE.i("SatisfactionSurveyView", "onAnimationEnd");
                View view2 = view.likeBtn;
                if (view2 != null) {
                    view2.setEnabled(true);
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(animator, "animation");
                LogUtils.INSTANCE.i("SatisfactionSurveyView", "onAnimationEnd");
                // Also re-enables likeBtn, the same view as mode 0.
                View view3 = view.likeBtn;
                if (view3 != null) {
                    view3.setEnabled(true);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        int i = this.mode;
        SatisfactionSurveyView view = this.surveyView;
        switch (i) {
            case 0:
                // Matches onAnimationEnd apart from the log text.
                Intrinsics.checkNotNullParameter(animator, "animation");
                LogUtils.INSTANCE.i("SatisfactionSurveyView", "onAnimationCancel");
                View view2 = view.likeBtn;
                if (view2 != null) {
                    view2.setEnabled(true);
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(animator, "animation");
                LogUtils.INSTANCE.i("SatisfactionSurveyView", "onAnimationCancel");
                View view3 = view.likeBtn;
                if (view3 != null) {
                    view3.setEnabled(true);
                    return;
                }
                return;
        }
    }
}
