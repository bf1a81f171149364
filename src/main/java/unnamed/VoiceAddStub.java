/*
 * Turns an IBinder into a DetectorEngine, using DESCRIPTOR as the key for the local-interface
 * lookup.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Binder stub that turns an IBinder into an DetectorEngine.
 */
public abstract class VoiceAddStub extends Binder implements DetectorEngine {
    private static final String DESCRIPTOR = "com.hihonor.voicekit.voiceadd.service.IVoiceAdd";
    public static final int DEFAULT_VALUE = 0;

    public static DetectorEngine asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        // A binder in the same process gives back its local DetectorEngine directly, and a null
        // binder gives null. Any other binder, including a local object of another type, is
        // wrapped in a new VoiceAddServiceProxy that keeps it as remote.
        IInterface iInterfaceQueryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
        if (iInterfaceQueryLocalInterface != null && iInterfaceQueryLocalInterface instanceof DetectorEngine) {
            return (DetectorEngine) iInterfaceQueryLocalInterface;
        }
        VoiceAddServiceProxy proxy = new VoiceAddServiceProxy();
        proxy.remote = iBinder;
        return proxy;
    }
}
