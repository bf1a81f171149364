/*
 * A Task whose opcode, fixed at construction, decides how run treats its payload. Opcode 0 runs
 * the payload as a TaskRunner, 1 executes it as a TaskWorker, 2 dispatches it as a List of events,
 * and any other value dispatches it as a single EventDispatcher.
 */
package unnamed;

import com.hihonor.hianalytics.hnha.EventDispatcher;
import com.hihonor.hianalytics.hnha.TaskRunner;
import com.hihonor.hianalytics.hnha.TaskWorker;
import com.hihonor.hianalytics.threads.Task;

import java.util.List;

public final class DispatchRunnable8 implements Task {
    public final int opcode;
    public final Object payload;

    public DispatchRunnable8(Object payload, int opcode) {
        this.opcode = opcode;
        this.payload = payload;
    }

    @Override
    public final void run() {
        int opcode = this.opcode;
        Object obj = this.payload;
        // The payload must have the type that the opcode expects; otherwise the cast throws
        // ClassCastException when run is called.
        switch (opcode) {
            case 0:
                TaskRunner.runTask((TaskRunner) obj);
                break;
            case 1:
                ((TaskWorker) obj).execute();
                break;
            case 2:
                EventDispatcher.dispatchAll((List) obj);
                break;
            default:
                EventDispatcher.dispatch((EventDispatcher) obj);
                break;
        }
    }
}
