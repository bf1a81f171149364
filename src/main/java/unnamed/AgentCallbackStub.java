/*
 * Forwards each onCallback bundle and string to the LocalAiAnswerCallback given at construction,
 * and skips the call when that callback is null; the constructor also attaches this stub under the
 * agent-callback interface descriptor.
 */
package unnamed;

import android.os.Bundle;

public final class AgentCallbackStub extends AgentCallbackStub2 {

    public final AgentCallback callback;

    public AgentCallbackStub(LocalAiAnswerCallback localAiAnswerCallback) {
        this.callback = localAiAnswerCallback;
        attachInterface(this, "com.hihonor.library.agent.IAgentCallback");
    }

    @Override 
    public final void onCallback(Bundle bundle, String str) {
        if (this.callback != null) {
            this.callback.onCallback(bundle, str);
        }
    }
}
