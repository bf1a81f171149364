/*
 * A message callback that only reads the bridge's callback, which throws if that callback is null.
 * It returns true, so every message counts as handled.
 */
package unnamed;

import android.os.Message;

public final class HandlerCallbackImpl extends MachineState {
    public final HandlerBridge bridge;

    public HandlerCallbackImpl(HandlerBridge handlerBridge) {
        this.bridge = handlerBridge;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        HandlerBridge.getCallback(this.bridge).getClass();
        return true;
    }
}
