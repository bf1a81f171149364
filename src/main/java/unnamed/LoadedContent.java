/*
 * Holds either a loaded Typeface or a resource id; the field not in use is null or 0.
 */
package unnamed;

import android.graphics.Typeface;

public final class LoadedContent {

  public final Typeface typeface;
  public final int resId;

  public LoadedContent(Typeface typeface) {
    this.typeface = typeface;
    this.resId = 0;
  }

  public LoadedContent(int resId) {
    this.typeface = null;
    this.resId = resId;
  }
}
