/*
 * A Consumer2 whose kind field chooses what to do with the target. For kinds 0 to 2 it only
 * dereferences the Target2. For any other kind the target is treated as a ViewState and moved by
 * delta's offsets.
 */
package unnamed;

public final class OffsetUpdater implements Consumer2 {
    public final int kind;
    public final Offsets delta;

    public OffsetUpdater(int kind, Offsets delta, OffsetOwner owner) {
        this.kind = kind;
        this.delta = delta;
    }

    @Override
    public final void invoke(Object obj) {
        int i;
        int kind = this.kind;
        Offsets delta = this.delta;
        switch (kind) {
            case 0:
                ((Target2) obj).getClass();
                break;
            case 1:
                ((Target2) obj).getClass();
                break;
            case 2:
                ((Target2) obj).getClass();
                break;
            default:
                // The target must be a ViewState here, or the cast throws. For example, x=10 and
                // y=4 with an offset of (5,-2) become (15,2).
                ViewState viewState = (ViewState) ((Target2) obj);
                i = viewState.x;
                viewState.x = i + delta.offsetX;
                viewState.y += delta.offsetY;
                break;
        }
    }
}
