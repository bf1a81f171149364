package unnamed;

public final class ValueSetter implements ListenerEvent {
    public final int variant;
    public final PlaybackError error;

    public ValueSetter(EventDispatcher dispatcher, PlaybackErrorDetail error, int variant) {
        this.variant = variant;
        this.error = error;
    }

    @Override
    public final void invoke(Object obj) {
        // Variant 0 only requires a non-null argument, and every other variant stores the error on
        // the listener.
        switch (variant) {
            case 0:
                // Only checks that the listener is not null.
                ((ViewHolderEvent) obj).getClass();
                return;
            default:
                ((ErrorTrackingListener) ((ViewHolderEvent) obj)).pendingError = this.error;
                return;
        }
    }
}
