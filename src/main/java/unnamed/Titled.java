/*
 * Contract for an item that exposes a title and a URL and can be cleared.
 */
package unnamed;

public interface Titled {
    void clear();

    String getTitle();

    String getUrl();
}
