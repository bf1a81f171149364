package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import kotlinx.coroutines.CoroutineScope;

/**
 * A list row holder with its own coroutine scope (BaseCoroutineViewHolder, HistoryViewHolder): its
 * work is cancelled when the row is recycled, and a row that holds a nested list names it so that
 * the list lets go of its adapter then.
 */
public interface ScopeOwner extends CoroutineScope {
    default RecyclerView getRecyclerView() {
        return null;
    }

    default void onRecycle() {
    }
}
