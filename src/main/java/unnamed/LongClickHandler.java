package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.hihonor.search.feature.mainpage.data.remote.model.HomeFeed;
import kotlin.jvm.internal.Intrinsics;

/**
 * One listener class for several long-click sites; caseId chooses the behaviour and fixes the
 * types of target and argument.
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
        switch (caseId) {
            case 0: {
                BindingListAdapter adapter = (BindingListAdapter) target;
                DataBindingViewHolder holder = (DataBindingViewHolder) argument;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(holder, "$holder");
                // Returns false so the view's normal long-click handling still runs.
                return false;
            }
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
                    // Would throw if the adapter has no view model, since only the check above
                    // tolerates null.
                    viewModel.selectedTaskIds.add(taskId);
                }
                if (adapter != null) {
                    adapter.setMultiSelectMode(true);
                }
                return true;
            }
            case 2: {
                AiSoHistoryAdapter historyView = (AiSoHistoryAdapter) target;
                AiHistoryItem data = (AiHistoryItem) argument;
                Intrinsics.checkNotNullParameter(data, "$data");
                if (historyView != null) {
                    AiHistoryViewModel viewModel = historyView.viewModel;
                    if (viewModel != null && viewModel.loaded) {
                        return true;
                    }
                }
                if (historyView != null) {
                    // Records the item id before entering select mode, so it shows as selected on
                    // first draw.
                    historyView.viewModel.selectedIds.add(data.id);
                }
                if (historyView != null) {
                    historyView.setMultiSelectMode(true);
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
                // Uninitialised presenter throws, as a lateinit property would.
                if (presenter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("homeFeedPresenter");
                    throw null;
                }
                HomeFeed homeFeed = feedHolder.homeFeed;
                // Views that are not groups are passed as null.
                ViewGroup group = itemView instanceof ViewGroup ? (ViewGroup) itemView : null;
                return ((FeedClickHandler) presenter).handleLongClick(homeFeed, group, null);
            }
            default: {
                DldListAdapter adapter = (DldListAdapter) target;
                String taskId = (String) argument;
                Intrinsics.checkNotNullParameter(taskId, "$taskId");
                // Already selecting: consume the click without changes
                if (adapter != null) {
                    FileDldViewModel viewModel = adapter.fileDldViewModel;
                    if (viewModel != null && viewModel.selectMode) {
                        return true;
                    }
                }
                if (adapter != null) {
                    FileDldViewModel viewModel = adapter.fileDldViewModel;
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
