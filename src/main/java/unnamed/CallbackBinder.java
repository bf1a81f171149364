package unnamed;

import android.os.Binder;

/**
 * The binder NluAnalyzerClient hands the voice engine's NLU service with a streamed request, so the
 * service can answer on the client's StreamCallback. It is only a carrier here: the voice engine is
 * not on this device, so no answer ever comes back through it.
 */
public final class CallbackBinder extends Binder {
    public final StreamCallback callback;

    public CallbackBinder(StreamCallback callback) {
        this.callback = callback;
    }
}
