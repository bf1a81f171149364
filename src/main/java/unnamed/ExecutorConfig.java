/*
 * Mutable holder for an Executor and four boolean state flags.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorConfig {
    public Executor executor;
    public boolean enabled;
    public boolean paused;
    public boolean running;
    public boolean closed;
}
