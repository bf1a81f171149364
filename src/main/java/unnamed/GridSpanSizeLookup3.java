package unnamed;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Base that FullSpanLookup, HeaderSpanSizeLookup and ModuloSpanSizeLookup extend: the grid layout manager's span size
 * lookup (they override getSpanSize, one also getSpanIndex).
 */
public abstract class GridSpanSizeLookup3 extends GridLayoutManager.SpanSizeLookup {
}
