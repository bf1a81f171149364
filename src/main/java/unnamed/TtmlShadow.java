package unnamed;

/**
 * Type that TtmlStyle names (as a field, parameter or cast); no member of it is called.
 */
public interface TtmlShadow {
}
