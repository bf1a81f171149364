package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Wraps a RecyclerView as a view source.
 */
public final class RecyclerViewSource implements ViewSource {
    public final RecyclerView recyclerView;

    public RecyclerViewSource(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }
}
