/*
 * Static helpers, most of which forward to a single framework call on WindowInsets, its Builder,
 * WindowInsetsController or SdkExtensions.
 */
package unnamed;

import android.graphics.Insets;
import android.os.ext.SdkExtensions;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

public abstract class InsetsCompat {
   public static int getSdkExtensionVersion() {
      // Reads the extension version for SDK level 33 (TIRAMISU).
      return SdkExtensions.getExtensionVersion(33);
   }

   public static android.graphics.Insets getInsetsOf(int type, WindowInsets insets) {
      return insets.getInsets(type);
   }

   public static void doNothing() {
   }

   public static void putInsets(android.view.WindowInsets.Builder builder, int type, android.graphics.Insets insets) {
      builder.setInsets(type, insets);
   }

   public static void setLightNavigationBars(WindowInsetsController windowInsetsController) {
      // The second argument is a mask, and only bits inside it change. Value 16 under mask 16
      // therefore sets APPEARANCE_LIGHT_NAVIGATION_BARS and leaves the other bits alone.
      windowInsetsController.setSystemBarsAppearance(16, 16);
   }

   public static void setStatusBarsAppearance(WindowInsetsController windowInsetsController, int appearance) {
      // Only bit 8 (light status bars) is touched; other bits in appearance are masked away, so 24
      // acts like 8.
      windowInsetsController.setSystemBarsAppearance(appearance, 8);
   }

   public static boolean isInsetVisible(int type, WindowInsets insets) {
      return insets.isVisible(type);
   }

   public static void clearLightNavigationBars(WindowInsetsController windowInsetsController) {
      // Value 0 under mask 16 clears only the light navigation bar bit.
      windowInsetsController.setSystemBarsAppearance(0, 16);
   }

   public static void setLightStatusBars(WindowInsetsController windowInsetsController) {
      windowInsetsController.setSystemBarsAppearance(8, 8);
   }

   public static void clearLightStatusBars(WindowInsetsController windowInsetsController) {
      windowInsetsController.setSystemBarsAppearance(0, 8);
   }
}
