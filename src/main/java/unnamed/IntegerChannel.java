package unnamed;

/**
 * Type that EmitIndexLambda, FlowEmitterAdapter, TabNavigationContract name (as a field, parameter or cast); written from their uses: no member of it is called.
 */
public interface IntegerChannel {
}
