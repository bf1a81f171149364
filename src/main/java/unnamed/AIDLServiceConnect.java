package unnamed;

/**
 * Type that BinderConnection implements; no file calls a member of its own.
 */
public interface AIDLServiceConnect {
}
