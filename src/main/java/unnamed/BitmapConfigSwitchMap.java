/*
 * Maps Bitmap.Config ordinals to small case numbers for switch statements: ARGB_8888 maps to 1,
 * RGB_565 to 2, and every other config to 0. Each assignment is guarded against NoSuchFieldError,
 * so a constant the runtime lacks leaves its slot at 0.
 */
package unnamed;

import android.graphics.Bitmap;

public abstract class BitmapConfigSwitchMap {
  public static final int[] $SwitchMap$android$graphics$Bitmap$Config;

  static {
        int[] mappings = new int[Bitmap.Config.values().length];
        try {
            mappings[Bitmap.Config.ARGB_8888.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mappings[Bitmap.Config.RGB_565.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$android$graphics$Bitmap$Config = mappings;
    }
}
