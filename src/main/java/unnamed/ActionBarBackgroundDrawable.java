/*
 * Draws an action bar container's background by delegating to drawables held on the container. The
 * container's g flag picks the branch, and the same branch decides which drawable supplies the
 * outline.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.ActionBarContainer;

public final class ActionBarBackgroundDrawable extends Drawable {
   public final ActionBarContainer container;

   public ActionBarBackgroundDrawable(ActionBarContainer container) {
      this.container = container;
   }

   @Override
   public final void draw(Canvas canvas) {
      // When g is set, only f is drawn. Otherwise d is drawn first, and e is painted over it only
      // while h is also true.
      if (this.container.g) {
         Drawable split = this.container.f;
         if (split != null) {
            split.draw(canvas);
         }
      } else {
         Drawable background = this.container.d;
         if (background != null) {
            background.draw(canvas);
         }

         Drawable stacked = this.container.e;
         if (stacked != null && this.container.h) {
            stacked.draw(canvas);
         }
      }

   }

   @Override
   public final void getOutline(Outline outline) {
      // Follows the same branch as draw but never consults e. If the chosen drawable is null, the
      // outline is left as the caller passed it.
      if (this.container.g) {
         if (this.container.f != null) {
            this.container.f.getOutline(outline);
         }
      } else {
         Drawable background = this.container.d;
         if (background != null) {
            background.getOutline(outline);
         }
      }

   }

   /**
    * Alpha and colour filter are ignored, so the delegated drawables keep their own settings.
    */
   @Override
   public final void setAlpha(int alpha) {
   }

   @Override
   public final void setColorFilter(ColorFilter colorFilter) {
   }

   @Override
   public final int getOpacity() {
      // 0 is PixelFormat.UNKNOWN.
      return 0;
   }
}
