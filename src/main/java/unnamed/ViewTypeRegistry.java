/*
 * Declares dispose plus two int mappings, toLogical and toVisual.
 */
package unnamed;

public interface ViewTypeRegistry {
    void dispose();

    int toLogical(int i);

    int toVisual(int i);
}
