/*
 * Adds nothing to AbstractFutureTask; all behavior is inherited.
 */
package unnamed;

public final class EmptyWrapper4 extends AbstractFutureTask {
}
