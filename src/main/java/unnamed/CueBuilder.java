/*
 * Holds a CueData built from styled text, alignment and position values, plus a page index.
 */
package unnamed;

import android.text.Layout;
import android.text.SpannableStringBuilder;

public final class CueBuilder {
    public static final SortComparator2 DEFAULT_CONVERTER = new SortComparator2(9);
    public final CueData layout;
    public final int pageIndex;

    public CueBuilder(SpannableStringBuilder spannableStringBuilder, Layout.Alignment alignment, float f, int i, float f2, int i2, boolean z, int i3, int i4) {
        // When z is false, i3 is replaced by a fixed constant, so the caller's value counts only
        // when z is true.
        if (!z) {
            i3 = -16777216;
        }
        this.layout = new CueData(spannableStringBuilder, alignment, null, null, f, 0, i, f2, i2, Integer.MIN_VALUE, -3.4028235E38f, -3.4028235E38f, -3.4028235E38f, z, i3, Integer.MIN_VALUE, 0.0f);
        this.pageIndex = i4;
    }
}
