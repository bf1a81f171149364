package unnamed;

import android.os.IInterface;

/**
 * The voice engine's capability service (com.hihonor.voiceengine.base.interfaces.ICapabilityEngine)
 * as a binder interface; its calls are made as transactions on CapabilityEngineProxy's binder.
 */
public interface CapabilityEngine extends IInterface {
}
