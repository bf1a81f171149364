package unnamed;

/**
 * Gives a value together with its type-check descriptor.
 */
public interface ValueSource3 {
    Object getValue();

    InstanceOfExpression getDescriptor();
}
