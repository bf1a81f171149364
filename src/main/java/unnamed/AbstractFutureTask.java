package unnamed;

/**
 * Base that EmptyWrapper4 extends; written from it: no file calls a member of its own.
 */
public abstract class AbstractFutureTask {
}
