/*
 * Mutable holder for text display settings, covering colours, shadow, gravity, typeface, line
 * limits and margins. A copy constructor takes a snapshot of another instance one field at a time.
 */
package unnamed;

import android.graphics.Typeface;

public final class NavigatorImpl {
    /**
     * Six relative size factors running from 2.0 down to 0.67, held in one static array that all
     * instances share.
     */
    public final static float[] HEADING_SCALES = {2.00F, 1.50F, 1.17F, 1.00F, 0.83F, 0.67F};
    public int shadowColor;
    public int highlightColor;
    public int linkColor;
    public float[] scaleFactors;
    public Typeface typeface;
    public int gravity;
    public int textColor;
    public int shadowRadius;
    public int shadowDx;
    public int maxLines;
    public int shadowDy;
    public int ellipsizeMode;
    /** Leading margin of indented blocks (code, quotes, list items) in pixels. */
    public int blockMargin;
    /** Stroke width of list item labels (LabelLeadingMarginSpan); 0 keeps the line paint's. */
    public int strokeWidth;

    public NavigatorImpl() {
    }

    public NavigatorImpl(NavigatorImpl other) {
        this.textColor = other.textColor;
        this.highlightColor = other.highlightColor;
        this.linkColor = other.linkColor;
        this.shadowColor = other.shadowColor;
        this.shadowRadius = other.shadowRadius;
        this.shadowDx = other.shadowDx;
        this.shadowDy = other.shadowDy;
        this.gravity = other.gravity;
        this.typeface = other.typeface;
        // Only the array reference is copied, so both objects share one scaleFactors array and a
        // change to an element shows in both. The typeface reference is shared in the same way.
        this.scaleFactors = other.scaleFactors;
        this.maxLines = other.maxLines;
        this.ellipsizeMode = other.ellipsizeMode;
        this.blockMargin = other.blockMargin;
        this.strokeWidth = other.strokeWidth;
    }
}
