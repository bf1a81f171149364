/*
 * Interface for chainable nodes that can also hand out a DelegatingMatcher as their brain result.
 */
package unnamed;

public interface BrainResultSource2 extends ChainableNode {
    DelegatingMatcher getBrainResult();
}
