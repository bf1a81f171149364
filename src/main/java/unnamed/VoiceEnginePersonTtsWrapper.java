/*
 * Wraps another ITtsService and forwards each call to it. It checks the required arguments first
 * and throws NullPointerException before forwarding if one is null. Each RemoteException from the
 * delegate becomes an error log, so callers never receive that exception. asBinder returns null
 * rather than the delegate's binder.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import java.util.Map;

import com.hihonor.intelligent.voicesdk.adapter.LogUtil;

public final class VoiceEnginePersonTtsWrapper implements ITtsService {

    public final ITtsService delegate;

    public VoiceEnginePersonTtsWrapper(ITtsService iTtsService) {
        this.delegate = iTtsService;
    }

    @Override
    public final IBinder asBinder() {
        return null;
    }

    @Override
    public final void setParams(Map map, PersonalTtsResultListenerStub personalTtsResultListenerStub) {
        if (map != null && personalTtsResultListenerStub != null) {
            try {
                this.delegate.setParams(map, personalTtsResultListenerStub);
            } catch (RemoteException e) {
                LogUtil.error("hr6", "PERSONAL_TTS_SDK init exception:" + e.getMessage());
            }
        } else {
            throw new NullPointerException("init parameters or listener is null");
        }
    }

    @Override
    public final void startPlayback(Bundle bundle, TtsCallback ttsCallback) {
        // Only the bundle is checked here; ttsCallback may be null and is passed through as it is.
        if (bundle != null) {
            try {
                this.delegate.startPlayback(bundle, ttsCallback);
            } catch (RemoteException e) {
                LogUtil.error("hr6", "PERSONAL_TTS_SDK start synthesis exception:" + e.getMessage());
            }
        } else {
            throw new NullPointerException("synthesis bundle or listener is null");
        }
    }

    @Override
    public final void startSynthesis(Bundle bundle, TtsCallback ttsCallback) {
        // No argument checks are made here, so null values go straight to the delegate.
        try {
            this.delegate.startSynthesis(bundle, ttsCallback);
        } catch (RemoteException e) {
            LogUtil.error("hr6", "PERSONAL_TTS_SDK start synthesis exception:" + e.getMessage());
        }
    }

    @Override
    public final void stopSynthesis(String str) {
        // A null appId throws; any other value, including an empty one, is forwarded.
        if (str != null) {
            try {
                this.delegate.stopSynthesis(str);
            } catch (RemoteException e) {
                LogUtil.error("hr6", "PERSONAL_TTS_SDK stop synthesis exception:" + e.getMessage());
            }
        } else {
            throw new NullPointerException("stop synthesis appId is null");
        }
    }

    @Override
    public final void synthesize(String str, String str2, String str3, TtsCallback ttsCallback) {
        // All three strings must be non-null; the callback is not checked.
        if (str != null && str2 != null && str3 != null) {
            try {
                this.delegate.synthesize(str, str2, str3, ttsCallback);
            } catch (RemoteException e) {
                LogUtil.error("hr6", "PERSONAL_TTS_SDK start synthesis exception:" + e.getMessage());
            }
        } else {
            throw new NullPointerException("synthesis param is null");
        }
    }

    @Override
    public final void destroyEngine() {
        try {
            // Failures while destroying are logged as well, so the call returns normally unless
            // the delegate throws something other than RemoteException.
            this.delegate.destroyEngine();
        } catch (RemoteException e) {
            LogUtil.error("hr6", "PERSONAL_TTS_SDK destroy engine exception:" + e.getMessage());
        }
    }
}
