package unnamed;

/**
 * Type that PreferencesStore names (as a field, parameter or cast); no member of it is called.
 */
public interface ErrorCallback {
}
