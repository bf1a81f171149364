/*
 * One click listener class serves three actions of a HistoryStyle3ViewHolder, chosen by the kind
 * passed at construction. Kinds 0 and 1 both forward the clicked view to onClearClick. Any other
 * kind calls updateEditButton and then HistoryStyleHolder.reportClickEvent. Every branch wraps its
 * work in the instrumentation enter and exit calls.
 */
package unnamed;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import kotlin.jvm.internal.Intrinsics;

public final class HistoryStyle3ClickListener implements View.OnClickListener {
    public final int kind;
    public final HistoryStyle3ViewHolder owner;

    public HistoryStyle3ClickListener(HistoryStyle3ViewHolder historyStyle3ViewHolder, int i) {
        this.kind = i;
        this.owner = historyStyle3ViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        HistoryStyle3ViewHolder owner = this.owner;
        switch (this.kind) {
            case 0:
                NBSActionInstrumentation.onClickEventEnter(view);
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // A null view throws here, before onClearClick is reached.
                Intrinsics.checkNotNull(view);
                owner.onClearClick(view);
                NBSActionInstrumentation.onClickEventExit();
                return;
            case 1:
                NBSActionInstrumentation.onClickEventEnter(view);
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNull(view);
                owner.onClearClick(view);
                NBSActionInstrumentation.onClickEventExit();
                return;
            // Every kind other than 0 and 1, negatives included, lands here; this branch uses the
            // view only for instrumentation.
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
