/*
 * Callback that reports an operation's outcome as either a throwable or a result.
 */
package unnamed;

public interface ResultCallback16 {
    void onFailure(Throwable e);

    void onSuccess(Object result);
}
