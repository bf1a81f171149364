package unnamed;

/**
 * What the voice SDK's VoiceControlImpl is built from: the voice service it asks for its voice control binder (the
 * IVoiceService of the voice engine's process), and the init callback (InitCallback2: onInited, or onError with a
 * code and a message) that hears a failed setup.
 */
public final class VoiceControlCreateParams {
    public RemoteVoiceService service;
    public InitCallback2 initCallback;
}
