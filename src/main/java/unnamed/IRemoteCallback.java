package unnamed;

import android.os.IInterface;

/**
 * The voice engine's NLU service ("com.hihonor.voicekit.ccnlu.service.INLUService") as
 * NluConnectionManager holds it: the binder found in this process, or an NluServiceProxy that
 * transacts on the remote one (NluServiceStub2.asInterface).
 */
public interface IRemoteCallback extends IInterface {
}
