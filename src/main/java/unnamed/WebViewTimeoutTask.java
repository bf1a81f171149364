/*
 * Runs when a web view times out. It takes and clears the pending callback, then reports a code 4
 * form error to it if one was waiting.
 */
package unnamed;

public final class WebViewTimeoutTask implements Runnable {
  public final Injector host;

  public WebViewTimeoutTask(Injector consentInformation) {
    this.host = consentInformation;
  }

  @Override
  public final void run() {
    ConsentFormException formError =
        new ConsentFormException(4, "Web view timed out.");
    // Claiming the callback with getAndSet(null) means a second run finds null and reports
    // nothing.
    CallbackPair2 formLoadAndShowCallback = (CallbackPair2) host.pendingCallback.getAndSet(null);
    if (formLoadAndShowCallback != null) {
      formLoadAndShowCallback.onError(formError.toFormError());
    }
  }
}
