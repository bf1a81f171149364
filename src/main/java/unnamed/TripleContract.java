package unnamed;

/**
 * Type that TripleHolder implements; no file calls a member of its own.
 */
public interface TripleContract {
}
