/*
 * Lazily produces the view binding for a list item: the kind chosen at construction selects which
 * binding class wraps the stored item view when invoke() runs. Several kinds share a result, for
 * example 2, 3, 9 and 10 all bind TopCardAppIconBinding, and every kind outside 0 to 10 falls to
 * TopAppRecoBinding.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class BindingFactory implements Function0 {
    public final int kind;
    public final View itemView;

    /**
     * Only the kind is chosen here; the view is not touched until invoke() runs.
     */
    public BindingFactory(View view, int i) {
        this.kind = i;
        this.itemView = view;
    }

    @Override
    public final Object invoke() {
        View itemView = this.itemView;
        switch (this.kind) {
            // Kinds 0 and 1 build the same GameItemBinder from the view and its Context, and
            // getContext() is checked non-null before use.
            case 0:
                // Intrinsics.checkNotNullParameter throws when the captured view is null, so every
                // branch fails before binding instead of passing null on.
                Intrinsics.checkNotNullParameter(itemView, "$itemView");
                Context context = itemView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                return new GameItemBinder(context, itemView);
            case 1:
                int i2 = HotSearchViewHolder3.DEFAULT_STYLE;
                Intrinsics.checkNotNullParameter(itemView, "$itemView");
                Context context2 = itemView.getContext();
                Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
                return new GameItemBinder(context2, itemView);
            case 2:
                int i3 = CardViewHolder2.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(itemView, "$itemView");
                return TopCardAppIconBinding.bind(itemView);
            case 3:
                int i4 = SecRecAppCardIconStyleViewHolder.ZERO_VALUE;
                Intrinsics.checkNotNullParameter(itemView, "$itemView");
                return TopCardAppIconBinding.bind(itemView);
            // Kinds 4 and 8 share SecRecAppCardBinding, and kinds 6 and 7 share RecAppCardBinding.
            case 4:
                int i5 = SecRecAppCardViewHolder.DEFAULT_VIEW_TYPE;
                Intrinsics.checkNotNullParameter(itemView, "$itemView");
                return SecRecAppCardBinding.bind(itemView);
            case 5:
                int i6 = GameCardViewHolder.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(itemView, "$itemView");
                return AppTagItemBinding.bind(itemView);
            // Kind 5 is the only one that yields AppTagItemBinding.
            case 6:
                int i7 = RecAppCardViewHolder.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(itemView, "$itemView");
                return RecAppCardBinding.bind(itemView);
            case 7:
                int i8 = TopAppCardPreorderViewHolder.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(itemView, "$itemView");
                return RecAppCardBinding.bind(itemView);
            case 8:
                int i9 = TopAppCardDefStyleViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(itemView, "$itemView");
                return SecRecAppCardBinding.bind(itemView);
            case 9:
                Intrinsics.checkNotNullParameter(itemView, "$itemView");
                return TopCardAppIconBinding.bind(itemView);
            case 10:
                int i11 = TopAppCardIconStyleViewHolder.viewType;
                Intrinsics.checkNotNullParameter(itemView, "$itemView");
                return TopCardAppIconBinding.bind(itemView);
            // The default takes any kind not listed above, so kind 11 and kind -1 alike return
            // TopAppRecoBinding.bind(itemView).
            default:
                int i12 = AppRecoViewHolder.typeId;
                Intrinsics.checkNotNullParameter(itemView, "$itemView");
                return TopAppRecoBinding.bind(itemView);
        }
    }
}
