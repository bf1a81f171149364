/*
 * Wires a diff callback, an update callback and two dispatchers into a WorkerHandler and exposes
 * that handler's ObservableState. The constructor order matters: ControllerCallback is built from
 * this controller first, WorkerHandler then receives it with the main dispatcher, and state is
 * read from the finished WorkerHandler.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import kotlin.jvm.internal.Intrinsics;

public final class ScopeController {
    public final ItemDiffCallback diffCallback;
    public final UpdateCallback updateCallback;
    public final IoDispatcher workerDispatcher;
    public final ControllerCallback controllerCallback;
    public final WorkerHandler workerHandler;
    public final AtomicInteger counter;
    public final ObservableState state;
    public boolean inProgress;

    public ScopeController(ItemComparator scrollHost, androidx.recyclerview.widget.AdapterListUpdateCallback itemAnimator, IoDispatcher mainDispatcher, IoDispatcher workerDispatcher) {
        // Both dispatchers are null-checked before any field is set; the other two arguments are
        // not checked.
        Intrinsics.checkNotNullParameter(mainDispatcher, "mainDispatcher");
        Intrinsics.checkNotNullParameter(workerDispatcher, "workerDispatcher");
        this.diffCallback = scrollHost;
        this.updateCallback = itemAnimator;
        this.workerDispatcher = workerDispatcher;
        ControllerCallback myHandler = new ControllerCallback(this);
        this.controllerCallback = myHandler;
        // The controller does not store mainDispatcher; only WorkerHandler keeps it.
        this.workerHandler = new WorkerHandler(this, myHandler, mainDispatcher);
        this.counter = new AtomicInteger(0);
        // This is the same object as workerHandler.state, so a change made through either
        // reference shows in both.
        this.state = this.workerHandler.state;
    }
}
