package unnamed;

import android.graphics.Rect;

/**
 * One accessibility item of a text view: an id, the text range [start, end) it covers and its
 * bounds on screen (ImageTextAccessibilityHelper builds and hit-tests them).
 */
public class VirtualItem {
    public final int id;
    public final int start;
    public final int end;
    public final Rect bounds;

    public VirtualItem(int id, int start, int end, Rect bounds) {
        this.id = id;
        this.start = start;
        this.end = end;
        this.bounds = bounds;
    }
}
