package unnamed;

/**
 * The voice service client's init callback, as VoiceControlImpl holds it in VoiceControlCreateParams: it hears why
 * the voice control could not be set up (an error code and a message). Written from its callers.
 */
public interface VoiceInitCallback {
    void onError(int errorCode, String errorMessage);
}
