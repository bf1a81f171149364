/*
 * A Kotlin no-argument function that looks up one of the owner card view's dimension resources in
 * pixels, chosen by the index fixed at construction.
 */
package unnamed;

import com.hihonor.search.R;
import kotlin.jvm.functions.Function0;

public final class DimenSupplier implements Function0 {
   public final int index;
   public final LocalAppListCardView owner;

   public DimenSupplier(LocalAppListCardView owner, int index) {
      this.index = index;
      this.owner = owner;
   }

   @Override
   public final Object invoke() {
      int index = this.index;
      LocalAppListCardView owner = this.owner;
      // Indexes 0 to 3 select ui_48_dip, ui_36_dip, ui_24_dip and ui_20_dip; any other index falls
      // back to ui_8_dip, each resolved against owner.context.
      switch (index) {
         case 0:
            return CommonUtils.getDimensionPixelSize(owner.context, R.dimen.ui_48_dip);
         case 1:
            return CommonUtils.getDimensionPixelSize(owner.context, com.hihonor.feed.R.dimen.ui_36_dip);
         case 2:
            return CommonUtils.getDimensionPixelSize(owner.context, R.dimen.ui_24_dip);
         case 3:
            return CommonUtils.getDimensionPixelSize(owner.context, R.dimen.ui_20_dip);
         default:
            return CommonUtils.getDimensionPixelSize(owner.context, R.dimen.ui_8_dip);
      }
   }
}
