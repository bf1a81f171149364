package unnamed;

/**
 * Type that DerivedInterface implements; written from it: no file calls a member of its own.
 */
public interface BaseInterface {
}
