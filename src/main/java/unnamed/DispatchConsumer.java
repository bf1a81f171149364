/*
 * Consumer whose two constructors differ only in parameter order, recording mode 0 or 1 and
 * ignoring their other arguments. Invoke casts its argument to ViewHolderEvent, so any other type
 * throws ClassCastException.
 */
package unnamed;

public final class DispatchConsumer implements Consumer0 {
    public final int mode;

    public DispatchConsumer(EventDispatcher dispatcher, long j, int i) {
        this.mode = 0;
    }

    public DispatchConsumer(EventDispatcher dispatcher, int i, long j) {
        this.mode = 1;
    }

    @Override
    public final void invoke(Object obj) {
        ViewHolderEvent viewHolderEvent = (ViewHolderEvent) obj;
        switch (this.mode) {
            case 0:
                // Calling getClass only throws NullPointerException on a null event; both modes
                // behave the same.
                viewHolderEvent.getClass();
                return;
            default:
                viewHolderEvent.getClass();
                return;
        }
    }
}
