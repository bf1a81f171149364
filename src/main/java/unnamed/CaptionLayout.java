package unnamed;

import android.text.Layout;
import android.text.SpannableStringBuilder;

public final class CaptionLayout {
    public static final SortComparator2 SHARED_HELPER = new SortComparator2(5);
    public final BitmapCue layout;
    public final int spanIndex;

    public CaptionLayout(SpannableStringBuilder text, Layout.Alignment alignment, float line, int lineAnchor, float position, int positionAnchor, boolean colorSet, int color, int spanIndex) {
        // Without an explicit color, black is used
        if (!colorSet) {
            // -16777216 is 0xFF000000: full alpha with zero red, green and blue.
            color = -16777216;
        }
        // Integer.MIN_VALUE and -Float.MAX_VALUE fill the fields not taken from the arguments.
        this.layout = new BitmapCue(text, alignment, null, null, line, 0, lineAnchor, position, positionAnchor, Integer.MIN_VALUE, -3.4028235E38f, -3.4028235E38f, -3.4028235E38f, colorSet, color, Integer.MIN_VALUE, 0.0f);
        this.spanIndex = spanIndex;
    }
}
