package unnamed;

import android.os.IBinder;

/**
 * The voice service ("com.hihonor.voicekit.voiceservice.remote.IVoiceService") of another process, as
 * VoiceServiceCodes.asInterface wraps its binder: calls go over binder.
 */
public final class VoiceServiceBinderProxy implements RemoteVoiceService {
    public IBinder binder;

    @Override
    public IBinder asBinder() {
        return this.binder;
    }
}
