/*
 * Holds one SearchCallbackHub, fixed at construction and readable by anyone.
 */
package unnamed;

public final class SourceWrapper {
    public final SearchCallbackHub source;

    public SourceWrapper(SearchCallbackHub source) {
        this.source = source;
    }
}
