/*
 * Runs a long click through one of three branches chosen by caseId, on the target and argument
 * captured when the handler is made. Case 0 checks both captured values are non-null and returns
 * false, so the click is not consumed. Case 1 turns on the download list's multi-select mode with
 * the pressed task selected. Case 3 hands the feed card's item and view to the holder's presenter
 * and returns its answer.
 */
package unnamed;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;
import android.view.ViewGroup;
import com.hihonor.search.feature.mainpage.data.remote.model.HomeFeed;

// LongClickHandlerLibraryCopies: kept out of the build (build-excludes.txt). LongClickHandler's cases 0 (a data
// binding list's no-op), 1 (the AI download manager list's select mode, over an AiSoDldViewModel no file
// defines) and 3 (the home feed card's long press through HomeFeedPresenter, which no file defines),
// unchanged: the creators (AiSoHistoryAdapter, CheckBoxBinder) make cases 2 and 4.
final class LongClickHandlerLibraryCopies {
    /**
     * caseId picks the branch in onLongClick; target is that branch's owner and argument its extra
     * value, each cast to the type the case expects.
     */
    public final int caseId;
    public final Object target;
    public final Object argument;

    private LongClickHandlerLibraryCopies(int caseId, Object target, Object argument) {
        this.caseId = caseId;
        this.target = target;
        this.argument = argument;
    }

    public final boolean onLongClick(View v) {
        int caseId = this.caseId;
        Object argument = this.argument;
        Object target = this.target;
        switch (caseId) {
            case 0: {
                BindingListAdapter adapter = (BindingListAdapter) target;
                DataBindingViewHolder holder = (DataBindingViewHolder) argument;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(holder, "$holder");
                return false;
            }
            // Case 1 always returns true, so the long click is consumed. If the view model is
            // already in select mode, nothing changes; otherwise the task id joins the selected
            // ids and multi-select mode is switched on.
            case 1: {
                AiSoDldAdapter adapter = (AiSoDldAdapter) target;
                String taskId = (String) argument;
                Intrinsics.checkNotNullParameter(taskId, "$taskId");
                // Already selecting: consume the click without changes
                if (adapter != null) {
                    AiSoDldViewModel viewModel = adapter.aiSoDldViewModel;
                    if (viewModel != null && viewModel.selectMode) {
                        return true;
                    }
                }
                if (adapter != null) {
                    AiSoDldViewModel viewModel = adapter.aiSoDldViewModel;
                    viewModel.selectedTaskIds.add(taskId);
                }
                if (adapter != null) {
                    adapter.setMultiSelectMode(true);
                }
                return true;
            }
            case 3: {
                BaseFeedItemHolder feedHolder = (BaseFeedItemHolder) target;
                View itemView = (View) argument;
                int itemType = BaseFeedItemHolder.ITEM_TYPE;
                Intrinsics.checkNotNullParameter(feedHolder, "this$0");
                Intrinsics.checkNotNullParameter(itemView, "$itemView");
                HomeFeedPresenter presenter = feedHolder.homeFeedPresenter;
                // A null presenter is reported as an uninitialized property and throws
                // UninitializedPropertyAccessException. The throw null after it is not reached; it
                // only ends the branch.
                if (presenter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("homeFeedPresenter");
                    throw null;
                }
                HomeFeed homeFeed = feedHolder.homeFeed;
                // Only a ViewGroup item view is passed on; any other view is passed as null.
                ViewGroup group = itemView instanceof ViewGroup ? (ViewGroup) itemView : null;
                // handleLongClick's result decides whether the long click counts as consumed.
                return ((FeedClickHandler) presenter).handleLongClick(homeFeed, group, null);
            }
        }
    }
}
