/*
 * Runnable that delivers a load event to a listener on whatever thread runs it. The mode picks the
 * listener method: 0 calls g, 1 calls r and any other value calls j. Each call gets the Integer
 * index from pair.first, the KeyedValue2 from pair.second and the two captured load objects. The
 * listener is read from the owner's c holder inside run(), so a change made after construction is
 * seen.
 */
package unnamed;

import android.util.Pair;

public final class DispatchRunnable6 implements Runnable {
    public final int mode;
    public final AnimationListener owner;
    /**
     * first must be an Integer and second a KeyedValue2, because run() casts both unconditionally.
     */
    public final Pair pair;
    public final bd5 p1;
    public final MediaLoadContext p2;

    public DispatchRunnable6(AnimationListener animationListener, Pair pair, bd5 loadEventInfo, MediaLoadContext mediaLoadContext, int i) {
        this.mode = i;
        this.owner = animationListener;
        this.pair = pair;
        this.p1 = loadEventInfo;
        this.p2 = mediaLoadContext;
    }

    @Override
    public final void run() {
        int i = this.mode;
        MediaLoadContext mediaLoadContext = this.p2;
        bd5 loadEventInfo = this.p1;
        Pair pair = this.pair;
        AnimationListener animationListener = this.owner;
        switch (i) {
            case 0:
                // The listener is looked up at run time through the cz5 stored in owner.c, and
                // must be an mt1.
                vv listener = (vv) ((cz5) animationListener.c).j;
                int index = ((Integer) pair.first).intValue();
                ((mt1) listener).g(index, (KeyedValue2) pair.second, loadEventInfo, mediaLoadContext);
                break;
            case 1:
                vv listener2 = (vv) ((cz5) animationListener.c).j;
                int index2 = ((Integer) pair.first).intValue();
                ((mt1) listener2).r(index2, (KeyedValue2) pair.second, loadEventInfo, mediaLoadContext);
                break;
            default:
                vv listener3 = (vv) ((cz5) animationListener.c).j;
                int index3 = ((Integer) pair.first).intValue();
                ((mt1) listener3).j(index3, (KeyedValue2) pair.second, loadEventInfo, mediaLoadContext);
                break;
        }
    }
}
