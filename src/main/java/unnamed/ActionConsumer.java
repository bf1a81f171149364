package unnamed;

/**
 * Every type only calls getClass on the target, which throws if it is null.
 */
public final class ActionConsumer implements Consumer2 {

    public final int type;

    public ActionConsumer(int i2, Marker6 marker, boolean z) {
        // This constructor always sets type 1 and ignores its arguments.
        this.type = 1;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.type) {
            case 0:
                ((Target2) obj).getClass();
                break;
            case 1:
                ((Target2) obj).getClass();
                break;
            default:
                ((Target2) obj).getClass();
                break;
        }
    }

    public ActionConsumer(Marker6 marker, boolean z, int i2, int i3) {
        this.type = i3;
    }
}
