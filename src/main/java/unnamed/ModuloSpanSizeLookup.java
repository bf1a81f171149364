/*
 * Places every grid item in one span, at index position modulo span count; position 7 with 3 spans
 * lands in span 1.
 */
package unnamed;

import androidx.recyclerview.widget.GridLayoutManager;

public final class ModuloSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public ModuloSpanSizeLookup() {
    }

    @Override
    public final int getSpanIndex(int pos, int spanCount) {
        int positionWithinAdapter = pos;
        return positionWithinAdapter % spanCount;
    }

    @Override
    public final int getSpanSize(int pos) {
        return 1;
    }
}
