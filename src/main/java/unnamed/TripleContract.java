package unnamed;

/**
 * Type that TripleHolder implements; written from it: no file calls a member of its own.
 */
public interface TripleContract {
}
