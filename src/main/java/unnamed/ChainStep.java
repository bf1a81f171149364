package unnamed;

/**
 * Type that ProcessorChain names (as a field, parameter or cast); no member of it is called.
 */
public interface ChainStep {
}
