/*
 * Runs one of three UI updates on an AI header binding, chosen by the action code given at
 * construction: 0 makes the query text selectable, 1 hides the broadcasting animation and shows
 * the TTS button, and any other value hides the TTS button.
 */
package unnamed;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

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
                    aiHeadBinding.tvAiQuery.setTextIsSelectable(true);
                    return;
                } catch (Throwable th) {
                    // A failure while enabling selection is caught and wrapped as a failure
                    // result, so run does not throw from this branch.
                    ResultKt.createFailure(th);
                    return;
                }
            case 1:
                Intrinsics.checkNotNullParameter(aiHeadBinding, "$this_apply");
                // The animation is hidden and the button shown.
                aiHeadBinding.ttsBroadcastingAnim.setVisibility(View.GONE);
                aiHeadBinding.btnTts.setVisibility(View.VISIBLE);
                return;
            default:
                Intrinsics.checkNotNullParameter(aiHeadBinding, "$this_apply");
                // With INVISIBLE the button keeps its space in the layout.
                aiHeadBinding.btnTts.setVisibility(View.INVISIBLE);
                return;
        }
    }
}
