/*
 * Handler on a caller-chosen Looper that turns each message whose what is 0 into a
 * FloatingCapsule.changeToNextState call on the stored capsule. That call gets arg1 as given and a
 * flag derived from arg2. Any other message code only passes through the instrumentation hooks.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

public final class CapsuleHandler extends Handler {
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
    final FloatingCapsule loseController;

    public CapsuleHandler(FloatingCapsule loseController, Looper mLooper) {
        super(mLooper);
        this.loseController = loseController;
    }

    @Override
    public void handleMessage(Message msg) {
        NBSRunnableInstrumentation.preRunMethod(this);
        if (msg.what == 0) {
            boolean enabled;
            // An arg2 of 0 yields true; any other value, such as 1, yields false.
            if (msg.arg2 == 0) {
                enabled = true;
            } else {
                enabled = false;
            }

            FloatingCapsule.changeToNextState(loseController, enabled, msg.arg1, false);
        }

        NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
