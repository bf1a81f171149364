/*
 * Holds one shared LocalTagStore, created when the class loads.
 */
package unnamed;

public abstract class SearchRepository2 {
    public static final LocalTagStore store = new LocalTagStore();
}
