/*
 * RecyclerView row holder built from a view binding: the binding's root becomes itemView, and the
 * binding stays reachable through binding() for filling the row.
 */
package unnamed;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public class BindingViewHolder<VB extends ViewBinding> extends RecyclerView.ViewHolder {

    public static final int DEFAULT_TYPE = 0;

    public final VB binding;

    public BindingViewHolder(VB itemViewBinding) {
        super(itemViewBinding.getRoot());
        this.binding = itemViewBinding;
    }

    public VB binding() {
        return binding;
    }

    /** The context of the row view (Kotlin subclasses read it as itemContext). */
    public Context getItemContext() {
        return itemView.getContext();
    }
}
