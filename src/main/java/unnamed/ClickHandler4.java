/*
 * Routes a click to one of two actions on the owning HistoryStyle2Section, chosen by the kind
 * fixed at construction. Each action is bracketed by NBS click-event enter and exit calls.
 */
package unnamed;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import kotlin.jvm.internal.Intrinsics;

public final class ClickHandler4 implements View.OnClickListener {
    public final int kind;
    public final HistoryStyle2Section owner;

    public ClickHandler4(HistoryStyle2Section historyStyle2Section, int kind) {
        this.kind = kind;
        this.owner = historyStyle2Section;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        HistoryStyle2Section owner = this.owner;
        // Kind 0 passes the clicked view to onClearClick. Any other kind ignores the view,
        // refreshes the edit button and then reports a click event.
        switch (kind) {
            case 0:
                NBSActionInstrumentation.onClickEventEnter(view);
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // If the view is null, this throws before onClearClick runs, so onClickEventExit
                // is skipped. Only kind 0 makes this check.
                Intrinsics.checkNotNull(view);
                owner.onClearClick(view);
                NBSActionInstrumentation.onClickEventExit();
                return;
            default:
                NBSActionInstrumentation.onClickEventEnter(view);
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.updateEditButton();
                HistoryStyleHolder.reportClickEvent();
                NBSActionInstrumentation.onClickEventExit();
                return;
        }
    }
}
