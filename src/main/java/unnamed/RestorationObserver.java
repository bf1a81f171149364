/*
 * One-shot observer. On the first item insertion, it lets a TagViewModel adapter restore saved
 * RecyclerView state, then detaches itself.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class RestorationObserver extends RecyclerView.AdapterDataObserver {
    public final TagViewModel adapter;

    public RestorationObserver(TagViewModel tagViewModel) {
        this.adapter = tagViewModel;
    }

    @Override
    public final void onItemRangeInserted(int positionStart, int itemCount) {
        TagViewModel tagViewModel = this.adapter;
        // PREVENT becomes ALLOW only while the adapter is not flagged as restoring; any other
        // policy is left as it is.
        if (tagViewModel.getStateRestorationPolicy() == RecyclerView.Adapter.StateRestorationPolicy.PREVENT && !tagViewModel.isRestoring) {
            tagViewModel.setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.ALLOW);
        }
        // Removing itself here means later insertions never reach this observer.
        tagViewModel.unregisterAdapterDataObserver(this);
        super.onItemRangeInserted(positionStart, itemCount);
    }
}
