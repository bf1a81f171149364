/*
 * Interface with two operations: add a DisplayCallback, or clear.
 */
package unnamed;

public interface DisplayRegistry {
    void clear();

    void add(DisplayCallback assembleCallback);
}
