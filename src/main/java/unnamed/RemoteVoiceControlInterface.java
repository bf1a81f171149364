package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.hihonor.aipluginengine.voiceservice.common.Session;

/**
 * The voice service's voice control interface
 * ("com.hihonor.voicekit.voiceservice.remote.voicecontrol.IVoiceControlInterface"): the binder found
 * in this process, or a VoiceControlProxy that transacts on it (VoiceControlImpl picks one). The
 * voice control client (VoiceControlImpl2) transacts on the proxy's binder; the two calls below have
 * their own methods.
 */
public interface RemoteVoiceControlInterface extends IInterface {
    /** Sends a session's text (the client's information) to the service. */
    void sendSessionText(Session session, String text) throws RemoteException;

    /** Tells the service that the session's business has finished. */
    void handleBusinessFinished(Session session) throws RemoteException;
}
