/*
 * LinearSmoothScroller that ignores the bounds it is given and always scrolls the target's start
 * to a fixed dp offset past the box start.
 */
package unnamed;

import android.content.Context;

public final class SnappingSmoothScroller extends androidx.recyclerview.widget.LinearSmoothScroller {
   public final float density;

   public SnappingSmoothScroller(final Context context, final float density) {
      super(context);
      this.density = density;
   }

   @Override
   public int calculateDtToFit(final int viewStart, final int viewEnd, final int boxStart, final int boxEnd, final int snapPreference) {
      // For example, boxStart 0, viewStart 200 and an offset of 24 px give -176, which moves the
      // view to 24 px below the box start.
      return ScreenUtils.INSTANCE.dpToPx(AppContextHolder2.getAppContext(), this.density) + boxStart - viewStart;
   }

   @Override
   public int getVerticalSnapPreference() {
      // 1 is LinearSmoothScroller.SNAP_TO_END, although calculateDtToFit here ignores the snap
      // preference.
      return 1;
   }
}
