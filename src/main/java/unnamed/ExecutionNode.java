/*
 * A singly linked node pairing a Runnable with the Executor meant to run it; TOMBSTONE is one
 * shared node with both null, distinct from any real entry.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutionNode {
    public static final ExecutionNode TOMBSTONE = new ExecutionNode();
    public final Runnable task;
    public final Executor executor;
    public ExecutionNode next;

    public ExecutionNode(Runnable task, Executor executor) {
        this.task = task;
        this.executor = executor;
    }

    // Used for the TOMBSTONE.
    public ExecutionNode() {
        this.task = null;
        this.executor = null;
    }
}
