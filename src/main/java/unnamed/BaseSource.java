package unnamed;

/**
 * Type that CompositeSource implements; no file calls a member of its own.
 */
public interface BaseSource {
}
