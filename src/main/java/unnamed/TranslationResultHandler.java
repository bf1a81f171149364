package unnamed;

import java.util.Objects;

/**
 * Local binder of the AI plugin engine's translation listener, handed to the engine when the text translation
 * session starts (RemoteServiceConnection); the AI plugin counterpart of TranslationListenerStub3. Used by its
 * callers.
 */
public final class TranslationResultHandler extends TranslationListenerStub {
    public final InitListener3 listener;

    public TranslationResultHandler(InitListener3 listener) {
        attachInterface(this, "com.hihonor.aipluginengine.voice.remote.translation.ITranslationListener");
        Objects.requireNonNull(listener);
        this.listener = listener;
    }
}
