package unnamed;

/**
 * Local binder that carries a detection callback to the AI plugin engine with a detect call
 * (AiTextTranslationImpl); as VoiceDetectCallbackBinder, the engine's call codes are not in the tree.
 */
public final class AiPluginDetectCallbackBinder extends TranslationListenerStub {
    public final TextDetectCallback callback;

    public AiPluginDetectCallbackBinder(TextDetectCallback callback) {
        this.callback = callback;
    }
}
