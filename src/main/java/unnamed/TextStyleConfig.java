package unnamed;

/**
 * Type that LayoutContext names (as a field, parameter or cast); no member of it is called.
 */
public interface TextStyleConfig {
}
