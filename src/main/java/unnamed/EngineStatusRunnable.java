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
    final CardClientImpl owner;

    public EngineStatusRunnable(CardClientImpl cardEngine) {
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
        // The engine's class loader and context go, so the upgraded engine's code is loaded anew.
        synchronized (CardEngineContext.sLock) {
            CardEngineContext.sClassLoader = null;
            CardEngineContext.sEngineContext = null;
        }

        CardServiceLoader.service = null;

        try {
            // Initializes again under the class lock so that the current client cannot change
            // mid-reset.
            synchronized (CardClientImpl.class) {
                if (CardClientImpl.instance != null) {
                    CardClientImpl.instance.initInternal();
                }
            }
        } catch (Throwable e) {
            NBSRunnableInstrumentation.sufRunMethod(this);
            throw e;
        }

        if (this.owner.engineStatusListener != null) {
            // The listener is called on the main looper, not on this thread.
            new Handler(Looper.getMainLooper()).post(new StatusPostRunnable(this));
        } else {
            Log.e("CardClientImpl", "mEngineStatusListener is null");
        }

        NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
