/*
 * When run, reports to the listener a form error built from a ConsentFormException with code 3,
 * stating that the privacy options form is not required.
 */
package unnamed;

public final class PrivacyFormNotRequiredRunnable implements Runnable {
    public final ResultCallback3 listener;

    public PrivacyFormNotRequiredRunnable(ResultCallback3 listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        StatusMessage status = new ConsentFormException(3, "Privacy options form is not required.").toFormError();
        this.listener.onResult(status);
    }
}
