package unnamed;

/**
 * Both callbacks return a boolean result for a text change or a submit.
 */
public interface SearchTextListener {
    boolean onQueryTextChange(String str);

    boolean onQueryTextSubmit(String str);
}
