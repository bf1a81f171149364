/*
 * Click handler for a notepad search result row. It captures the item view, the result data, the
 * query and the position when it is created, and uses them when the row is clicked. A click that
 * the throttle flags is only logged. Otherwise the item is opened in the notepad with the query,
 * then brain and click reports are sent and the child view's file click runs, all between the
 * instrumentation enter and exit calls.
 */
package unnamed;

import android.view.View;

import com.hihonor.search.feature.mainpage.data.local.model.LocalCommonData;
import com.hihonor.search.feature.mainpage.data.local.model.SearchResultData;
import com.hihonor.search.utils.LogUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import kotlin.jvm.internal.Intrinsics;

public final class NotepadClickListener implements View.OnClickListener {
    public final LocalCommonData $commonData;
    public final int $floor;
    public final View $localChildView;
    public final int $position;
    public final String $queryText;
    public final SearchResultData $searchResultData;
    public final NotepadItemView this$0;

    /**
     * unusedFlag is accepted but never stored.
     */
    public NotepadClickListener(NotepadItemView itemView, LocalCommonData commonData, String queryText, boolean unusedFlag, SearchResultData searchResultData, int position, int floor, View localChildView) {
        this.this$0 = itemView;
        this.$commonData = commonData;
        this.$queryText = queryText;
        this.$searchResultData = searchResultData;
        this.$position = position;
        this.$floor = floor;
        this.$localChildView = localChildView;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(this.$localChildView);

        // commonData is not checked here and is passed on to openInNotepad as it is.
        Intrinsics.checkNotNullParameter(this.this$0, "this$0");
        Intrinsics.checkNotNullParameter(this.$queryText, "$queryText");
        Intrinsics.checkNotNullParameter(this.$searchResultData, "$searchResultData");
        Intrinsics.checkNotNullParameter(this.$localChildView, "$localChildView");
        // When allowClick returns true, the click is logged as a double click and nothing else
        // happens.
        if (ClickThrottle.allowClick(view, false)) {
            LogUtils.INSTANCE.i("NotepadItemView", "isDoubleClick");
        } else {
            // Only the open call is guarded, so an exception there is logged and the reports and
            // the file click below still run.
            try {
                LogUtils.INSTANCE.i("NotepadItemView", "click notepad item view");
                this.this$0.openInNotepad(this.$commonData, this.$queryText);
            } catch (Exception e) {
                LogUtils.INSTANCE.e("MemoCardAdapter", "" + e);
            }
            this.this$0.reportBrainClick(this.$searchResultData.getFloorPosition(), this.$position, "");
            this.this$0.reportClick(this.$searchResultData, this.$position, this.$floor, null, null, null);
            this.this$0.performFileClick(this.$localChildView);
        }
        // Runs on both branches, so every enter call is paired with an exit.
        NBSActionInstrumentation.onClickEventExit();
    }
}
