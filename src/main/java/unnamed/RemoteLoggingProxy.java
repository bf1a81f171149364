/*
 * Wraps another IPersonTtsCallback and forwards each callback to it unchanged. Before forwarding,
 * each method logs its arguments at info level under the tag "y66". A RemoteException from the
 * delegate is logged at error level under the same tag and not rethrown, so callers of this
 * wrapper never see it. asBinder returns the delegate's binder, so the wrapper presents the
 * delegate's binder identity.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

public final class RemoteLoggingProxy implements IPersonTtsCallback {
    /**
     * There is no constructor to set this, so it must be assigned before the first call; while it
     * is null every method throws NullPointerException, after logging in all but asBinder.
     */
    public IPersonTtsCallback delegate;

    @Override
    public final IBinder asBinder() {
        return this.delegate.asBinder();
    }

    @Override
    public final void onStart(Bundle bundle) {
        // Concatenation calls Bundle.toString, so the logged text shows the bundle's keys and
        // values.
        EngineLog.logInfo("y66", "stop, params: " + bundle);
        try {
            this.delegate.onStart(bundle);
        } catch (RemoteException e) {
            EngineLog.logError("y66", String.valueOf(e));
        }
    }

    @Override
    public final void onProgress(Bundle bundle) {
        EngineLog.logInfo("y66", "start, params: " + bundle);
        try {
            this.delegate.onProgress(bundle);
        } catch (RemoteException e) {
            EngineLog.logError("y66", String.valueOf(e));
        }
    }

    @Override
    public final void onComplete(Bundle bundle) {
        EngineLog.logInfo("y66", "update, params: " + bundle);
        try {
            this.delegate.onComplete(bundle);
        } catch (RemoteException e) {
            EngineLog.logError("y66", String.valueOf(e));
        }
    }

    @Override
    public final void onError(Bundle bundle) {
        EngineLog.logInfo("y66", "cancel, params: " + bundle);
        try {
            this.delegate.onError(bundle);
        } catch (RemoteException e) {
            EngineLog.logError("y66", String.valueOf(e));
        }
    }

    @Override
    public final void onStop(Bundle bundle) {
        EngineLog.logInfo("y66", "destroy, params: " + bundle);
        try {
            this.delegate.onStop(bundle);
        } catch (RemoteException e) {
            EngineLog.logError("y66", String.valueOf(e));
        }
    }

    @Override
    public final void onEvent(Bundle bundle, ResultListener4 resultListener4) {
        // The listener is logged and passed on unchanged; no wrapper is put around it.
        EngineLog.logInfo("y66", "init, params: " + bundle + "listener: " + resultListener4);
        try {
            this.delegate.onEvent(bundle, resultListener4);
        } catch (RemoteException e) {
            EngineLog.logError("y66", String.valueOf(e));
        }
    }

    @Override
    public final void onAudioData(Bundle bundle, byte[] bArr) {
        // Only the bundle is logged; the audio byte array is forwarded without being logged.
        EngineLog.logInfo("y66", "write, params: " + bundle);
        try {
            this.delegate.onAudioData(bundle, bArr);
        } catch (RemoteException e) {
            EngineLog.logError("y66", String.valueOf(e));
        }
    }
}
