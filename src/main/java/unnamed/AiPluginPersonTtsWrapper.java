/*
 * Forwards each personal TTS call to a wrapped PersonTts delegate, which is given once at
 * construction and never replaced. Each method checks some of its arguments first, then calls the
 * delegate. A RemoteException from the delegate is logged under tag "gr6" and the method returns
 * normally, so callers learn of a failed remote call only from the log.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import com.hihonor.intelligent.voicesdk.adapter.LogUtil;

import java.util.Map;

/**
 * The AI plug-in engine's personal TTS service as the personal TTS manager calls it, the same way
 * VoiceEnginePersonTtsWrapper wraps the voice engine's: null arguments are rejected with
 * NullPointerException before the delegate is called, and a RemoteException is logged, not rethrown.
 */
public final class AiPluginPersonTtsWrapper implements PersonTts {

    /**
     * Receives every forwarded call.
     */
    public final PersonTts delegate;

    public AiPluginPersonTtsWrapper(PersonTts personTts) {
        this.delegate = personTts;
    }

    @Override
    public final IBinder asBinder() {
        // Has no binder of its own; only the delegate is called.
        return null;
    }

    @Override
    public final void setParams(Map map, PersonalTtsResultStub result) {
        // Both the parameter map and the result binder must be non-null. Otherwise the
        // NullPointerException is thrown before the delegate hears of the call.
        if (map != null && result != null) {
            try {
                this.delegate.setParams(map, result);
            } catch (RemoteException e) {
                // Swallowed after logging, so the caller cannot tell whether the parameters
                // reached the engine.
                LogUtil.error("gr6", "PERSONAL_TTS_SDK init exception:" + e.getMessage());
            }
        } else {
            throw new NullPointerException("init parameters or listener is null");
        }
    }

    @Override
    public final void startSynthesis(Bundle bundle, AiPluginSynthesisListenerAdapter listener) {
        // Has no argument check here, so a null bundle or listener is handed to the delegate as it
        // is.
        try {
            this.delegate.startSynthesis(bundle, listener);
        } catch (RemoteException e) {
            LogUtil.error("gr6", "PERSONAL_TTS_SDK start synthesis exception:" + e.getMessage());
        }
    }

    @Override
    public final void startSynthesisAsync(Bundle bundle, AiPluginSynthesisListenerAdapter listener) {
        // Only the bundle is checked; the listener is passed on even when null.
        if (bundle != null) {
            try {
                this.delegate.startSynthesisAsync(bundle, listener);
            } catch (RemoteException e) {
                LogUtil.error("gr6", "PERSONAL_TTS_SDK start synthesis exception:" + e.getMessage());
            }
        } else {
            throw new NullPointerException("synthesis bundle or listener is null");
        }
    }

    @Override
    public final void stopSynthesis(String appId) {
        // A null appId throws without reaching the delegate; any other value, including an empty
        // string, is forwarded.
        if (appId != null) {
            try {
                this.delegate.stopSynthesis(appId);
            } catch (RemoteException e) {
                LogUtil.error("gr6", "PERSONAL_TTS_SDK stop synthesis exception:" + e.getMessage());
            }
        } else {
            throw new NullPointerException("stop synthesis appId is null");
        }
    }

    @Override
    public final void synthesize(String text, String languageType, String ttsMode, AiPluginSynthesisListenerAdapter listener) {
        // All three strings must be non-null; the listener is forwarded unchecked.
        if (text != null && languageType != null && ttsMode != null) {
            try {
                this.delegate.synthesize(text, languageType, ttsMode, listener);
            } catch (RemoteException e) {
                LogUtil.error("gr6", "PERSONAL_TTS_SDK start synthesis exception:" + e.getMessage());
            }
        } else {
            throw new NullPointerException("synthesis param is null");
        }
    }

    @Override
    public final void destroyEngine() {
        // Has no arguments to check; a remote failure while destroying is only logged.
        try {
            this.delegate.destroyEngine();
        } catch (RemoteException e) {
            LogUtil.error("gr6", "PERSONAL_TTS_SDK destroy engine exception:" + e.getMessage());
        }
    }
}
