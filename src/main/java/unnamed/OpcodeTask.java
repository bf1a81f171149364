/*
 * Runs one of three actions on a ReleaseTarget, chosen by the opcode fixed at construction.
 */
package unnamed;

import okhttp3.internal.concurrent.TaskQueue;

public final class OpcodeTask implements Runnable {
    public final int opcode;

    public final ReleaseTarget target;

    public OpcodeTask(ReleaseTarget target, int opcode) {
        this.opcode = opcode;
        this.target = target;
    }

    @Override
    public final void run() {
        int op = this.opcode;
        ReleaseTarget r = this.target;
        // Opcode 0 calls onFinish. Opcode 1 re-enqueues the target on its own queue unless it is
        // cancelled. Any other value, such as 2 or -1, only sets finished to true.
        switch (op) {
            case 0:
                r.onFinish();
                break;
            case 1:
                if (!r.cancelled) {
                    TaskQueue q = r.queue;
                    q.enqueue(r);
                    break;
                }
                break;
            default:
                r.finished = true;
                break;
        }
    }
}
