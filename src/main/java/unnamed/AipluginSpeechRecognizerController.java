package unnamed;

import java.util.Map;

/**
 * The AI plugin engine's speech recognizer client (the speech recognizer adapter's plugin side), used by its
 * callers as SpeechRecognizerController is for the voice engine: the engine service binds the plugin engine's ASR
 * sub-service, and the connection callback (RemoteServiceConnection kind 0) installs the recognizer proxy and the
 * listener binder (state) once bound.
 */
public final class AipluginSpeechRecognizerController {
    public SpeechRecognizerProxy recognizer;
    public AsrEngineService engineService;
    public RemoteServiceConnection connectionCallback;
    public AipluginRecognizerState state;
    public AipluginSpeechListener listener;
    public Map params;

    /** Releases the recognizer, then the engine binding; a later init reports the engine dead (1007). */
    public final void destroy() {
        AipluginLog.info("SpeechRecognizerImpl", "destroy called");
        if (this.recognizer != null) {
            this.recognizer.destroy();
            this.recognizer = null;
        }
        if (this.engineService != null) {
            this.engineService.unbind();
            this.engineService = null;
        }
        this.connectionCallback = null;
        if (this.state != null) {
            this.state.listener = null;
            this.state = null;
        }
        this.listener = null;
    }
}
