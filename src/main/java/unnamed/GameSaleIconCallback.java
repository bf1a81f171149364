/*
 * Serves as both image-load callbacks for a game sale item, chosen by mode. Mode 0 configures the
 * load and installs a mode 1 instance as the pair's first callback. Mode 1 then adjusts the icon
 * views for the item's style.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.presentation.floor.view.GameSaleItemView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class GameSaleIconCallback implements Function1 {
    public final int mode;
    public final GameSaleItemView itemView;
    public final Integer style;

    public GameSaleIconCallback(GameSaleItemView gameSaleItemView, Integer num, int mode) {
        this.mode = mode;
        this.itemView = gameSaleItemView;
        this.style = num;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int mode = this.mode;

        switch (mode) {
            case 0: {
                CallbackPair callbackPair = (CallbackPair) obj;
                int i = GameSaleItemView.DEFAULT_VALUE;

                Intrinsics.checkNotNullParameter(this.itemView, "this$0");
                Intrinsics.checkNotNullParameter(callbackPair, "$this$loadImage");
                // The new callback reuses the same item view and style, so the mode 1 step styles
                // the same item.
                callbackPair.first = new GameSaleIconCallback(this.itemView, this.style, 1);
                return Unit.INSTANCE;
            }
            default: {
                // Any mode other than 0 expects an Exception argument; a different type throws
                // ClassCastException.
                Exception exc = (Exception) obj;
                int i2 = GameSaleItemView.DEFAULT_VALUE;

                Intrinsics.checkNotNullParameter(this.itemView, "this$0");
                Context context = this.itemView.context;
                GameSaleItemBinding binding = this.itemView.binding;
                // Style 5 narrows the sale background to 21dp, gives it the red background and
                // turns on the icon start margin.
                if (this.style != null && this.style == 5) {
                    View iconView = binding.saleBg;
                    ViewGroup.LayoutParams layoutParams = iconView.getLayoutParams();
                    layoutParams.width = ScreenUtils.dpToPx(context, 21.0f);
                    iconView.setLayoutParams(layoutParams);
                    iconView.setBackgroundResource(R.drawable.bg_game_sale_red);
                    this.itemView.setIconMarginStart(true);
                }
                // Style 9 gets 1dp padding on all sides. Every other style, including null, gets
                // 0, which also clears padding left by an earlier style 9 pass on this view.
                int padding = (this.style == null || this.style != 9) ? 0 : ScreenUtils.dpToPx(context, 1.0f);
                View ivGameSale = binding.ivGameSale;
                Intrinsics.checkNotNullExpressionValue(ivGameSale, "ivGameSale");
                ivGameSale.setPadding(padding, padding, padding, padding);
                return Boolean.FALSE;
            }
        }
    }
}
