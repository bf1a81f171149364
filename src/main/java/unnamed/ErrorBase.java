package unnamed;

/**
 * Base that ErrorCodeException2 extends; no file calls a member of its own.
 */
public abstract class ErrorBase extends Exception {
}
