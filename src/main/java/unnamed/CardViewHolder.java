/*
 * Recycler view holder whose item view is the chip binding's root; it keeps that binding and a
 * ChipListAdapter reference, and its VIEW_TYPE is 0.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class CardViewHolder extends RecyclerView.ViewHolder {
    public final ChipItemBinding binding;
    public final ChipListAdapter presenter;

    public CardViewHolder(ChipListAdapter presenter, ChipItemBinding binding) {
        super(binding.root);
        this.presenter = presenter;
        this.binding = binding;
    }

    public static final int VIEW_TYPE = 0;
}
