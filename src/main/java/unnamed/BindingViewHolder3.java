/*
 * A RecyclerView view holder that keeps a view binding, uses the binding's root as its item view,
 * and gives easy access to that view's context.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBinding;

public class BindingViewHolder3 extends RecyclerView.ViewHolder {
    public final ViewBinding binding;

    public BindingViewHolder3(ViewBinding binding) {
        // The binding's root is fetched before the Kotlin null check runs, so a null binding fails
        // here with a NullPointerException.
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }

    public final Context getItemContext() {
        Context context = this.itemView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        return context;
    }
}
