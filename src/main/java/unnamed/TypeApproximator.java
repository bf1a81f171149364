package unnamed;

/**
 * Base that DefaultLayoutHolder extends; written from it: no file calls a member of its own.
 */
public abstract class TypeApproximator {
}
