package unnamed;

import com.hihonor.aipluginengine.nlu.NluServiceConnectCallback;
import com.hihonor.intelligent.voicesdk.adapter.LogUtil;

/**
 * An engine init callback: the voice-add engine's init result (SpeechSynthesisDetectionWrapper overrides
 * onSuccess / onError). Used as an AI plugin engine NLU connection callback, it only logs the engine's connect
 * result and its going away.
 */
public class InitCallback implements NluServiceConnectCallback {
    public void onSuccess() {
    }

    public void onError(int code, String message) {
    }

    @Override
    public void onServiceConnect(int code, String message) {
        LogUtil.info("CCNluClientAdapter", "aiplugin nlu analyzer connect: " + code + " " + message);
    }

    @Override
    public void onServiceDisconnected() {
        LogUtil.info("CCNluClientAdapter", "aiplugin nlu analyzer disconnected");
    }
}
