/*
 * A Runnable that, when run, converts the stored ConsentFormException with toFormError and hands
 * the result to the callback's onResult2; nothing happens at construction.
 */
package unnamed;

public final class PendingCallbackTask implements Runnable {
    public final ResultCallback4 callback;
    public final ConsentFormException exception;

    public PendingCallbackTask(ResultCallback4 resultCallback4, ConsentFormException consentFormException) {
        this.callback = resultCallback4;
        this.exception = consentFormException;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.callback.onResult2(this.exception.toFormError());
    }
}
