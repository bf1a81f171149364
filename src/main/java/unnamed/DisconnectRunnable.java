/*
 * Runnable that disconnects a BrainAgentClient and then tells the client's callback, when one is
 * set, that it disconnected. The body runs between the NBS instrumentation pre-run and post-run
 * hooks, and toString names the task "disconnect".
 */
package unnamed;

import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

public final class DisconnectRunnable implements Runnable {
	
	public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
	final BrainAgentClient agent;
	public DisconnectRunnable(BrainAgentClient agent) {
		this.agent = agent;
	}

	@Override
	public void run() {
		NBSRunnableInstrumentation.preRunMethod(this);
		AppLog.logInfo("BrainAgentClient", "run");
		agent.disconnect();
		if(agent.callback !=null) {
			agent.callback.onDisconnect();
		}
		NBSRunnableInstrumentation.sufRunMethod(this);
	}
	
	@Override
	public String toString() {
		return "disconnect";
	}
}
