package unnamed;

import android.os.IBinder;

/**
 * Holds the voice engine's remote Translation binder ("com.hihonor.voicekit.voice.remote.translation.ITranslation"); its callers write their
 * transactions on remote.
 */
public final class TranslationProxy implements TranslationInterface {
    public IBinder remote;

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }
}
