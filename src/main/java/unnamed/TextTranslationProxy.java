package unnamed;

import android.os.IBinder;

/**
 * Holds the voice engine's remote TextTranslation binder ("com.hihonor.voicekit.voice.remote.translation.ITextTranslation"); its callers write their
 * transactions on remote.
 */
public final class TextTranslationProxy implements TextTranslationInterface {
    public IBinder remote;

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }
}
