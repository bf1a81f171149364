/*
 * Event that an ExoPlayer ListenerSet runs on a listener. Variant 0 only touches the listener, and
 * any other variant stores the error given at construction in the listener's pendingError field.
 */
package unnamed;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.util.ListenerSet;

public final class ValueSetter implements ListenerSet.Event {
    public final int variant;
    public final PlaybackException error;

    public ValueSetter(EventDispatcher dispatcher, PlaybackErrorDetail error, int variant) {
        this.variant = variant;
        this.error = error;
    }

    @Override
    public final void invoke(Object obj) {
        switch (variant) {
            case 0:
                // Only checks that the listener is not null.
                ((ViewHolderEvent) obj).getClass();
                return;
            // Any variant other than 0 lands here. The listener must be an ErrorTrackingListener,
            // or the cast throws ClassCastException.
            default:
                ((ErrorTrackingListener) ((ViewHolderEvent) obj)).pendingError = this.error;
                return;
        }
    }
}
