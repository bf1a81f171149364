/*
 * When run, builds a form error from a ConsentFormException made with 1 and "No
 * consentInformation." and hands it to the callback.
 */
package unnamed;

public final class ConsentInfoFailureRunnable implements Runnable {
    public final ResultCallback3 callback;

    public ConsentInfoFailureRunnable(ResultCallback3 resultCallback3) {
        this.callback = resultCallback3;
    }

    @Override
    public final void run() {
        StatusMessage error = new ConsentFormException(1, "No consentInformation.").toFormError();
        this.callback.onResult(error);
    }
}
