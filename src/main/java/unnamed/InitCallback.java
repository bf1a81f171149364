package unnamed;

import com.hihonor.aipluginengine.nlu.NluServiceConnectCallback;
import com.hihonor.intelligent.voicesdk.adapter.LogUtil;

/**
 * The connection callback the NLU analyzer adapter hands to the AI plugin engine's analyzer client (a fresh one per
 * init, bound to no adapter): it logs the engine's connect result and its going away. Written from its caller.
 */
public final class InitCallback implements NluServiceConnectCallback {
    @Override
    public void onServiceConnect(int code, String message) {
        LogUtil.info("CCNluClientAdapter", "aiplugin nlu analyzer connect: " + code + " " + message);
    }

    @Override
    public void onServiceDisconnected() {
        LogUtil.info("CCNluClientAdapter", "aiplugin nlu analyzer disconnected");
    }
}
