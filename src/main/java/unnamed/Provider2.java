/*
 * Supplies a TextTransformLayer through a single getSession accessor.
 */
package unnamed;

public interface Provider2 {
    TextTransformLayer getSession();
}
