package unnamed;

/**
 * The voice control engine as the voice SDK's VoiceControlImpl holds it: it keeps the engine under
 * this type and casts it to VoiceControlImpl2 for each call, so the interface declares nothing.
 */
public interface VoiceEngineControlInterface {
}
