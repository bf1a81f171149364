package unnamed;

/**
 * Type that CompositeSource implements; written from it: no file calls a member of its own.
 */
public interface BaseSource {
}
