/*
 * Sends a click to AiSearchAdapter.onAiSearchClick with the view model's current search text. The
 * two kinds differ only in the boolean flag, false for kind 0 and true otherwise, and both run
 * between the click instrumentation calls.
 */
package unnamed;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import kotlin.jvm.internal.Intrinsics;

public final class SwitchClickListener implements View.OnClickListener {
    public final int kind;
    public final AiSearchAdapter owner;

    public SwitchClickListener(AiSearchAdapter aiSearchAdapter, int kind) {
        this.kind = kind;
        this.owner = aiSearchAdapter;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                NBSActionInstrumentation.onClickEventEnter(view);
                AiSearchAdapter aiSearchAdapter = owner;
                Intrinsics.checkNotNullParameter(aiSearchAdapter, "this$0");
                // Throws if the clicked view is null, before the adapter is called.
                Intrinsics.checkNotNull(view);
                // The search text is read at click time, not when the listener is built, so later
                // edits are seen.
                aiSearchAdapter.onAiSearchClick(view, aiSearchAdapter.viewModel.getCurrentSearchText(), false);
                NBSActionInstrumentation.onClickEventExit();
                return;
            default:
                NBSActionInstrumentation.onClickEventEnter(view);
                AiSearchAdapter aiSearchAdapter2 = owner;
                Intrinsics.checkNotNullParameter(aiSearchAdapter2, "this$0");
                Intrinsics.checkNotNull(view);
                aiSearchAdapter2.onAiSearchClick(view, aiSearchAdapter2.viewModel.getCurrentSearchText(), true);
                NBSActionInstrumentation.onClickEventExit();
                return;
        }
    }
}
