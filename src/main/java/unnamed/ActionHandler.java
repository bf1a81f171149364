package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

/**
 * Runs the target's action on the given looper's thread when a MSG_RUN message arrives; other
 * message codes are ignored.
 */
public final class ActionHandler extends Handler {

    private static final int MSG_RUN = 1;

    final ActionTarget target;

    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

    public ActionHandler(ActionTarget target, Looper looper) {
        super(looper);
        this.target = target;
    }

    @Override
    public void handleMessage(Message message) {
        // The pre and post instrumentation calls bracket every message, including ignored ones, so
        // they must stay paired.
        NBSRunnableInstrumentation.preRunMethod(this);
        if (message.what == MSG_RUN) {
            this.target.performAction();
        }

        NBSRunnableInstrumentation.sufRunMethod(this);
    }

}
