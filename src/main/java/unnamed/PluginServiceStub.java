/*
 * Turns an IBinder into a PluginService. A null binder gives null, and a local object matching the
 * fixed descriptor is returned directly. Any other binder is wrapped in a PluginServiceProxy that
 * forwards calls to it.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public abstract class PluginServiceStub extends Binder implements PluginService {
    public static final int INITIAL_VALUE;

    static {
        INITIAL_VALUE = 0;
    }

    public static PluginService asInterface(IBinder obj) {
        if (obj == null) {
            return null;
        }
        IInterface iin = obj.queryLocalInterface("com.hihonor.voicekit.IPluginService");
        if (iin != null && iin instanceof PluginService) {
            return (PluginService) iin;
        }
        PluginServiceProxy proxy = new PluginServiceProxy();
        proxy.remote = obj;
        return proxy;
    }
}
