/*
 * Concrete subclass of HolderBase that adds no members of its own.
 */
package unnamed;

public final class DefaultHolder3 extends HolderBase {
}
