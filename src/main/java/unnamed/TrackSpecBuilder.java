/*
 * Parses a column spec string for an alignment and a separator count, then builds its inner
 * measurable's bounds. Those bounds are wrapped in a SpacedLayout when weight is non-zero.
 */
package unnamed;

public class TrackSpecBuilder extends Measurable {
    public final int align;
    public final int columns;
    public int count;
    public int cursor;
    public final Measurable inner;
    public int rows;
    public float weight = 0.0f;

    public TrackSpecBuilder(int columnCount, String spec, Measurable measurable) {
        // Column counts below 1 become 1.
        this.columns = columnCount < 1 ? 1 : columnCount;
        this.inner = measurable;
        boolean beforeAlignment = true;
        int alignment = 2;
        int length = spec.length();
        for (int index = 0; index < length; index++) {
            char charAt = spec.charAt(index);
            // 'l', 'c' and 'r' set alignment to 0, 2 and 1. The last letter wins, 2 is the
            // default, and other characters are skipped.
            if (charAt == 'c') {
                alignment = 2;
                beforeAlignment = false;
            } else if (charAt == 'l') {
                alignment = 0;
                beforeAlignment = false;
            } else if (charAt != 'r') {
                // count becomes the length of a run of '|' only after a letter has been seen; runs
                // before any letter are ignored. For "l||c|", count ends at 1 from the last run
                // and alignment is 2.
                if (charAt == '|') {
                    if (!beforeAlignment) {
                        this.count = 1;
                    }
                    // Consume a run of consecutive separators
                    while (true) {
                        int next = index + 1;
                        if (next >= length) {
                            index = next;
                            break;
                        }
                        if (spec.charAt(next) != '|') {
                            break;
                        }
                        if (!beforeAlignment) {
                            this.count++;
                        }
                        index = next;
                    }
                }
            } else {
                alignment = 1;
                beforeAlignment = false;
            }
        }
        this.align = alignment;
    }

    @Override
    public Bounds build(RequestArgs requestArgs) {
        Bounds bounds;
        if (this.weight == 0.0f) {
            bounds = this.inner.build(requestArgs);
        } else {
            bounds = new SpacedLayout(this.inner.build(requestArgs), this.weight, this.align);
        }
        // type is set to 12 whether or not the bounds were wrapped.
        bounds.type = 12;
        return bounds;
    }
}
