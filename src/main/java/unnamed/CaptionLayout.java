package unnamed;

import android.text.Layout;
import android.text.SpannableStringBuilder;

import com.google.android.exoplayer2.text.Cue;

public final class CaptionLayout {
    public static final SortComparator2 SHARED_HELPER = new SortComparator2(5);
    public final Cue layout;
    public final int spanIndex;

    public CaptionLayout(SpannableStringBuilder text, Layout.Alignment alignment, float line, int lineAnchor, float position, int positionAnchor, boolean colorSet, int color, int spanIndex) {
        // Without an explicit color, black is used
        if (!colorSet) {
            // -16777216 is 0xFF000000: full alpha with zero red, green and blue.
            color = -16777216;
        }
        // The fields not taken from the arguments stay unset; the line is a fraction (type 0).
        Cue.Builder builder = new Cue.Builder().setText(text).setTextAlignment(alignment).setLine(line, 0).setLineAnchor(lineAnchor).setPosition(position).setPositionAnchor(positionAnchor);
        if (colorSet) {
            builder.setWindowColor(color);
        }
        this.layout = builder.build();
        this.spanIndex = spanIndex;
    }
}
