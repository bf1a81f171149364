/*
 * Passes a loaded result to a callback on a Handler's thread. A zero result code posts the
 * typeface, and any other code posts that code as an error.
 */
package unnamed;

import android.os.Handler;

public final class DispatchingResultPoster
{
	public final ResultCallback callback;
	public final Handler        handler;

	public DispatchingResultPoster(final DefaultResultCallback callback, final Handler handler) {
		this.callback = callback;
		this.handler  = handler;
	}

	public final void dispatchResult(final LoadedContent loadedContent) {
		// resId acts as the result code, so a value of 7, for example, is posted as error 7 with
		// no typeface.
		final int     messageId     = loadedContent.resId;
		final Handler handler       = this.handler;
		final ResultCallback callback = this.callback;

		// A code of 0 means success; anything else is reported as an error.
		if (messageId == 0) {
			// Posting to the handler runs the callback on the handler's thread, not on the
			// caller's thread.
			handler.post(
					new TypefaceCallbackRunnable(
							this,
							callback,
							loadedContent.typeface
					)
			);
		} else {
			handler.post(
					new ErrorDispatchRunnable(
							this,
							callback,
							messageId
					)
			);
		}
    }
}
