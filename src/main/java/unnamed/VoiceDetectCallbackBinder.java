package unnamed;

/**
 * Local binder that carries a detection callback to the voice engine with a detect call (AiTextTranslationImpl).
 * The engine's detect-listener call codes are not in the tree (see TranslationListenerStub), so it holds the
 * callback for them.
 */
public final class VoiceDetectCallbackBinder extends TranslationListenerStub {
    public final VoiceDetectCallback callback;

    public VoiceDetectCallbackBinder(VoiceDetectCallback callback) {
        this.callback = callback;
    }
}
