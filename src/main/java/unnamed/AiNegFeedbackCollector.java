/*
 * Handles each Boolean passed to emit by opening the AI negative-feedback dialog for holder's
 * card. The dialog is shown only for true, with the item view attached, no dialog under the same
 * tag showing, and a LifeEventActivity context; other cases log or return. Its arguments come from
 * the card state and the view model's local AI DTO, and every path returns Unit.INSTANCE without
 * suspending.
 */
package unnamed;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.hihonor.search.feature.aiso.dialog.AiNegFeedBackDialog;
import com.hihonor.search.feature.resultpage.data.entity.OperStrategyInfo;
import com.hihonor.search.utils.LogUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class AiNegFeedbackCollector implements Emitter {

    public final LocalAiViewHolder holder;

    public AiNegFeedbackCollector(LocalAiViewHolder localAiViewHolder) {
        this.holder = localAiViewHolder;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        boolean attachedToWindow;
        // Unboxing throws on a null or non-Boolean value.
        boolean booleanValue = ((Boolean) value).booleanValue();
        attachedToWindow = this.holder.itemView.isAttachedToWindow();
        Unit unit = Unit.INSTANCE;
        if (!attachedToWindow || !booleanValue) {
            return unit;
        }
        int i = LocalAiViewHolder.DEFAULT_FLAG;
        Context context = this.holder.getContext();
        // Any other context becomes null, failing the instanceof check below.
        FragmentActivity fragmentActivity = context instanceof LifeEventActivity ? (LifeEventActivity) context : null;
        DialogManager dialogManager = DialogManager.instance;
        // The tag lookup stops a second true value from opening a duplicate dialog while one is
        // showing.
        if (DialogManager.isDialogShowing("AiNegFeedBackDialog")) {
            LogUtils logUtils = LogUtils.INSTANCE;
            logUtils.i("LocalAiVH", "isDialogShowing");
            return unit;
        }
        if (!(fragmentActivity instanceof FragmentActivity)) {
            LogUtils logUtils2 = LogUtils.INSTANCE;
            logUtils2.i("LocalAiVH", "topActivity no FragmentActivity");
            return unit;
        }
        // Each read takes a fresh stateFlow snapshot; a missing operStrategyInfo yields null scene
        // types rather than failing.
        String mQueryKey = ((LocalAiCBU) this.holder.viewModel.cardState.stateFlow.getValue()).request.queryKey;
        OperStrategyInfo operStrategyInfo = ((LocalAiCBU) this.holder.viewModel.cardState.stateFlow.getValue()).operStrategyInfo;
        String str = operStrategyInfo != null ? operStrategyInfo.intentSceneType : null;
        OperStrategyInfo operStrategyInfo2 = ((LocalAiCBU) this.holder.viewModel.cardState.stateFlow.getValue()).operStrategyInfo;
        String str2 = operStrategyInfo2 != null ? operStrategyInfo2.localAiSubSceneType : null;
        final AiNegFeedBackDialog dialog = new AiNegFeedBackDialog(
                mQueryKey, str,
                str2,
                this.holder.viewModel.getLocalAiDTO().queryId, this.holder.viewModel.getLocalAiDTO().sessionId
        );
        if (dialog.isStateSaved()) {
            return unit;
        }
        // Errors from show are logged and swallowed, so emit still completes with Unit.
        try {
            dialog.show(fragmentActivity.getSupportFragmentManager(), "AiNegFeedBackDialog");
            return unit;
        } catch (Throwable th) {
            LogUtils logUtils3 = LogUtils.INSTANCE;
            logUtils3.e("LocalAiVH", "AiSoFeedBackDialog: err", th);
            return unit;
        }
    }
}
