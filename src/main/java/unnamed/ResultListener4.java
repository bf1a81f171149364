package unnamed;

/**
 * The offline multilingual translation engine's listener binder (used by AsrServiceConnector,
 * VoiceServiceConnectRunnable and MultilingualTranslationListenerStub, which hands each event on to
 * listener).
 */
public final class ResultListener4 extends MultilingualTranslationListenerStub {
    public TranslationListener listener;
}
