package com.hihonor.uikit.hwrecyclerview.widget;

import androidx.recyclerview.widget.RecyclerView;

/**
 * HeaderAdapterDataObserver
 *
 */
public final class HeaderAdapterDataObserver extends RecyclerView.AdapterDataObserver {
    /**
     * HeaderRecyclerAdapter headerAdapter.
     */
    public final HeaderRecyclerView.HeaderRecyclerAdapter headerAdapter;

    /**
     * @param adapter adapter
     */
    public HeaderAdapterDataObserver(HeaderRecyclerView.HeaderRecyclerAdapter adapter) {
        this.headerAdapter = adapter;
    }

    @Override
    public void onChanged() {
        headerAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        // Wrapped positions are shifted by the header count, so wrapped position 0 becomes outer
        // position getHeadersCount(). With 2 headers, a change at 3 is reported at 5.
        headerAdapter.notifyItemRangeChanged(positionStart + headerAdapter.getHeadersCount(), itemCount);
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        headerAdapter.notifyItemRangeInserted(positionStart + headerAdapter.getHeadersCount(), itemCount);
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        headerAdapter.notifyItemRangeRemoved(positionStart + headerAdapter.getHeadersCount(), itemCount);
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        // A move is reported as a change, not a move. The range runs from the lower of the shifted
        // source and target and covers every row between them plus the moved rows.
        headerAdapter.notifyItemRangeChanged(Math.min(fromPosition, toPosition) + headerAdapter.getHeadersCount(),
                Math.abs(fromPosition - toPosition) + itemCount);
    }
}
