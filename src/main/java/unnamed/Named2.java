package unnamed;

/**
 * Type that FieldConstructorReference, LoadPropertyReference, MethodConstructorReference name (as a field, parameter or cast); no member of it is called.
 */
public interface Named2 {
}
