/*
 * Adapts a Runnable to a ScheduledTask built with the given delay. run calls the wrapped block,
 * and toString appends the block to the base text.
 */
package unnamed;

public final class DelayedRunnable extends ScheduledTask {

    private final Runnable block;

    public DelayedRunnable(long delay, Runnable runnable) {
        super(delay);
        this.block = runnable;
    }

    @Override
    public void run() {
        this.block.run();
    }

    @Override
    public String toString() {
        return super.toString() + this.block;
    }
}
