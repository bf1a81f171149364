package unnamed;

/**
 * The helper task an EventDispatcher makes for itself when built (on the building thread's looper).
 * The tree holds only that construction; no file runs or reads it, so it keeps just its dispatcher.
 */
public final class DispatchTask {
    public final EventDispatcher dispatcher;

    public DispatchTask(EventDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}
