package unnamed;

/**
 * Type that DerivedInterface implements; no file calls a member of its own.
 */
public interface BaseInterface {
}
