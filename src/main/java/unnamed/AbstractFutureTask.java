package unnamed;

/**
 * Base that EmptyWrapper4 extends; no file calls a member of its own.
 */
public abstract class AbstractFutureTask {
}
