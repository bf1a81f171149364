/*
 * Click listener that one class serves for two buttons of a DefaultHistoryViewHolder, picked by
 * kind at construction. Each click is bracketed by the NBS instrumentation enter and exit calls
 * around the holder's work.
 */
package unnamed;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public final class ClickHandler3 implements View.OnClickListener {
    public final int kind;
    public final DefaultHistoryViewHolder owner;

    public ClickHandler3(DefaultHistoryViewHolder defaultHistoryViewHolder, int i) {
        this.kind = i;
        this.owner = defaultHistoryViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DefaultHistoryViewHolder defaultHistoryViewHolder = this.owner;
        // Only kind 0 runs the clear action; every other value, not just 1, takes the edit path.
        switch (this.kind) {
            case 0:
                NBSActionInstrumentation.onClickEventEnter(view);
                defaultHistoryViewHolder.onClearClick(view);
                NBSActionInstrumentation.onClickEventExit();
                return;
            default:
                NBSActionInstrumentation.onClickEventEnter(view);
                // The holder's button state is updated before the click is reported.
                defaultHistoryViewHolder.updateEditButton();
                HistoryStyleHolder.reportClickEvent();
                NBSActionInstrumentation.onClickEventExit();
                return;
        }
    }
}
