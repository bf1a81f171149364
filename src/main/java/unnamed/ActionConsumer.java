package unnamed;

/**
 * Every type only calls getClass on the target, which throws if it is null.
 * Each kind only casts the argument to Target2, so a wrong type fails with ClassCastException; no
 * other effect is visible here.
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
            case 2:
                ((Target2) obj).getClass();
                break;
            case 3:
                ((Target2) obj).getClass();
                break;
            case 4:
                ((Target2) obj).getClass();
                break;
            case 5:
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

    /**
     * The marker argument is not stored; only the int becomes the kind.
     */
    public ActionConsumer(Marker6 marker6, int ratio) {
        this.type = ratio;
    }
}
