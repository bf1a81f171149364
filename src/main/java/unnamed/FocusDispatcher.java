/*
 * Focus listener whose kind picks the handler. Kind 0 only null-checks its list adapter and
 * holder. Kind 1 handles the negative-feedback dialog, and any other kind handles the
 * satisfaction-survey dialog. owner and holder are cast to the types that branch expects, so a
 * mismatched pair fails with ClassCastException when focus changes.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.hihonor.search.feature.aiso.dialog.AiNegFeedBackDialog;
import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity;
import com.hihonor.search.feature.resultpage.presentation.dialog.SatisfactionSurveyDialog;
import kotlin.jvm.internal.Intrinsics;

public final class FocusDispatcher implements View.OnFocusChangeListener {
    public final int kind;
    public final Object owner;
    public final Object holder;

    public FocusDispatcher(int kind, Object owner, Object holder) {
        this.kind = kind;
        this.owner = owner;
        this.holder = holder;
    }

    private void onFeedBackFocusChange(View view, boolean hasFocus) {
        BooleanHolder released = (BooleanHolder) this.owner;
        Fragment aiNegFeedBackDialog = (AiNegFeedBackDialog) this.holder;
        Intrinsics.checkNotNullParameter(released, "$releaseWindowCallback");
        Intrinsics.checkNotNullParameter(aiNegFeedBackDialog, "this$0");
        // The shared flag makes only the first focus gain act. It is set before the activity
        // check, so a host that is not HomeActivity, or that has no controller, is not retried
        // later.
        if (hasFocus && !released.value) {
            released.value = true;
            FragmentActivity activity = aiNegFeedBackDialog.getActivity();
            HomeActivity homeActivity2 = activity instanceof HomeActivity ? (HomeActivity) activity : null;
            if (homeActivity2 != null) {
                ImeSearchController imeSearchController = homeActivity2.imeSearchController;
                if (imeSearchController != null) {
                    // The tag passed here names the dialog that released the callback; the survey
                    // handler passes its own.
                    imeSearchController.releaseWinCallback("showAiSoFeedBackDialog");
                }
            }
        }
    }

    private void onSurveyFocusChange(View view, boolean hasFocus) {
        BooleanHolder released = (BooleanHolder) this.owner;
        Fragment satisfactionSurveyDialog = (SatisfactionSurveyDialog) this.holder;
        Intrinsics.checkNotNullParameter(released, "$releaseWindowCallback");
        Intrinsics.checkNotNullParameter(satisfactionSurveyDialog, "this$0");
        if (hasFocus && !released.value) {
            released.value = true;
            FragmentActivity activity = satisfactionSurveyDialog.getActivity();
            HomeActivity homeActivity2 = activity instanceof HomeActivity ? (HomeActivity) activity : null;
            if (homeActivity2 != null) {
                ImeSearchController imeSearchController = homeActivity2.imeSearchController;
                if (imeSearchController != null) {
                    imeSearchController.releaseWinCallback("showSatisfactionSurveyDialog");
                }
            }
        }
    }

    /**
     * The two null checks throw if either object is missing, but nothing further happens on focus
     * changes.
     */
    private void onItemFocusChange(View view, boolean hasFocus) {
        BindingListAdapter bindingListAdapter = (BindingListAdapter) this.owner;
        DataBindingViewHolder dataBindingViewHolder = (DataBindingViewHolder) this.holder;
        Intrinsics.checkNotNullParameter(bindingListAdapter, "this$0");
        Intrinsics.checkNotNullParameter(dataBindingViewHolder, "$holder");
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        // Kind 0 selects the item handler and kind 1 the feedback dialog; every other value,
        // including negatives, selects the survey dialog.
        switch (this.kind) {
            case 0:
                onItemFocusChange(view, z);
                return;
            case 1:
                onFeedBackFocusChange(view, z);
                return;
            default:
                onSurveyFocusChange(view, z);
                return;
        }
    }
}
