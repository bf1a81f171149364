/*
 * Finds, by bisection, a text size whose measured width matches maxSize. The search runs between a
 * lower bound dp and an upper bound dp2.
 */
package unnamed;

import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.util.TypedValue;

 public abstract class TextSizeFitter {
  public static float fitTextSize(String text, TextPaint textPaint, float maxSize,
                                  float dp, float dp2, DisplayMetrics displayMetrics) {
    // Each call tries the midpoint. For example, bounds of 10 and 30 try 20, then continue in
    // 10–20 if the text is too wide or in 20–30 if it is narrower.
    float dp3 = (dp + dp2) / 2.0f;
    // COMPLEX_UNIT_PX leaves the value unchanged, so sizes are in pixels. The paint keeps the last
    // midpoint tried, not the size returned.
    textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, dp3, displayMetrics));
    float measureText = textPaint.measureText((CharSequence) text, 0, text.length());
    // Once the bounds are closer than 0.5, the lower bound is returned and recursion stops.
    if (dp2 - dp < 0.5f) {
      return dp;
    }
    if (measureText > maxSize) {
      return fitTextSize(text, textPaint, maxSize, dp, dp3, displayMetrics);
    }
    // An exact width match returns the midpoint at once.
    return measureText < maxSize ? fitTextSize(text, textPaint, maxSize, dp3, dp2, displayMetrics) : dp3;
  }
}
