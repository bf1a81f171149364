/*
 * Callback interface with one method that takes a SearchResult and returns nothing.
 */
package unnamed;

public interface ResultCallback5 {
    void accept(SearchResult searchResult);
}
