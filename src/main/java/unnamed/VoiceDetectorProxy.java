/*
 * Forwards detector calls to a wrapped DetectorEngine, checking required arguments first. A
 * missing argument throws NullPointerException before the call reaches the engine. A
 * RemoteException from the engine is logged and the method returns normally, so callers cannot
 * tell a failed remote call from a successful one.
 */
package unnamed;

import com.hihonor.intelligent.voicesdk.adapter.LogUtil;

import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import java.util.Map;

/**
 * 语音检测引擎代理类
 *
 */
public final class VoiceDetectorProxy implements DetectorEngine {

    /**
     * 被代理的引擎
     */
    public final DetectorEngine remote;

    /**
     * 构造函数
     *
     * @param remote 被代理的引擎
     */
    public VoiceDetectorProxy(DetectorEngine remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        // Returns null, so this proxy does not expose a binder of its own.
        return null;
    }

    @Override
    public void feedSamples(String detectorId, float[] samples, DetectorListenerStub callback) {
        // Only the detector id and the samples are checked; the callback is passed on as given,
        // even when null.
        if (detectorId == null || samples == null) {
            throw new NullPointerException("detector param is null");
        }
        try {
            remote.feedSamples(detectorId, samples, callback);
        } catch (RemoteException e) {
            LogUtil.error("nx9", "VOICE_ADD_SDK start detector exception:" + e.getMessage());
        }
    }

    @Override
    public void destroyEngine() {
        try {
            // A failed destroy is only logged, and the wrapped engine reference stays set.
            remote.destroyEngine();
        } catch (RemoteException e) {
            LogUtil.error("nx9", "VOICE_ADD_SDK destroy engine exception:" + e.getMessage());
        }
    }

    @Override
    public void applyConfig(Map parameters, ResultListenerStub resultListenerStub) {
        if (parameters == null || resultListenerStub == null) {
            throw new NullPointerException("init parameters or listener is null");
        }
        try {
            remote.applyConfig(parameters, resultListenerStub);
        } catch (RemoteException e) {
            LogUtil.error("nx9", "VOICE_ADD_SDK init exception:" + e.getMessage());
        }
    }

    @Override
    public void stopDetector(String detectorId) {
        if (detectorId == null) {
            throw new NullPointerException("stop detector appId is null");
        }
        try {
            remote.stopDetector(detectorId);
        } catch (RemoteException e) {
            LogUtil.error("nx9", "VOICE_ADD_SDK stop detector exception:" + e.getMessage());
        }
    }

    @Override
    public void runWithOptions(Bundle options, DetectorListenerStub callback) {
        // Unlike the other forwarding methods, this one passes options and callback through with
        // no null check.
        try {
            remote.runWithOptions(options, callback);
        } catch (RemoteException e) {
            LogUtil.error("nx9", "VOICE_ADD_SDK start detector exception:" + e.getMessage());
        }
    }
}
