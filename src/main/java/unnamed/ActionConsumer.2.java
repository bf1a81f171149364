package unnamed;

/**
 * Each kind only casts the argument to Target2, so a wrong type fails with ClassCastException; no
 * other effect is visible here.
 */
public final class ActionConsumer implements Consumer2 {
    public final int kind;

    /**
     * The marker argument is not stored; only the int becomes the kind.
     */
    public ActionConsumer(Marker6 marker6, int ratio) {
        this.kind = ratio;
    }

    @Override // unnamed.Consumer2
    public final void invoke(Object obj) {
        switch (kind) {
            case 0:
                ((Target2) obj).getClass();
                return;
            case 1:
                ((Target2) obj).getClass();
                return;
            case 2:
                ((Target2) obj).getClass();
                return;
            case 3:
                ((Target2) obj).getClass();
                return;
            case 4:
                ((Target2) obj).getClass();
                return;
            case 5:
                ((Target2) obj).getClass();
                return;
            default:
                ((Target2) obj).getClass();
                return;
        }
    }
}
