/*
 * Adapts a Kotlin one-argument function to a long-click listener: the clicked view is passed in
 * and the function's Boolean result is returned as whether the long click was consumed.
 */
package unnamed;

import android.view.View;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LongClickDelegate implements View.OnLongClickListener {
    public final int kind;
    public final Function1 function;

    public LongClickDelegate(int kind, LayoutCallback function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final boolean onLongClick(View view) {
        int i = this.kind;
        Function1 function = this.function;

        // Both kinds run the same steps; a result that is not a Boolean fails the cast.
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return ((Boolean) function.invoke(view)).booleanValue();
            default:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return ((Boolean) function.invoke(view)).booleanValue();
        }
    }
}
