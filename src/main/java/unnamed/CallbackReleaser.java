/*
 * Tears down a TaskHost's playback outputs and its held resource. Each track output is reset and
 * detached from its session, and then the value callback's resource is released and its data
 * cleared.
 */
package unnamed;

public final class CallbackReleaser implements Runnable {
  private final ReleaseCallback callback;

  public CallbackReleaser(ReleaseCallback callback) {
    this.callback = callback;
  }

  @Override
  public void run() {
    // The callback must really be a TaskHost, or this cast throws ClassCastException.
    TaskHost app = (TaskHost) this.callback;
    for (TrackOutput trackOutput : app.trackOutputs) {
      trackOutput.reset(true);
      if (trackOutput.session != null) {
        trackOutput.session.removeListener(trackOutput.listener);
        trackOutput.session = null;
        trackOutput.format = null;
      }
    }
    LottieValueCallback value = app.valueCallback;
    if (value.resource != null) {
      ((ReleasableResource) value.resource).release();
      value.resource = null;
    }
    value.data = null;
  }
}
