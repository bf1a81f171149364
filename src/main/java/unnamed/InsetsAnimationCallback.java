/*
 * Base for window-insets animation callbacks that carries a dispatch mode and a WindowInsets slot.
 * Subclasses must handle prepare and progress; onEnd does nothing and onStart returns the bounds
 * it is given.
 */
package unnamed;

import android.view.WindowInsets;

import androidx.core.view.WindowInsetsCompat;

import java.util.List;

public abstract class InsetsAnimationCallback {
   public WindowInsets windowInsets;
   public final int dispatchMode;

   public InsetsAnimationCallback(int dispatchMode) {
      this.dispatchMode = dispatchMode;
   }

   public abstract void onPrepare(AnimationController animation);

   public void onEnd(AnimationController animation) {
   }

   public abstract WindowInsetsCompat onProgress(WindowInsetsCompat insets, List runningAnimations);

   public InsetsPair onStart(AnimationController animation, InsetsPair bounds) {
      return bounds;
   }
}
