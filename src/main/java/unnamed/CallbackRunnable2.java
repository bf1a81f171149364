/*
 * Runnable that delivers one of four TransferCallback events to one target, chosen by id: 0
 * paused, 1 reading started, 2 reading ended, and any other value started.
 */
package unnamed;

public final class CallbackRunnable2 implements Runnable {
    public final int id;
    public final ListenerBroadcaster args;
    public final TransferCallback target;

    public CallbackRunnable2(ListenerBroadcaster args, TransferCallback target, int id) {
        this.id = id;
        this.args = args;
        this.target = target;
    }

    /**
     * eventType and source are read from args when run executes, not when the runnable is built.
     */
    public final void run() {
        int id = this.id;
        TransferCallback target = this.target;
        ListenerBroadcaster args = this.args;
        switch (id) {
            case 0:
                target.onPaused(args.eventType, args.source);
                return;
            case 1:
                target.onReadingStarted(args.eventType, args.source);
                return;
            case 2:
                target.onReadingEnded(args.eventType, args.source);
                return;
            default:
                target.onStarted(args.eventType, args.source);
                return;
        }
    }

}
