package unnamed;

/**
 * Base that DefaultLayoutHolder extends; no file calls a member of its own.
 */
public abstract class TypeApproximator {
}
