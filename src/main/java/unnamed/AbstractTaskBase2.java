/*
 * Abstract subclass of AbstractWorkerTask that adds no members of its own.
 */
package unnamed;

public abstract class AbstractTaskBase2 extends AbstractWorkerTask {}
