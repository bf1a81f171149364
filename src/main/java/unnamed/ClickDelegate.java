/*
 * Handles clicks for a HistoryStyle4ViewHolder. formatTitle 0 passes the view to onClearClick, and
 * any other value collapses the history list. Each branch runs between the
 * NBSActionInstrumentation enter and exit calls.
 */
package unnamed;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import kotlin.jvm.internal.Intrinsics;

public final class ClickDelegate implements View.OnClickListener {
    public final int formatTitle;
    public final HistoryStyle4ViewHolder holder;

    public ClickDelegate(HistoryStyle4ViewHolder holder, int formatTitle) {
        this.formatTitle = formatTitle;
        this.holder = holder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.formatTitle) {
            case 0:
                NBSActionInstrumentation.onClickEventEnter(view);
                HistoryStyle4ViewHolder historyStyle4ViewHolder = this.holder;
                Intrinsics.checkNotNullParameter(historyStyle4ViewHolder, "this$0");
                // The view must be non-null here, because checkNotNull throws before onClearClick
                // is reached.
                Intrinsics.checkNotNull(view);
                historyStyle4ViewHolder.onClearClick(view);
                NBSActionInstrumentation.onClickEventExit();
                return;
            default:
                NBSActionInstrumentation.onClickEventEnter(view);
                HistoryStyle4ViewHolder historyStyle4ViewHolder2 = this.holder;
                Intrinsics.checkNotNullParameter(historyStyle4ViewHolder2, "this$0");
                // The collapse path refreshes the edit button and sets the shared expand state to
                // false. It then applies that state with the adapter's current item count, or with
                // null when no adapter is attached, and reports the click.
                historyStyle4ViewHolder2.updateEditButton();
                historyStyle4ViewHolder2.getStyleState().getClass();
                HistoryViewModel.setExpandState(false);
                BannerAdapter2 historyAdapter = historyStyle4ViewHolder2.getHistoryAdapter();
                historyStyle4ViewHolder2.applyExpandState(historyAdapter != null ? Integer.valueOf(historyAdapter.items.size()) : null);
                HistoryStyleHolder.reportClickEvent();
                NBSActionInstrumentation.onClickEventExit();
                return;
        }
    }
}
