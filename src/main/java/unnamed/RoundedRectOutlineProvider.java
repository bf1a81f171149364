/*
 * Gives a view an outline that joins a rounded rectangle with a plain rectangle. It spans the
 * view's width minus inset on each side and its height between the top and bottom padding.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Outline;
import android.graphics.Path;
import android.os.Build;
import android.view.View;
import android.view.ViewOutlineProvider;

public final class RoundedRectOutlineProvider extends ViewOutlineProvider {
   public final int inset;
   public final float radius;

   public RoundedRectOutlineProvider(final int inset, final float radius) {
      this.inset = inset;
      this.radius = radius;
   }

   @Override
   public void getOutline(View view, Outline outline) {
      Intrinsics.checkNotNullParameter(view, "view");
      Intrinsics.checkNotNullParameter(outline, "outline");
      Path path = new Path();
      float radius = this.radius;
      float left = (float)this.inset;
      float top = (float)view.getPaddingTop();
      // For example, width 400 and inset 16 give left 16 and right 384.
      float right = (float)view.getWidth() - left;
      // For example, height 200 and bottom padding 10 give bottom 190. With radius 12, the plain
      // rectangle then reaches 178.
      float bottom = (float)view.getHeight() - view.getPaddingBottom();
      Path.Direction direction = Path.Direction.CW;
      path.addRoundRect(left, top, right, bottom, radius, radius, direction);
      // Covers everything above the bottom radius band, so only the bottom corners stay rounded
      path.addRect(left, top, right, bottom - radius, direction);
      // setPath is available only from API 30, so earlier versions fall back to setConvexPath.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
         outline.setPath(path);
      } else {
         outline.setConvexPath(path);
      }

   }
}
