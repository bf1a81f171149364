package unnamed;

/**
 * Type that TypefaceRunnable names (as a field, parameter or cast); no member of it is called.
 */
public interface TypefaceLoader {
}
