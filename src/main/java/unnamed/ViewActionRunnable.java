package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

/**
 * Runs one of three fixed view updates on the binding, selected by action.
 */
public final class ViewActionRunnable implements Runnable {
    public final int action;
    public final AiHeadBinding binding;

    public ViewActionRunnable(AiHeadBinding aiHeadBinding, int action) {
        this.action = action;
        this.binding = aiHeadBinding;
    }

    @Override
    public final void run() {
        AiHeadBinding aiHeadBinding = this.binding;
        switch (this.action) {
            case 0:
                Intrinsics.checkNotNullParameter(aiHeadBinding, "$this_apply");
                try {
                    // Failures here are passed to the handler and not rethrown, so the task cannot
                    // crash the thread it runs on.
                    aiHeadBinding.tvAiQuery.setTextIsSelectable(true);
                    return;
                } catch (Throwable th) {
                    ResultKt.createFailure(th);
                    return;
                }
            case 1:
                Intrinsics.checkNotNullParameter(aiHeadBinding, "$this_apply");
                // 8 is View.GONE and 0 is View.VISIBLE: the animation is hidden and the button
                // shown.
                aiHeadBinding.ttsBroadcastingAnim.setVisibility(8);
                aiHeadBinding.btnTts.setVisibility(0);
                return;
            default:
                Intrinsics.checkNotNullParameter(aiHeadBinding, "$this_apply");
                // 4 is View.INVISIBLE, so the button keeps its space in the layout.
                aiHeadBinding.btnTts.setVisibility(4);
                return;
        }
    }
}
