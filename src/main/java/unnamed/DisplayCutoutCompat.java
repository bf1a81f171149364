/*
 * Static pass-throughs to DisplayCutout. One builds a cutout from a safe-inset Rect and a list of
 * bounding rectangles; the others read its bounding rectangles and the safe inset on each of the
 * four edges.
 */
package unnamed;

import android.graphics.Rect;
import android.view.DisplayCutout;

import java.util.List;

public abstract class DisplayCutoutCompat {
    public static DisplayCutout createDisplayCutout(Rect rect, List<Rect> list) {
        // This constructor exists from API level 28 on, so callers must check the level first.
        return new DisplayCutout(rect, list);
    }
    public static List<Rect> boundingRects(DisplayCutout displayCutout) {
        return displayCutout.getBoundingRects();
    }
    public static int safeInsetBottom(DisplayCutout displayCutout) {
        return displayCutout.getSafeInsetBottom();
    }
    public static int safeInsetLeft(DisplayCutout displayCutout) {
        return displayCutout.getSafeInsetLeft();
    }
    public static int safeInsetRight(DisplayCutout displayCutout) {
        return displayCutout.getSafeInsetRight();
    }
    public static int safeInsetTop(DisplayCutout displayCutout) {
        return displayCutout.getSafeInsetTop();
    }
}
