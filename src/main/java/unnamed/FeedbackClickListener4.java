/*
 * Handles clicks for both feedback buttons of AiNegFeedBackDialog, and the type chosen at
 * construction picks the behavior. Type 0 tracks a cancel with code "18" and dismisses the dialog.
 * Any other type acts as submit: it reads the first selected option from flowLayout and the typed
 * reason from reasonEt, then checks the network. Without a feedback scene it submits through the
 * dialog's view model. With a scene it only tracks the submit. A toast reports the outcome and the
 * dialog is dismissed. Each path is wrapped in click instrumentation enter and exit calls.
 */
package unnamed;

import com.hihonor.search.base.listener.NetworkStateManager;

import kotlin.collections.CollectionsKt;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.hihonor.search.R;
import com.hihonor.search.feature.aiso.dialog.AiNegFeedBackDialog;
import com.hihonor.search.feature.aiso.view.AiSoFlowLayout;
import com.hihonor.search.utils.LogUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public final class FeedbackClickListener4 implements View.OnClickListener {
    public final AiNegFeedBackDialog dialog;
    public final int type;

    public FeedbackClickListener4(AiNegFeedBackDialog aiNegFeedBackDialog, int type) {
        this.type = type;
        this.dialog = aiNegFeedBackDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        AiNegFeedBackDialog aiNegFeedBackDialog = this.dialog;
        int dialogType = AiNegFeedBackDialog.DEFAULT_TYPE;
        // Type 0 is the cancel path, and every other value takes the submit path.
        switch (type) {
            case 0:
                NBSActionInstrumentation.onClickEventEnter(view);
                Intrinsics.checkNotNullParameter(aiNegFeedBackDialog, "this$0");
                // Without a feedback scene, the cancel is tracked as an item click carrying the
                // request id. With a scene, it is tracked as a submit. Both use code "18" and pass
                // no option.
                if (aiNegFeedBackDialog.getFeedbackScene() == null) {
                    aiNegFeedBackDialog.trackFeedbackItemClick("18", null, 0, aiNegFeedBackDialog.getViewModel().getRequestId());
                } else {
                    aiNegFeedBackDialog.trackFeedbackSubmit("18", null, null);
                }
                aiNegFeedBackDialog.hideImeAndDismiss();
                break;
            default:
                NBSActionInstrumentation.onClickEventEnter(view);
                Intrinsics.checkNotNullParameter(aiNegFeedBackDialog, "this$0");
                // flowLayout and reasonEt are late-initialized views of the dialog. If either is
                // still null, the click throws an uninitialized-property exception and nothing is
                // submitted or dismissed.
                AiSoFlowLayout flowLayout = aiNegFeedBackDialog.flowLayout;
                if (flowLayout != null) {
                    Set<FeedBackOptionCheck> selects = flowLayout.getSelects();
                    FeedBackOptionCheck feedBackOptionCheck = null;
                    if (selects != null) {
                        // Only the first option in the set's iteration order is used. It stays
                        // null when nothing is selected or the set is null.
                        feedBackOptionCheck = CollectionsKt.firstOrNull(selects);
                    }
                    EditText reasonEt = aiNegFeedBackDialog.reasonEt;
                    if (reasonEt != null) {
                        Editable editable = reasonEt.getText();
                        String str = "";
                        String obj;
                        // A null editable leaves the reason as the empty string, so the tracked
                        // reason length is then 0.
                        if (editable != null && (obj = editable.toString()) != null) {
                            str = obj;
                        }
                        if (aiNegFeedBackDialog.getFeedbackScene() == null) {
                            // When offline, only the failure toast is shown and nothing is
                            // submitted. The item-click tracking after this block still runs.
                            if (!NetworkStateManager.INSTANCE.isConnected(false)) {
                                String failText = AppContextHolder2.getContext().getString(R.string.feeds_negative_feedback_fail_toast);
                                Intrinsics.checkNotNullExpressionValue(failText, "getString(...)");
                                ToastUtils2.showToast(0, failText);
                            } else {
                                String str2 = aiNegFeedBackDialog.getViewModel().getRequestId();
                                // A missing request id skips both the submit and the success
                                // toast, and is only logged.
                                if (str2 != null) {
                                    String str3 = feedBackOptionCheck != null ? feedBackOptionCheck.wordCode : null;
                                    aiNegFeedBackDialog.getViewModel().submitNegativeFeedback(str, aiNegFeedBackDialog.getQuery(), aiNegFeedBackDialog.getScene(), aiNegFeedBackDialog.getFeedbackScene(), aiNegFeedBackDialog.getSysSessionId(), true, feedBackOptionCheck);
                                    String successText = aiNegFeedBackDialog.getResources().getString(R.string.aiso_negative_feedback_success);
                                    Intrinsics.checkNotNullExpressionValue(successText, "getString(...)");
                                    ToastUtils2.showToast(0, successText);
                                } else {
                                    LogUtils.INSTANCE.i("AiNegFeedBackDialog", "submit: reqId is null");
                                }
                            }
                            // Runs in every no-scene outcome: offline, missing request id, or
                            // submitted. It uses code "0", the chosen option and the reason
                            // length; for example, a 12-character reason sends 12.
                            aiNegFeedBackDialog.trackFeedbackItemClick("0", feedBackOptionCheck, str.length(), aiNegFeedBackDialog.getViewModel().getRequestId());
                        } else {
                            // In the scene branch an offline submit shows only the failure toast;
                            // otherwise the submit is tracked and a success toast is shown.
                            if (!NetworkStateManager.INSTANCE.isConnected(false)) {
                                String failText = AppContextHolder2.getContext().getString(R.string.feeds_negative_feedback_fail_toast);
                                Intrinsics.checkNotNullExpressionValue(failText, "getString(...)");
                                ToastUtils2.showToast(0, failText);
                            } else {
                                aiNegFeedBackDialog.trackFeedbackSubmit("0", feedBackOptionCheck, str);
                                String successText = aiNegFeedBackDialog.getResources().getString(R.string.aiso_negative_feedback_success);
                                Intrinsics.checkNotNullExpressionValue(successText, "getString(...)");
                                ToastUtils2.showToast(0, successText);
                            }
                        }
                        // The dialog closes after every submit attempt, whatever the network or
                        // request-id outcome.
                        aiNegFeedBackDialog.hideImeAndDismiss();
                        break;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("reasonEt");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("flowLayout");
                    throw null;
                }
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
