/*
 * Two ways to handle an error: discard the result or recover from it.
 */
package unnamed;

public enum ErrorPolicy {
    OnErrorDiscard,
    OnErrorRecover,
}
