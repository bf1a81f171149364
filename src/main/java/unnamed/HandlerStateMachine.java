/*
 * Base for a state machine that owns a started HandlerThread, named by the constructor argument.
 * Messages and states are routed through a HandlerBridge on that thread's looper.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

public abstract class HandlerStateMachine {
    public String name;
    public HandlerBridge handler;
    public HandlerThread thread;

    public HandlerStateMachine(String str) {
        HandlerThread handlerThread = new HandlerThread(str);
        this.thread = handlerThread;
        // The thread must be started before getLooper. getLooper waits for the looper and returns
        // null if the thread has died, and in that case name and handler stay null.
        handlerThread.start();
        Looper looper = this.thread.getLooper();
        if (looper != null) {
            this.name = str;
            this.handler = new HandlerBridge(looper, this, 0);
        }
    }

    public final void post(MachineState state) {
        HandlerBridge.post(this.handler, state);
    }

    public final void log(String str) {
        Log.d(this.name, str);
    }

    public final void sendMessage(Message message) {
        Handler handlerBridge = this.handler;
        if (handlerBridge != null) {
            // With a null handler the message is dropped without any error.
            handlerBridge.sendMessage(message);
        }
    }

    public final void transition(MachineState state) {
        HandlerBridge.cancel(this.handler, state);
    }

    @Override
    public final String toString() {
        // Both parts default to "(null)". If reading the state fails after the name was read, only
        // the name is shown.
        String string = "(null)";
        String strValueOf = "(null)";
        try {
            strValueOf = this.name.toString();
            string = HandlerBridge.getState(this.handler).getName().toString();
        } catch (NullPointerException | ArrayIndexOutOfBoundsException unused) {
            // log uses name as its tag, which may be null at this point.
            log("toString failed");
        }
        return "name=" + strValueOf + " state=" + string;
    }
}
