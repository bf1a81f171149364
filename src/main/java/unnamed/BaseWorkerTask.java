package unnamed;

/**
 * The base task that AbstractWorkerTask names; its callers call no member through it.
 */
public abstract class BaseWorkerTask {
}
