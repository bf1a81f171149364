/*
 * Turns BrainAgentClient connection callbacks for one session into work on a coroutine
 * ProducerScope. On connect it logs the session id and launches a ConnectCoroutine in that scope,
 * giving it the client, session id, bundle, scope and both jobs. On disconnect it closes the
 * scope's channel through LocalAiApi.safeCloseChannel with a log message naming the session and an
 * AiError carrying code HS-004. The listener keeps no state of its own beyond these captured
 * values.
 */
package unnamed;

import android.os.Bundle;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.channels.ProducerScope;

import com.hihonor.search.utils.LogUtils;

public final class LocalAiConnectionListener implements BrainCallback {
    public final BrainAgentClient client;
    public final Bundle bundle;
    public final Job stateFlowA;
    public final Job stateFlowB;
    public final String sessionId;
    public final ProducerScope<?> scope;

    public LocalAiConnectionListener(Bundle bundle, BrainAgentClient brainAgentClient, String str, Job stateFlowA, Job stateFlowB, ProducerScope<?> scope) {
        this.sessionId = str;
        this.scope = scope;
        this.client = brainAgentClient;
        this.bundle = bundle;
        this.stateFlowA = stateFlowA;
        this.stateFlowB = stateFlowB;
    }

    @Override
    public final void onConnect() {
        LogUtils.INSTANCE.i("LocalAiApi", "onConnect: " + this.sessionId);
        ProducerScope<?> scope = this.scope;
        CoroutineLauncher.launch(scope, null, null, new ConnectCoroutine(this.client, this.sessionId, this.bundle, scope, this.stateFlowA, this.stateFlowB, null), 3);
    }

    @Override
    public final void onDisconnect() {
        String message = "onDisconnect: " + this.sessionId;
        AiError error = new AiError("HS-004", "BrainAgent onDisconnect", null, null, 8);
        LocalAiApi.safeCloseChannel(this.scope, message, error);
    }
}
