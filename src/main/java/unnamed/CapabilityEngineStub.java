/*
 * Converts a binder into a CapabilityEngine. Null stays null, and an object in the same process is
 * used directly. Any other binder is wrapped in a new CapabilityEngineProxy that keeps it as its
 * remote.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public abstract class CapabilityEngineStub extends Binder implements CapabilityEngine {
    public static CapabilityEngine asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface localInterface = iBinder.queryLocalInterface("com.hihonor.voiceengine.base.interfaces.ICapabilityEngine");
        if (localInterface != null && localInterface instanceof CapabilityEngine) {
            return (CapabilityEngine) localInterface;
        }
        CapabilityEngineProxy proxy = new CapabilityEngineProxy();
        proxy.remote = iBinder;
        return proxy;
    }
}
