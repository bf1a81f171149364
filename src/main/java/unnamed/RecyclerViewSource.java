package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Wraps a RecyclerView as a view source (the hot-search pager hands it to AutoScrollHelper,
 * which reads only the RecyclerView; nothing reads it as a ViewSource).
 */
public final class RecyclerViewSource {
    public final RecyclerView recyclerView;

    public RecyclerViewSource(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }
}
