/*
 * Predicate over int values; matches returns whether a value is accepted.
 */
package unnamed;

public interface IntFilter {
    boolean matches(int i);
}
