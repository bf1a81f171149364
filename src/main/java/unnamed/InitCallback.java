package unnamed;

import com.hihonor.aipluginengine.nlu.NluServiceConnectCallback;
import com.hihonor.intelligent.voicesdk.adapter.LogUtil;

/**
 * An engine init callback, under one name for two callers: the voice-add engine's init result
 * (SpeechSynthesisDetectionWrapper overrides onSuccess / onError), and, used as it is, the connection callback the NLU
 * analyzer adapter hands to the AI plugin engine's analyzer client (a fresh one per init, bound to no adapter), which
 * logs the engine's connect result and its going away.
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
