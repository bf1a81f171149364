/*
 * Holds the parts of a personal TTS session as mutable fields: the engine wrapper, callbacks,
 * listeners, service manager and parameter map. onBindError reports a bind failure to the result
 * stub's listener with code 1006 and "bind error".
 */
package unnamed;

import android.os.RemoteException;

import java.util.Map;

public final class PersonalTtsManager {
    public static final int $stable = 0;

    public PersonTts personTts;

    public AiPluginPersonTtsWrapper ttsWrapper;

    public ResultCallback13 resultCallback;

    public AiPluginSynthesisListener synthesisListener;

    public AiPluginBindListener bindListener;

    public AiEngineServiceManager serviceManager;

    public PersonalTtsResultStub resultStub;

    public Map params;

    public static void onBindError(PersonalTtsManager manager) {
        try {
            if (false) {
                throw (RemoteException) null;
            }
            // With a null listener the error is dropped; a RemoteException from onError is logged,
            // not rethrown.
            ResultCallback13 listener = manager.resultStub.listener;
            if (listener != null) {
                listener.onError(1006, "bind error");
            }
        } catch (RemoteException e2) {
            EngineLog.logError("gr6", "PERSONAL_TTS_SDK personal tts service init RemoteException: " + e2.getMessage());
        }
    }
}
