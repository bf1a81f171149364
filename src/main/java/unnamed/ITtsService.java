/*
 * A Binder interface to a remote speech engine. Its calls pass bundles, strings or a parameter map
 * and report results back through callback objects. Every method can throw RemoteException when
 * the call across processes fails.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.Map;

public interface ITtsService extends IInterface {
    void startSynthesis(Bundle bundle, TtsCallback ttsCallback) throws RemoteException;

    void destroyEngine() throws RemoteException;

    void startPlayback(Bundle bundle, TtsCallback ttsCallback) throws RemoteException;

    void synthesize(String str, String str2, String str3, TtsCallback ttsCallback) throws RemoteException;

    void setParams(Map map, PersonalTtsResultListenerStub personalTtsResultListenerStub) throws RemoteException;

    void stopSynthesis(String str) throws RemoteException;
}
