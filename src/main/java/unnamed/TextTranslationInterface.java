package unnamed;

import android.os.IInterface;

/**
 * The voice engine's TextTranslation service ("com.hihonor.voicekit.voice.remote.translation.ITextTranslation"): the binder found in this process,
 * or a TextTranslationProxy that transacts on the remote one.
 */
public interface TextTranslationInterface extends IInterface {
}
