/*
 * A marker interface that adds no members to ChainableNode.
 */
package unnamed;

public interface ExtendedTask extends ChainableNode {
}
