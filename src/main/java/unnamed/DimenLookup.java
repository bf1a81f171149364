/*
 * Supplies one of four pixel dimensions for a LocalItemView through Function0.invoke, with kind
 * picking which resource is read from the owner's context.
 */
package unnamed;

import com.hihonor.feed.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class DimenLookup implements Function0 {
    // Selects which dimension invoke() resolves.
    public final int kind;
    public final LocalItemView owner;

    public DimenLookup(LocalItemView localItemView, int i) {
        this.kind = i;
        this.owner = localItemView;
    }

    @Override
    public final Object invoke() {
        LocalItemView localItemView = this.owner;
        // Kind 0 reads ui_1_dip from the feed module's resources, 1 reads ui_2_dip, 2 reads
        // magic_dimens_default_start, and any other value, negative ones included, reads
        // magic_dimens_card_middle.
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(localItemView, "this$0");
                // The size is boxed as an Integer because invoke returns Object.
                return Integer.valueOf(CommonUtils.getDimensionPixelSize(localItemView.context, R.dimen.ui_1_dip));
            case 1:
                Intrinsics.checkNotNullParameter(localItemView, "this$0");
                return Integer.valueOf(CommonUtils.getDimensionPixelSize(localItemView.context, com.hihonor.search.R.dimen.ui_2_dip));
            case 2:
                Intrinsics.checkNotNullParameter(localItemView, "this$0");
                return Integer.valueOf(CommonUtils.getDimensionPixelSize(localItemView.context, com.hihonor.search.R.dimen.magic_dimens_default_start));
            default:
                Intrinsics.checkNotNullParameter(localItemView, "this$0");
                return Integer.valueOf(CommonUtils.getDimensionPixelSize(localItemView.context, com.hihonor.search.R.dimen.magic_dimens_card_middle));
        }
    }
}
