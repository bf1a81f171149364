/*
 * Abstract base whose one method lets subclasses report a failure as a Throwable.
 */
package unnamed;

public abstract class AbstractFailureSource {
    public abstract Throwable tryInternalFastPathGetFailure();
}
