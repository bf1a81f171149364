package unnamed;

import android.os.Bundle;
import android.os.IInterface;

/** The brain agent's answer callback (com.hihonor.library.agent.IAgentCallback): one call per answer packet. */
public interface AgentCallback extends IInterface {
    void onCallback(Bundle bundle, String json);
}
