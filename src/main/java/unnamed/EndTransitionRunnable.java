/*
 * When run, ends the host container's view transition for the host's view and then completes the
 * host's effect, in that order.
 */
package unnamed;

public final class EndTransitionRunnable implements Runnable {
    final TransitionHost host;

    public EndTransitionRunnable(TransitionHost host) {
        this.host = host;
    }

    @Override // java.lang.Runnable
    public void run() {
        TransitionHost transitionHost = this.host;
        transitionHost.container.endViewTransition(transitionHost.view);
        this.host.effect.complete();
    }
}
