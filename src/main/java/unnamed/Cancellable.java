/*
 * Contract with two operations: a cancel request and an active-state query.
 */
package unnamed;

public interface Cancellable {
    void cancel();

    boolean isActive();
}
