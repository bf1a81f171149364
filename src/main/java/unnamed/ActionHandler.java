package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

/**
 * Runs the card client's engine upgrade (doUpgrade) on the given looper's thread when a MSG_RUN
 * message arrives (the engine upgrade receiver sends it 3 s after the quick engine is replaced);
 * other message codes are ignored.
 */
public final class ActionHandler extends Handler {

    private static final int MSG_RUN = 1;

    final CardClientImpl target;

    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

    public ActionHandler(CardClientImpl target, Looper looper) {
        super(looper);
        this.target = target;
    }

    @Override
    public void handleMessage(Message message) {
        // The pre and post instrumentation calls bracket every message, including ignored ones, so
        // they must stay paired.
        NBSRunnableInstrumentation.preRunMethod(this);
        if (message.what == MSG_RUN) {
            this.target.doUpgrade();
        }

        NBSRunnableInstrumentation.sufRunMethod(this);
    }

}
