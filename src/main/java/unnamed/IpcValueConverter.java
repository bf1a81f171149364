package unnamed;

/**
 * Type that BundleValueAccessor implements; no file calls a member of its own.
 */
public interface IpcValueConverter {
}
