package unnamed;

import android.os.IInterface;

/**
 * The AI plug-in engine's NLU service ("com.hihonor.aipluginengine.nlu.service.INLUService") as
 * NluServiceManager holds it: the binder found in this process, or an AiPluginNluServiceProxy that
 * transacts on the remote one.
 */
public interface AiPluginNluServiceInterface extends IInterface {
}
