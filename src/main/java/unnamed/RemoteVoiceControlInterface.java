package unnamed;

import android.os.IInterface;

/**
 * The voice service's voice control interface
 * ("com.hihonor.voicekit.voiceservice.remote.voicecontrol.IVoiceControlInterface"): the binder found
 * in this process, or a VoiceControlProxy that transacts on it (VoiceControlImpl picks one).
 */
public interface RemoteVoiceControlInterface extends IInterface {
}
