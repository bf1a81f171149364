/*
 * Defers delivery of a stored consent-form exception: on run it converts it with toFormError and
 * hands the result to the callback's onResult2.
 */
package unnamed;

public final class CallbackRunnable4 implements Runnable {

  public final ResultCallback4 callback;
  public final ConsentFormException source;

  public CallbackRunnable4(ResultCallback4 callback, ConsentFormException exception) {
    this.callback = callback;
    this.source = exception;
  }

  @Override
  public final void run() {
    callback.onResult2(source.toFormError());
  }

}
