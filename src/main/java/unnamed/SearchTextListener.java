package unnamed;

import androidx.appcompat.widget.SearchView;

/**
 * Both callbacks return a boolean result for a text change or a submit (the search view's query
 * text listener).
 */
public interface SearchTextListener extends SearchView.OnQueryTextListener {
    boolean onQueryTextChange(String str);

    boolean onQueryTextSubmit(String str);
}
