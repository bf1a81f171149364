/*
 * Extends CancelHandlerBase with a callback that receives a Throwable.
 */
package unnamed;

public interface CancelHandler2 extends CancelHandlerBase {
    void onError(Throwable th);
}
