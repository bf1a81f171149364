/*
 * A chain node that exposes an Action3 used to handle results.
 */
package unnamed;

public interface BrainResultSource extends ChainableNode {
    Action3 getResultHandle();
}
