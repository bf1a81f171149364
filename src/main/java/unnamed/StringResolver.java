/*
 * Maps integer keys to strings, names and boolean flags for callers.
 */
package unnamed;

public interface StringResolver {
    String getString(int i);

    boolean hasFlag(int i);

    String resolveName(int i);
}
