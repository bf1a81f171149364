/*
 * Attaches a press-animation touch listener, built with argument 0, to the holder's item view;
 * holder must not be null.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;

public abstract class ViewHolderTouchBinder {
    public static final void bindTouchListener(RecyclerView.ViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.itemView.setOnTouchListener(new PressAnimationTouchListener(holder, 0));
    }
}
