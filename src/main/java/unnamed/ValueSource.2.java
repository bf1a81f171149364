package unnamed;

/**
 * Gives a value together with its type-check descriptor.
 */
public interface ValueSource {
    Object getValue();

    InstanceOfExpression getDescriptor();
}
