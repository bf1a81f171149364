/*
 * Keeps a feedback dialog's character counter current as the user types. The kind chosen at
 * construction selects which dialog the watcher serves: 0 for the AI negative-feedback dialog with
 * a 100-character counter, anything else for the satisfaction survey with 300. Each text change
 * stores the length on the dialog, writes the count text and its spoken form into numView, then
 * updates the dialog's submit button. Only onTextChanged does work.
 */
package unnamed;

import kotlin.text.StringsKt;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.hihonor.search.R;
import com.hihonor.search.base.presentation.dialog.BaseDialog;
import com.hihonor.search.feature.aiso.dialog.AiNegFeedBackDialog;
import com.hihonor.search.feature.aiso.view.AiSoFlowLayout;
import com.hihonor.search.feature.resultpage.presentation.dialog.SatisfactionSurveyDialog;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

import java.util.Collection;
import kotlin.jvm.internal.Intrinsics;

public final class FeedbackTextWatcher implements TextWatcher {
    public final int kind;
    public final BaseDialog dialog;
    /**
     * May be null; the counter text is then skipped, but the length and button state are still
     * updated.
     */
    public final HwTextView numView;

    public FeedbackTextWatcher(BaseDialog baseDialog, HwTextView hwTextView, int i) {
        this.kind = i;
        this.dialog = baseDialog;
        this.numView = hwTextView;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.kind) {
            case 0:
                AiNegFeedBackDialog dialog = (AiNegFeedBackDialog) this.dialog;
                // A null sequence counts as zero, so clearing the field resets the count.
                dialog.reasonLength = charSequence != null ? charSequence.length() : 0;
                String word = dialog.getString(R.string.aiso_negative_feedback_reason_count);
                Intrinsics.checkNotNullExpressionValue(word, "getString(...)");
                // Typing "abc" puts 3 and 100 into the count template.
                Object[] objArr = {dialog.reasonLength, 100};
                String h = CommonUtils.format(objArr, 2, word, "format(...)");
                HwTextView hwTextView = this.numView;
                if (hwTextView != null) {
                    hwTextView.setText(h);
                }
                HwTextView hwTextView2 = this.numView;
                if (hwTextView2 != null) {
                    // The content description is the same text with each "/" turned into a space.
                    hwTextView2.setContentDescription(StringsKt.replace(h, "/", " ", false));
                }
                // Without a positive button the method stops after updating the counter.
                View view = dialog.positiveButton;
                if (view != null) {
                    AiSoFlowLayout aiSoFlowLayout = dialog.flowLayout;
                    if (aiSoFlowLayout == null) {
                        // Fails if the button exists but flowLayout has not been set.
                        Intrinsics.throwUninitializedPropertyAccessException("flowLayout");
                        throw null;
                    }
                    Collection selects = aiSoFlowLayout.getSelects();
                    // Submission is allowed once a reason tag is selected or any text is typed;
                    // either alone is enough.
                    view.setEnabled((selects != null && !selects.isEmpty()) || dialog.reasonLength > 0);
                    return;
                }
                return;
            default:
                SatisfactionSurveyDialog dialog2 = (SatisfactionSurveyDialog) this.dialog;
                dialog2.inputLength = charSequence != null ? charSequence.length() : 0;
                String word2 = dialog2.getString(R.string.aiso_negative_feedback_reason_count);
                Intrinsics.checkNotNullExpressionValue(word2, "getString(...)");
                // The survey allows 300 characters, against 100 for the negative-feedback dialog.
                Object[] objArr2 = {dialog2.inputLength, 300};
                String h2 = CommonUtils.format(objArr2, 2, word2, "format(...)");
                HwTextView hwTextView3 = this.numView;
                if (hwTextView3 != null) {
                    hwTextView3.setText(h2);
                }
                HwTextView hwTextView4 = this.numView;
                if (hwTextView4 != null) {
                    hwTextView4.setContentDescription(StringsKt.replace(h2, "/", " ", false));
                }
                // The button rule is left to the survey dialog, which reads inputLength set above.
                dialog2.updateSubmitButton();
                return;
        }
    }
}
