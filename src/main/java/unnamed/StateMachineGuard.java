/*
 * Guards two kinds of state machine, chosen by kind. Kind 0 requires the ImeStatement to be bound.
 * Any other kind requires the HomeFeedListener's animation to have started; otherwise an
 * IllegalStateException is thrown.
 */
package unnamed;

import android.os.Message;

public abstract class StateMachineGuard extends MachineState {
    public final int kind;
    public final HandlerStateMachine machine;

    public StateMachineGuard(HandlerStateMachine machine, int kind) {
        this.kind = kind;
        this.machine = machine;
    }

    @Override // unnamed.MachineState
    public void checkInited() {
        // The cast follows kind, so the machine passed in must match it or a ClassCastException is
        // thrown.
        switch (this.kind) {
            case 0:
                if (!((ImeStatement) this.machine).isBound) {
                    throw new IllegalStateException("IMEStateMachine must be inited before using");
                }
                return;
            default:
                if (!((HomeFeedListener) this.machine).animStarted) {
                    throw new IllegalStateException("PullDownAnimStateMachine must be inited before using");
                }
                return;
        }
    }

    @Override // unnamed.MachineState
    public boolean handleMessage(Message message) {
        // Only kind 1 consumes a message, and only one whose what is 1111. A null message, or any
        // other kind, is reported as not handled.
        switch (this.kind) {
            case 1:
                return message != null && message.what == 1111;
            default:
                return false;
        }
    }
}
