/*
 * Adapts the download manager's list for a RecyclerView: five row strategies handle headers,
 * in-progress rows, the empty state and DldDone rows, and FileItemDiffCallback diffs list updates.
 * Rows are sorted into card groups (DldDone 100, DownloadItem 1, others -1), and the divider
 * insets depend on the view model's restored flag. Switching multi-select mode notifies
 * multiSelectCallback and rebinds every row with a mode payload. Leaving the mode also empties the
 * view model's excludedTaskIds.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import com.hihonor.search.R;
import com.hihonor.search.base.adapter.multitype.core.Strategy;
import com.hihonor.search.feature.aiso.dldmanager.adapter.strategy.AiSoFileDldEmptyStrategy;
import com.hihonor.search.feature.aiso.dldmanager.adapter.strategy.AiSoFileDldFinishStrategy;
import com.hihonor.search.feature.aiso.dldmanager.adapter.strategy.AiSoFileDldHeaderDoneStrategy;
import com.hihonor.search.feature.aiso.dldmanager.adapter.strategy.AiSoFileDldHeaderIngStrategy;
import com.hihonor.search.feature.aiso.dldmanager.adapter.strategy.AiSoFileDldIngStrategy;
import com.hihonor.search.feature.web.domain.model.DldDone;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class AiSoDldAdapter extends DelegateRecyclerAdapter {

    /** The card group of a row still downloading: every such row shares one card (group 1). */
    public static final class GroupIdResolver {
        public int resolve(DiffableItem item) {
            return 1;
        }
    }

    /**
     * Shared by every adapter instance; it ignores the item, so all DownloadItem rows land in
     * group 1.
     */
    public static final GroupIdResolver groupIdResolver = new GroupIdResolver();

    public kotlin.jvm.functions.Function0 itemClickCallback;

    /**
     * Called with the new mode before the rows are rebound; when it is null the notice is skipped,
     * but the rows are still rebound.
     */
    public Function1 multiSelectCallback;

    public final DownloadViewModel viewModel;

    public AiSoDldAdapter(DownloadViewModel aiSoDldManagerVM) {
        // Strategy order sets how item types are matched; FileItemDiffCallback (kind 0, mixed download
        // rows) handles list diffing.
        super(CollectionsKt.listOf((Object[]) new Strategy[]{new AiSoFileDldHeaderIngStrategy(), new AiSoFileDldHeaderDoneStrategy(), new AiSoFileDldIngStrategy(), new AiSoFileDldEmptyStrategy(), new AiSoFileDldFinishStrategy()}), new FileItemDiffCallback(0));
        Intrinsics.checkNotNullParameter(aiSoDldManagerVM, "aiSoDldManagerVM");
        this.viewModel = aiSoDldManagerVM;
    }

    public final int getDividerPaddingEnd(int position) {
        return (int) AppContextHolder2.getAppContext().getResources().getDimension(R.dimen.ui_24_dip);
    }

    public final int getDividerPaddingStart(int position) {
        DownloadViewModel aiSoDldManagerVM = this.viewModel;
        // The start inset follows the restored flag: 116 dip when it is set, 80 dip otherwise. The
        // end inset is a fixed 24 dip for every position.
        return (int) AppContextHolder2.getAppContext().getResources().getDimension(aiSoDldManagerVM.restored ? R.dimen.ui_116_dip : com.hihonor.feed.R.dimen.ui_80_dip);
    }

    public final int getGroupId(int position) {
        DiffableItem diffItem = (DiffableItem) getItem(position);
        // DldDone is checked first, so such an item gets 100 even if it also matches DownloadItem;
        // an item of neither type gets -1.
        if (diffItem instanceof DldDone) {
            return 100;
        }
        return diffItem instanceof DownloadItem ? groupIdResolver.resolve(diffItem) : -1;
    }

    public final void setMultiSelectMode(boolean isMultiSelectMode) {
        DownloadViewModel aiSoDldManagerVM = this.viewModel;
        // Acts only when the requested mode differs from the restored flag, so asking for the
        // current mode does nothing. The flag itself is not written here.
        if (isMultiSelectMode != aiSoDldManagerVM.restored) {
            Function1 function12 = this.multiSelectCallback;
            if (function12 != null) {
                function12.invoke(Boolean.valueOf(isMultiSelectMode));
            }
            if (isMultiSelectMode) {
                // The payload string reaches each row's bind call, so a row can tell a mode change
                // from a data change.
                notifyItemRangeChanged(0, getItemCount(), "MULTI_SELECT_MODE");
            } else {
                // Leaving the mode drops the excluded task ids before the rows redraw, so no
                // selection carries over into normal mode.
                aiSoDldManagerVM.excludedTaskIds.clear();
                notifyItemRangeChanged(0, getItemCount(), "NORMAL_MODE");
            }
        }
    }
}
