package unnamed;

import android.os.Message;

/**
 * A state of a HandlerStateMachine: entered when the machine moves to it, asked to handle each
 * message while it is the current state, left when the machine moves on.
 */
public abstract class MachineState {
    /** Entry work; a state that needs an initialised machine checks it here. */
    public void checkInited() {
    }

    public void exit() {
    }

    /** True when the message was handled. */
    public boolean handleMessage(Message message) {
        return false;
    }

    public String getName() {
        return getClass().getSimpleName();
    }
}
