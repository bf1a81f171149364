/*
 * Holds failures reported one by one by a caller. The first one opens a 100 ms window measured
 * with elapsedRealtime. Failures reported inside that window are not kept. The first report at or
 * after the deadline throws the first failure and clears the state. Both mode values run the same
 * logic.
 */
package unnamed;

import android.os.SystemClock;

public final class RetryErrorHolder {
	public Exception firstError;
	public long deadline;
	public final int mode;

	public RetryErrorHolder(int mode) {
		this.mode = mode;
	}

	public final void clearError() {
		// Both branches clear the error, so mode has no effect here.
		switch (this.mode) {
			case 0:
				firstError = null;
				return;
			default:
				firstError = null;
				return;
		}
	}

	// Keeps the first error and rethrows it once 100 ms have passed since it was recorded.
	public final void recordError(Exception exception) {
		switch (this.mode) {
			case 0:
				long elapsedRealtime = SystemClock.elapsedRealtime();
				if (firstError == null) {
					firstError = exception;
					deadline = elapsedRealtime + 100L;
				}
				// Only the failure that crosses the deadline is attached as suppressed. For
				// example, the first failure at t=0, a second at t=50 (dropped) and a third at
				// t=120 give the first failure thrown with only the third suppressed.
				if (elapsedRealtime >= deadline) {
					if (firstError != exception) {
						firstError.addSuppressed(exception);
					}
					Exception exc = firstError;
					// Clearing before the throw lets the next failure open a fresh window.
					clearError();
					throw sneakyThrow(exc);
				}
				return;
			default:
				long elapsedRealtime2 = SystemClock.elapsedRealtime();
				if (firstError == null) {
					firstError = exception;
					deadline = elapsedRealtime2 + 100L;
				}
				if (elapsedRealtime2 >= deadline) {
					if (firstError != exception) {
						firstError.addSuppressed(exception);
					}
					Exception exc2 = this.firstError;
					clearError();
					throw sneakyThrow(exc2);
				}
		}

	}

	// Throws a checked exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
