package unnamed;

/**
 * Type that BinderConnection implements; written from it: no file calls a member of its own.
 */
public interface AIDLServiceConnect {
}
