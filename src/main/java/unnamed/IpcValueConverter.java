package unnamed;

/**
 * Type that BundleValueAccessor implements; written from it: no file calls a member of its own.
 */
public interface IpcValueConverter {
}
