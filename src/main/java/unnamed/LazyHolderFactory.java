/*
 * Lazily produces one of two values from a list item holder, chosen by kind. Kind 0 yields the
 * holder's position; other kinds yield a new ListHolderDelegate wrapping it.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class LazyHolderFactory implements Function0 {
    public final int kind;
    public final ListHolder holder;

    public LazyHolderFactory(ListHolder holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        ListHolder holder = this.holder;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(holder, "this$0");
                // -1 means there is no absolute adapter position, so the layout position is used
                // instead.
                if (holder.getAbsoluteAdapterPosition() != -1) {
                    return Integer.valueOf(holder.getAbsoluteAdapterPosition());
                }
                return Integer.valueOf(holder.getLayoutPosition());
            default:
                Intrinsics.checkNotNullParameter(holder, "this$0");
                return new ListHolderDelegate(holder);
        }
    }
}
