/*
 * Sends negative feedback on an AI answer from a suspend use case. When
 * NetworkStateManager.isGranted(false) reports no permission, it shows a failure toast and
 * finishes without a request. Otherwise it builds an AiFeedbackReq from the input and submits it
 * together with the input's extras.
 */
package unnamed;

import com.hihonor.search.base.listener.NetworkStateManager;
import com.hihonor.search.R;
import com.hihonor.search.feature.aiso.data.model.AiFeedbackReq;
import com.hihonor.search.utils.LogUtils;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;

public final class AiFeedbackUseCase extends Processor {
    @Override // unnamed.Processor
    public final Object execute(ViewHolderFactory params, Continuation continuation) {
        // The generic parameters are always expected to be a feedbackInput; any other type throws
        // ClassCastException.
        feedbackInput input = (feedbackInput) params;
        LogUtils.INSTANCE.i("AiFeedBackUseCase", "executeUseCase, thread: " + Thread.currentThread().getName());
        String text = input.text;
        int type = input.type;
        String reason = input.reason;
        String sessionId = input.sessionId;
        String messageId = input.messageId;
        if (!NetworkStateManager.isGranted(false)) {
            String string = AppContextHolder2.getAppContext().getString(R.string.feeds_negative_feedback_fail_toast);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            ToastUtils2.showToast(0, string);
            return Unit.INSTANCE;
        }
        Object result = ServiceLocator.getPrimary().api.submitNegativeFeedback(new AiFeedbackReq(text, type, reason, sessionId, messageId), input.extras, continuation);
        // The suspension marker is passed up so the coroutine can resume later. Any other result
        // from the API is dropped and replaced by Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
