/*
 * Consumer whose invoke casts its argument to Target2 and calls getClass on it, and does nothing
 * else. The constructor keeps only the int mode and ignores its other three arguments.
 */
package unnamed;

public final class AwNoOpConsumer implements Consumer2 {
    public final int mode;

    public AwNoOpConsumer(Marker6 marker6, IdGenerator idGenerator, MediaLoadContext mediaLoadContext, int i) {
        this.mode = i;
    }

    @Override
    public final void invoke(Object obj) {
        // Every mode runs the same cast, so an argument that is not a Target2 throws
        // ClassCastException and a null one throws NullPointerException.
        switch (this.mode) {
            case 0:
                ((Target2) obj).getClass();
                return;
            case 1:
                ((Target2) obj).getClass();
                return;
            default:
                ((Target2) obj).getClass();
                return;
        }
    }
}
