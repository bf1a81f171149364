/*
 * Runnable that sends its callback a ConsentFormException with code 3, converted through
 * toFormError, reporting that the privacy options form is still loading.
 */
package unnamed;

public final class PrivacyFormErrorNotifier implements Runnable {
    public final ResultCallback3 callback;

    public PrivacyFormErrorNotifier(ResultCallback3 resultCallback3) {
        this.callback = resultCallback3;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.callback.onResult(new ConsentFormException(3, "Privacy options form is being loading. Please try again later.").toFormError());
    }
}
