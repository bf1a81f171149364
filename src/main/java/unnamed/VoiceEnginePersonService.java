package unnamed;

import android.os.IBinder;

import java.util.Map;

/**
 * The voice engine's personal TTS client state (used by PersonServiceImpl and its bind
 * callbacks VoiceEngineBindCallback / PersonalTtsServiceConnection): the engine connector, the
 * caller's init callback and parameters, and the TTS service once the engine's binder arrives.
 */
public final class VoiceEnginePersonService {
    public ServiceConnector2 serviceConnector;
    public VoiceEngineBindListener bindCallback;
    public ResultCallback13 initCallback;
    public Map initParams;
    public ITtsService ttsService;
    public PersonalTtsResultListenerStub resultListener;
    public VoiceEnginePersonTtsWrapper personTtsWrapper;
    public SpeechCallback synthesisCallback;
    public IBinder engineBinder;

    /** The engine's service came but could not be set up: the init callback gets error 1003. */
    public static void onInitFailed(VoiceEnginePersonService service) {
        ResultCallback13 callback = service.initCallback;
        if (callback != null) {
            callback.onError(1003, "personal tts service init error");
        }
    }
}
