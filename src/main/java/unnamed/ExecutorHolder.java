package unnamed;

/**
 * Its members (the list differ's background-executor config over a TaskSource) stand in
 * ExecutorHolderLibraryCopies, kept out: TaskConfig is held by no file and no file calls getTask.
 * The layout pre-inflater's pool, request cache and task are ExecutorHolder3.
 */
public final class ExecutorHolder {
}
