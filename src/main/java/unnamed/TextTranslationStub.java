package unnamed;

import android.os.Binder;

/**
 * Binder base of the voice engine's text translation service
 * ("com.hihonor.voicekit.voice.remote.translation.ITextTranslation"); its callers reach the remote
 * one through TextTranslationProxy.
 */
public abstract class TextTranslationStub extends Binder implements TextTranslationInterface {
    public static final int TRANSACTION_BASE = 0;
}
