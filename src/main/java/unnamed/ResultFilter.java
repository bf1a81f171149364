/*
 * Single-method test that accepts or rejects one SessionImpl.
 */
package unnamed;

public interface ResultFilter {
    boolean accept(SessionImpl sessionImpl);
}
