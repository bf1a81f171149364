package unnamed;

import android.os.IInterface;

/**
 * The NLU plug-in service ("com.hihonor.voicekit.nlu.service.INLUService") as NluServiceManager
 * holds it: the binder found in this process, or a RemoteBinderHolder that transacts on it.
 */
public interface IServiceInterface extends IInterface {
}
