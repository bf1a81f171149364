/*
 * Holds chain steps plus current and pending indexes, both -1 before any step, and a paused flag.
 */
package unnamed;

public final class ProcessorChain {

    public final ChainStep[] steps;

    public int currentIndex = -1;

    public int pendingIndex = -1;

    public boolean paused = false;

    public ProcessorChain(ChainStep... steps) {
        this.steps = steps;
    }
}
