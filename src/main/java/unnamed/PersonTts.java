package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.Map;

/**
 * The AI plug-in engine's personal TTS service ("com.hihonor.aipluginengine.personaltts.service.IPersonTts"):
 * the binder found in this process, or a PersonTtsProxy2 that transacts on the remote one.
 */
public interface PersonTts extends IInterface {
    void destroyEngine() throws RemoteException;

    void setParams(Map map, PersonalTtsResultStub result) throws RemoteException;

    void startSynthesis(Bundle bundle, AiPluginSynthesisListenerAdapter listener) throws RemoteException;

    void startSynthesisAsync(Bundle bundle, AiPluginSynthesisListenerAdapter listener) throws RemoteException;

    void stopSynthesis(String text) throws RemoteException;

    void synthesize(String text, String languageType, String ttsMode, AiPluginSynthesisListenerAdapter listener)
            throws RemoteException;
}
