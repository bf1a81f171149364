/*
 * Binder base for the remote voice service. asInterface turns an IBinder into a
 * RemoteVoiceService: null yields null. A local interface registered under the service descriptor
 * is returned as is. Any other binder is wrapped in a VoiceServiceBinderProxy.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * 语音服务的 Binder 基类。
 *
 */
public abstract class VoiceServiceCodes extends Binder implements RemoteVoiceService {
    public static final int DEFAULT_ID = 0;

    /**
     * Cast an IBinder object into an IVoiceService interface,
     * generating a proxy if needed.
     */
    public static RemoteVoiceService asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface(
                "com.hihonor.voicekit.voiceservice.remote.IVoiceService");
        // The instanceof test also keeps a local interface of another type from being returned.
        if (queryLocalInterface != null && (queryLocalInterface instanceof RemoteVoiceService)) {
            return (RemoteVoiceService) queryLocalInterface;
        }
        // The proxy reaches the remote side only through the binder stored in its field.
        VoiceServiceBinderProxy voiceServiceBinderProxy = new VoiceServiceBinderProxy();
        voiceServiceBinderProxy.binder = iBinder;
        return voiceServiceBinderProxy;
    }
}
