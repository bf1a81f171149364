/*
 * Wraps an adapter holder as a no-argument function whose mode picks the result: mode 0 gives the
 * holder's current position, and any other mode gives a new HolderBinding around the holder.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class AdapterIndexSupplier implements NoArgFunction {
    public final int mode;
    public final AbsDelegateAdapter holder;

    public AdapterIndexSupplier(AbsDelegateAdapter holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        AbsDelegateAdapter holder = this.holder;
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(holder, "this$0");
                // An absolute adapter position of -1 means none is available, so the layout
                // position is returned instead.
                return holder.getAbsoluteAdapterPosition() == -1 ? holder.getLayoutPosition() : holder.getAbsoluteAdapterPosition();
            default:
                Intrinsics.checkNotNullParameter(holder, "this$0");
                return new HolderBinding(holder);
        }
    }
}
