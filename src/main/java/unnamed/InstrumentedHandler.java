/*
 * Receives messages on a given looper and acts only on code 0: it checks the message payload, then
 * removes a null entry from the shared registry under the registry's class lock. The work is
 * bracketed by the agent's pre-run and post-run instrumentation calls.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

public final class InstrumentedHandler extends Handler {

    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

    public InstrumentedHandler(Looper looper) {
        super(looper);
    }

    @Override
    public void handleMessage(Message msg) {
        NBSRunnableInstrumentation.preRunMethod(this);
        // Nonzero codes still need the post-run call before returning.
        if (msg.what != 0) {
            NBSRunnableInstrumentation.sufRunMethod(this);
            return;
        }
        MessageFormatKt.verify(msg.obj);
        boolean removed;
        try {
            synchronized (MessageRegistry.class) {
                removed = MessageRegistry.entries.remove(null);
            }
        } catch (Throwable e) {
            // Closing the instrumentation before rethrowing keeps it paired even when the registry
            // update fails.
            NBSRunnableInstrumentation.sufRunMethod(this);
            throw e;
        }
        if (removed) {
            throw null;
        }
        NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
