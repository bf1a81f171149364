/*
 * Wraps a PlayerControl together with a TrackGroup. getFormat answers from the wrapper's own
 * TrackGroup, and every other PlayerControl call shown here goes to the delegate unchanged.
 * Equality and hashing combine the delegate and the track group, so two wrappers around the same
 * delegate but with different groups are unequal.
 */
package unnamed;

import androidx.media3.common.TrackGroup;
import androidx.media3.common.Format;

public final class ForwardingTrackSelection implements PlayerControl {
    public final PlayerControl delegate;
    public final TrackGroup trackGroup;

    public ForwardingTrackSelection(PlayerControl playerControl, TrackGroup mediaFormat2) {
        this.delegate = playerControl;
        this.trackGroup = mediaFormat2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ForwardingTrackSelection)) {
            return false;
        }
        ForwardingTrackSelection forwardingTrackSelection = (ForwardingTrackSelection) obj;
        // Both fields are compared with equals, not by reference, so separately built but equal
        // delegates and groups still match.
        if (!this.delegate.equals(forwardingTrackSelection.delegate) || !this.trackGroup.equals(forwardingTrackSelection.trackGroup)) {
            return false;
        }
        return true;
    }

    @Override
    public final Format getCurrentTrack() {
        return this.delegate.getCurrentTrack();
    }

    @Override
    public final TrackGroup getFormat() {
        // The only method that is not forwarded: it returns the group given to the constructor,
        // whatever the delegate holds.
        return this.trackGroup;
    }

    @Override
    public final int getSampleAt(int i) {
        return this.delegate.getSampleAt(i);
    }

    @Override
    public final int getSampleOffset(int i) {
        return this.delegate.getSampleOffset(i);
    }

    @Override
    public final Format getTrack(int i) {
        return this.delegate.getTrack(i);
    }

    @Override
    public final int hashCode() {
        // Uses the same two fields as equals, so equal wrappers hash equally. Example: a delegate
        // hash of 2 and a group hash of 1 give 2 + (1 + 527) * 31 = 2 + 16368 = 16370.
        return this.delegate.hashCode() + ((this.trackGroup.hashCode() + 527) * 31);
    }

    @Override
    public final int length() {
        return this.delegate.length();
    }

    @Override
    public final void onStart() {
        this.delegate.onStart();
    }

    @Override
    public final void onStop() {
        this.delegate.onStop();
    }

    @Override
    public final void setLooping(boolean z) {
        this.delegate.setLooping(z);
    }

    @Override
    public final void setSpeed(float f) {
        this.delegate.setSpeed(f);
    }

    @Override
    public final void start() {
        this.delegate.start();
    }

    @Override
    public final void stop() {
        this.delegate.stop();
    }
}
