package unnamed;

import android.os.IInterface;

/**
 * The voice engine's plug-in service ("com.hihonor.voicekit.IPluginService") as
 * PluginServiceStub.asInterface hands it out: the binder found in this process, or a
 * PluginServiceProxy that transacts on it.
 */
public interface PluginService extends IInterface {
}
