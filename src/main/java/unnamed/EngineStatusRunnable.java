package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

/**
 * Clears client and engine state and then notifies the status listener on the main thread.
 */
public final class EngineStatusRunnable implements Runnable {
    public transient NBSRunnableInspect nbsHandler;
    final CardEngine owner;

    public EngineStatusRunnable(CardEngine cardEngine) {
        NBSRunnableInspect nBSRunnableInspect3 = new NBSRunnableInspect();

        this.nbsHandler = nBSRunnableInspect3;
        this.owner = cardEngine;
    }

    @Override
    public void run() {
        // The instrumentation pre- and post-calls bracket the run; the post-call also happens
        // before any rethrow.
        NBSRunnableInstrumentation.preRunMethod(this);

        // Both states are cleared under one lock, so readers never see only one of them cleared.
        synchronized (ClientState.LOCK) {
            ClientState.pendingState = null;
            ClientState.currentState = null;
        }

        EngineCache.instance = null;

        try {
            // Resets under the class lock so that the current engine cannot change mid-reset.
            synchronized (CardEngine.class) {
                if (CardEngine.current != null) {
                    CardEngine.current.reset();
                }
            }
        } catch (Throwable e) {
            NBSRunnableInstrumentation.sufRunMethod(this);
            throw e;
        }

        if (this.owner.statusListener != null) {
            // The listener is called on the main looper, not on this thread.
            new Handler(Looper.getMainLooper()).post(new StatusPostRunnable(this));
        } else {
            Log.e("CardClientImpl", "mEngineStatusListener is null");
        }

        NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
