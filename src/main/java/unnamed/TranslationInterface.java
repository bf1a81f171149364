package unnamed;

import android.os.IInterface;

/**
 * The voice engine's Translation service ("com.hihonor.voicekit.voice.remote.translation.ITranslation"): the binder found in this process,
 * or a TranslationProxy that transacts on the remote one.
 */
public interface TranslationInterface extends IInterface {
}
