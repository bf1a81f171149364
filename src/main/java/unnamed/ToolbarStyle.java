package unnamed;

/**
 * Type that ToolbarAdapter names (as a field, parameter or cast); no member of it is called.
 */
public interface ToolbarStyle {
}
