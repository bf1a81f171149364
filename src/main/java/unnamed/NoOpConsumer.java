/*
 * Consumer whose every variant only casts its argument to CallbackTarget into a local. The
 * constructor's host and int are not kept.
 */
package unnamed;

public final class NoOpConsumer implements ValueConsumer {
    public final int variant;

    public NoOpConsumer(CallbackHost host, int i, int variant) {
        this.variant = variant;
    }

    @Override
    public final void invoke(Object obj) {
        // The variant changes nothing here: null passes every cast, and any other
        // non-CallbackTarget argument throws ClassCastException.
        switch (this.variant) {
            case 0: {
                CallbackTarget target = (CallbackTarget) obj;
                break;
            }
            case 1: {
                CallbackTarget target = (CallbackTarget) obj;
                break;
            }
            case 2: {
                CallbackTarget target = (CallbackTarget) obj;
                break;
            }
            case 3: {
                CallbackTarget target = (CallbackTarget) obj;
                break;
            }
            default: {
                CallbackTarget target = (CallbackTarget) obj;
                break;
            }
        }
    }
}
