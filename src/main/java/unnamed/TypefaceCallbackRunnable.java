/*
 * Posted task that hands a loaded Typeface to the launcher held by a CallbackImpl callback, and
 * does nothing when that launcher is null.
 */
package unnamed;

import android.graphics.Typeface;

public final class TypefaceCallbackRunnable implements Runnable {
    final Callback callback;
    final Typeface typeface;
    final DispatchingResultPoster poster;

    public TypefaceCallbackRunnable(DispatchingResultPoster poster, Callback callback, Typeface typeface) {
        this.poster = poster;
        this.callback = callback;
        this.typeface = typeface;
    }

    @Override
    public void run() {
        Callback callback = this.callback;
        Typeface typeface = this.typeface;
        // The callback is cast to CallbackImpl, so running with any other Callback implementation
        // throws ClassCastException.
        CoroutineLauncher launcher = ((CallbackImpl) callback).launcher;
        if (launcher != null) {
            launcher.applyTypeface(typeface);
        }
    }
}
