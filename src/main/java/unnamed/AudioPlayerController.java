/*
 * Owns a receiver built with a main-thread handler and callbacks, and unregisters it from the
 * application context only while the registered flag is set.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

public final class AudioPlayerController {
    public final Context context;
    public final NoisyAudioReceiver connectivityReceiver;
    public boolean registered;

    public AudioPlayerController(Context context, Handler mainHandler, NetworkCallbacks callbacks) {
        this.context = context.getApplicationContext();
        this.connectivityReceiver = new NoisyAudioReceiver(this, mainHandler, callbacks);
    }

    public final void unregister() {
        if (registered) {
            // Clearing the flag makes a second call a no-op.
            context.unregisterReceiver(connectivityReceiver);
            registered = false;
        }
    }

}
