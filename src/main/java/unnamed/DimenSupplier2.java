/*
 * Supplies a pixel size on demand from the game item binder's context, resolving the dimension
 * resource on every invoke call. Indexes 0 to 3 select the 3, 2, 6 and 16 dip resources. Any other
 * index falls through to a 21 dip resource taken from a different R class. The result is a boxed
 * Integer.
 */
package unnamed;

import com.hihonor.search.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class DimenSupplier2
    implements Function0
{
    /**
     * The index is not range-checked. For example, -1 or 7 silently returns the 21 dip size.
     */
    public final int index;
    public final GameItemBinder owner;

    public DimenSupplier2(GameItemBinder gameItemBinder, int index) {
        this.index = index;
        this.owner = gameItemBinder;
    }

    @Override
    public final Object invoke() {
        int index = this.index;
        GameItemBinder gameItemBinder = this.owner;
        switch (index) {
            case 0:
                // The owner is checked on every call and throws here if it was constructed null.
                Intrinsics.checkNotNullParameter(gameItemBinder, "this$0");
                return Integer.valueOf(CommonUtils.getDimensionPixelSize(gameItemBinder.context, R.dimen.ui_3_dip));
            case 1:
                Intrinsics.checkNotNullParameter(gameItemBinder, "this$0");
                return Integer.valueOf(CommonUtils.getDimensionPixelSize(gameItemBinder.context, R.dimen.ui_2_dip));
            case 2:
                Intrinsics.checkNotNullParameter(gameItemBinder, "this$0");
                return Integer.valueOf(CommonUtils.getDimensionPixelSize(gameItemBinder.context, R.dimen.ui_6_dip));
            case 3:
                Intrinsics.checkNotNullParameter(gameItemBinder, "this$0");
                return Integer.valueOf(CommonUtils.getDimensionPixelSize(gameItemBinder.context, R.dimen.ui_16_dip));
        }
        Intrinsics.checkNotNullParameter(gameItemBinder, "this$0");
        return Integer.valueOf(CommonUtils.getDimensionPixelSize(gameItemBinder.context, com.hihonor.feed.R.dimen.ui_21_dip));
    }
}
