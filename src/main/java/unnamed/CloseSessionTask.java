/*
 * A Runnable that closes one channel's session on its owner. The call sits between the
 * network-monitoring instrumentation's pre-run and post-run hooks.
 */
package unnamed;

import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

public final class CloseSessionTask implements Runnable {
  public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

  final ChannelListenerStub2 owner;
  final long channelId;

  public CloseSessionTask(ChannelListenerStub2 owner, long channelId) {
    this.owner = owner;
    this.channelId = channelId;
  }

  @Override
  public void run() {
    NBSRunnableInstrumentation.preRunMethod(this);

    // The channel id is fixed at construction, so each task closes exactly one session.
    this.owner.closeSession(this.channelId);

    NBSRunnableInstrumentation.sufRunMethod(this);
  }
}
