package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds a row view together with its binding, so adapters reach child views without repeated
 * lookups.
 */
public final class BindingViewHolder extends RecyclerView.ViewHolder {

    public static final int DEFAULT_TYPE = 0;

    public final ItemViewBinding binding;

    public BindingViewHolder(ItemViewBinding itemViewBinding) {
        super(itemViewBinding.rootView);
        this.binding = itemViewBinding;
    }
}
