package unnamed;

/**
 * Type that ToolbarAdapter names (as a field, parameter or cast); written from its uses: no member of it is called.
 */
public interface ToolbarStyle {
}
