/*
 * Holds a voice detector wrapper and an AI engine connection. startDetector feeds samples to the
 * wrapper, which must already be set, and wraps the listener in a DetectorListenerStub. destroy
 * releases the wrapper and the engine, then clears them along with audioSource, recorder and
 * config. It leaves params, voiceAddSdk and detectorListener unchanged.
 */
package unnamed;

import java.util.Map;

public final class VoiceAddService {
    public static final int INITIAL_STATE = 0;
    public Map params;
    public DetectorEngine voiceAddSdk;
    public VoiceDetectorProxy voiceAddWrapper;
    public ResultListenerStub config;
    public AiEngineContext engine;
    public SearchResultCallback detectorListener;
    public ServiceCallbackBinder audioSource;
    public ResultCallback12 recorder;

    public final void destroy() {
        Logger.info("mx9", "VOICE_ADD_SDK destroy engine");
        VoiceDetectorProxy voiceDetectorProxy = this.voiceAddWrapper;
        if (voiceDetectorProxy != null) {
            voiceDetectorProxy.destroyEngine();
            // Each handle is nulled right after release, so a second destroy skips both calls.
            this.voiceAddWrapper = null;
        }
        AiEngineContext aiEngineContext = this.engine;
        if (aiEngineContext != null) {
            aiEngineContext.disconnect();
            this.engine = null;
        }
        this.audioSource = null;
        this.recorder = null;
        this.config = null;
    }

    public final void startDetector(String str, float[] fArr, SearchResultCallback searchResultCallback) {
        Logger.info("mx9", "VOICE_ADD_SDK start detector");
        // A null name or sample array throws before anything is stored.
        if (str == null || fArr == null) {
            throw new NullPointerException("detector param is null");
        }
        // Without a wrapper it logs and returns, leaving the previous listener in place.
        if (this.voiceAddWrapper == null) {
            Logger.warn("mx9", "VOICE_ADD_SDK voiceAddWrapper is null, return");
            return;
        }
        this.detectorListener = searchResultCallback;
        this.voiceAddWrapper.feedSamples(str, fArr, new DetectorListenerStub(this.detectorListener));
    }
}
