/*
 * Holds a TagImagesBinding for a RecyclerView row whose item view is the binding's image1 view,
 * not a layout root.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class BindingViewHolder4 extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = 0;
    public final TagImagesBinding binding;

    public BindingViewHolder4(TagImagesBinding tagImagesBinding) {
        super(tagImagesBinding.image1);
        this.binding = tagImagesBinding;
    }
}
