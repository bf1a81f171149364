/*
 * Releases what a ReleaseTarget holds: each session is marked released and its closeable is
 * closed, then the holder's route is released and its references cleared.
 */
package unnamed;

public final class ReleaseRunnable implements Runnable {
    private final Callback4 callback;

    public ReleaseRunnable(Callback4 callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        ReleaseTarget releaseTarget = (ReleaseTarget) this.callback;
        for (Session2 session2 : releaseTarget.sessions) {
            session2.setReleased(true);
            Closeable3 closeable = session2.closeable;
            // Sessions without a closeable are only marked. The closeable and attachment are
            // cleared after close, so a second run skips them.
            if (closeable != null) {
                closeable.close(session2.token);
                session2.closeable = null;
                session2.attachment = null;
            }
        }
        MultiTypeHolder multiTypeHolder = releaseTarget.holder;
        Route route = (Route) multiTypeHolder.extra;
        if (route != null) {
            route.release();
            multiTypeHolder.extra = null;
        }
        // The payload is cleared even when no route was set.
        multiTypeHolder.payload = null;
    }
}
