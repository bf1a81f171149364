/*
 * Single-method contract for stopping a nested scroll of a given type.
 */
package unnamed;

public interface NestedScrollHandler {
    void stopNestedScroll(int type);
}
