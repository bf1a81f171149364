package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.uikit.hwlistpattern.widget.HnMoveSupportLayout;

/**
 * Runs after a layout pass (used by HistoryStyle4ViewHolder.applyExpandState, kind 3, which posts it
 * on the history list once the row limit is set): the expand/fold button shows only when the list
 * can change, i.e. it is expanded, or collapsed with fewer rows laid out than it has items (itemCount
 * null = no adapter: hidden). Kind 4 (used by HnMoveSupportLayout.setHideLeftIcon, which posts it with the
 * layout's left icon): the icon's visibility is set through HnMoveSupportLayout.setViewVisibility.
 */
public final class CoverLoadRunnable implements Runnable {
    private final Object owner;
    private final Integer itemCount;
    private final boolean expanded;
    private final int kind;
    private final View view;

    public CoverLoadRunnable(Object owner, Integer itemCount, boolean expanded, int kind) {
        this.owner = owner;
        this.itemCount = itemCount;
        this.expanded = expanded;
        this.kind = kind;
        this.view = null;
    }

    public CoverLoadRunnable(Object owner, View view, boolean hide, int kind) {
        this.owner = owner;
        this.itemCount = null;
        this.expanded = hide;
        this.kind = kind;
        this.view = view;
    }

    @Override
    public void run() {
        if (kind == 3) {
            HistoryStyle4ViewHolder holder = (HistoryStyle4ViewHolder) owner;
            SearchHistoryItemBinding binding = (SearchHistoryItemBinding) holder.binding;
            RecyclerView list = binding.rvHistory;
            boolean canChange = itemCount != null && (expanded || list.getChildCount() < itemCount);
            binding.btnExpandFold.setVisibility(canChange ? View.VISIBLE : View.GONE);
        } else if (kind == 4) {
            HnMoveSupportLayout.setViewVisibility((HnMoveSupportLayout) owner, view, expanded);
        }
    }
}
