/*
 * Casts each argument to ViewHolderEvent and calls getClass on it, the same for every type, so a
 * null throws NullPointerException and any other type throws ClassCastException.
 */
package unnamed;

public final class ZvCallback implements Consumer0 {
    public final int type;

    public ZvCallback(ItemBinding binding, String source, int type) {
        this.type = type;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.type) {
            case 0:
                ((ViewHolderEvent) obj).getClass();
                return;
            default:
                ((ViewHolderEvent) obj).getClass();
                return;
        }
    }
}
