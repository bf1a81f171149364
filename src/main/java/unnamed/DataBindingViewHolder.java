package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the item binding, whose root view becomes the holder's itemView.
 */
public final class DataBindingViewHolder extends RecyclerView.ViewHolder {
    public final ItemViewBinding binding;

    public DataBindingViewHolder(ItemViewBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
