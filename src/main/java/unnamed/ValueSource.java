/*
 * Supplies a value on each call to get(); nothing more is required.
 */
package unnamed;

public interface ValueSource {
    Object get();
}
