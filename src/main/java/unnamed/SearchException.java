/*
 * Checked exception for search failures, carrying a message and optionally a cause.
 */
package unnamed;

public final class SearchException extends Exception {


    /**
     * This overload is chosen at compile time when the cause's static type is ChainedException.
     * Both two-argument constructors store the cause the same way.
     */
    public SearchException(String s, ChainedException chainedException) {
        super(s, chainedException);
    }

    public SearchException(String s) {
        super(s);
    }

    public SearchException(String s, Throwable throwable) {
        super(s, throwable);
    }
}
