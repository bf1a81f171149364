/*
 * Turns a long press on a list row into the start of multi-select. The row's id joins its view
 * model's selection set, the adapter switches to multi-select mode, and the press is consumed by
 * returning true on every path that does not throw.
 */
package unnamed;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * One listener class for several long-click sites; caseId chooses the behaviour and fixes the
 * types of target and argument. The AI history list (2) and the download list (4, the default)
 * create it; the uncreated cases 0, 1 and 3 are in LongClickHandlerLibraryCopies.java.
 */
public final class LongClickHandler implements View.OnLongClickListener {
    public final int caseId;
    public final Object target;
    public final Object argument;

    public LongClickHandler(int caseId, Object target, Object argument) {
        this.caseId = caseId;
        this.target = target;
        this.argument = argument;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View v) {
        int caseId = this.caseId;
        Object argument = this.argument;
        Object target = this.target;
        // Any caseId other than 2 falls to the default branch, so its target must be a
        // DldListAdapter and its argument a String, or the casts throw.
        switch (caseId) {
            case 2: {
                AiSoHistoryAdapter historyView = (AiSoHistoryAdapter) target;
                AiHistoryItem data = (AiHistoryItem) argument;
                // A null data argument throws here; a null target is tolerated, since every later
                // step checks it.
                Intrinsics.checkNotNullParameter(data, "$data");
                if (historyView != null) {
                    AiHistoryViewModel viewModel = historyView.viewModel;
                    // When the view model's loaded flag is set, the press is consumed and the
                    // selection stays unchanged.
                    if (viewModel != null && viewModel.loaded) {
                        return true;
                    }
                }
                if (historyView != null) {
                    // Because the id is added first, the selection set already holds the pressed
                    // row when setMultiSelectMode runs.
                    historyView.viewModel.selectedIds.add(data.id);
                }
                if (historyView != null) {
                    historyView.setMultiSelectMode(true);
                }
                return true;
            }
            default: {
                DldListAdapter adapter = (DldListAdapter) target;
                String taskId = (String) argument;
                Intrinsics.checkNotNullParameter(taskId, "$taskId");
                // Already selecting: consume the click without changes
                if (adapter != null) {
                    FileDownloadViewModel viewModel = adapter.viewModel;
                    if (viewModel != null && viewModel.isAllSelected) {
                        return true;
                    }
                }
                if (adapter != null) {
                    FileDownloadViewModel viewModel = adapter.viewModel;
                    viewModel.selectedTaskIds.add(taskId);
                }
                if (adapter != null) {
                    adapter.setMultiSelectMode(true);
                }
                return true;
            }
        }
    }
}
