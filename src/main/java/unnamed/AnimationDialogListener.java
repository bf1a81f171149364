/*
 * Ends a bottom-sheet style dialog once an insets animation is being handled, for one of two
 * dialog types chosen by an integer mode. The constructor fixes the mode, the dialog and the
 * watched view. onProgress passes insets through untouched. onPrepare logs the view's showing
 * state, passes null to TagRegistry.setAnimationCallback for the view, and dismisses the dialog's
 * underlying Dialog only when the view is not showing.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import androidx.core.view.WindowInsetsCompat;

import com.hihonor.search.base.presentation.dialog.BaseDialog;
import com.hihonor.search.feature.aiso.dialog.AiNegFeedBackDialog;
import com.hihonor.search.feature.resultpage.presentation.dialog.SatisfactionSurveyDialog;
import com.hihonor.search.utils.LogUtils;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * Mode 0 serves AiNegFeedBackDialog; every other mode value serves SatisfactionSurveyDialog.
 */
public final class AnimationDialogListener extends InsetsAnimationCallback {
    public final int mode;
    /**
     * Must be an instance matching the mode, or the cast in onPrepare throws ClassCastException.
     */
    public final BaseDialog dialog;
    public final View view;

    public AnimationDialogListener(View view, BaseDialog baseDialog, int i) {
        super(0);
        this.mode = i;
        this.dialog = baseDialog;
        this.view = view;
    }

    @Override // unnamed.InsetsAnimationCallback
    public final WindowInsetsCompat onProgress(WindowInsetsCompat insetsCompat2, List list) {
        // Both branches act the same: they reject null arguments and hand back the insets
        // unchanged.
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(insetsCompat2, "insets");
                Intrinsics.checkNotNullParameter(list, "runningAnimations");
                return insetsCompat2;
            default:
                Intrinsics.checkNotNullParameter(insetsCompat2, "insets");
                Intrinsics.checkNotNullParameter(list, "runningAnimations");
                return insetsCompat2;
        }
    }

    @Override // unnamed.InsetsAnimationCallback
    public final void onPrepare(AnimationController animationController) {
        int i = this.mode;
        View view = this.view;
        BaseDialog baseDialog = this.dialog;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(animationController, "animation");
                LogUtils.INSTANCE.i("AiNegFeedBackDialog", "onEnd----" + InvalidClickHelper.isShowing(view, false));
                // Runs before the showing check, so it happens whether or not the dialog ends up
                // dismissed.
                TagRegistry.setAnimationCallback(view, null);
                // The same isShowing call that was logged decides the outcome; when it is true,
                // the dialog stays open.
                if (InvalidClickHelper.isShowing(view, false)) {
                    return;
                }
                // getDialog may return null, for example if there is no live Dialog, so the
                // dismiss is guarded.
                Dialog feedbackDialog = ((AiNegFeedBackDialog) baseDialog).getDialog();
                if (feedbackDialog != null) {
                    feedbackDialog.dismiss();
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(animationController, "animation");
                LogUtils.INSTANCE.i("SatisfactionSurveyDialog", "onEnd----" + InvalidClickHelper.isShowing(view, false));
                TagRegistry.setAnimationCallback(view, null);
                if (InvalidClickHelper.isShowing(view, false)) {
                    return;
                }
                Dialog surveyDialog = ((SatisfactionSurveyDialog) baseDialog).getDialog();
                if (surveyDialog != null) {
                    surveyDialog.dismiss();
                }
                return;
        }
    }
}
