/*
 * Supplies one of two dimension sizes in pixels, read through the owner's context each time it is
 * invoked.
 */
package unnamed;

import android.content.Context;

import com.hihonor.search.R;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

public final class DimensionSupplier implements Function0 {

    public final int index;
    public final ResourceOwner owner;

    public DimensionSupplier(ResourceOwner owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        Object result;
        // Index 0 selects the default start dimension; 1 and every other index select the card
        // middle dimension.
        switch (index) {
            case 0: {
                // Throws if owner is null, before any resource is read.
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Context context = owner.context;
                result = CommonUtils.getDimensionPixelSize(context, R.dimen.magic_dimens_default_start);
                break;
            }
            case 1:
            default: {
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Context context = owner.context;
                result = CommonUtils.getDimensionPixelSize(context, R.dimen.magic_dimens_card_middle);
            }
        }

        return result;
    }

}
