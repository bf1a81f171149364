/*
 * Keeps a playback position that advances with SystemClock.elapsedRealtime while started. The
 * position is accumulatedMs plus the time since startedAtMs, scaled by the current
 * PlaybackParameters. resetPosition and setSource rebase that sum so later reads continue from it,
 * and a second start call keeps the first start time.
 */
package unnamed;

import android.os.SystemClock;

public final class PlaybackClock implements TimedSource {
    public long accumulatedMs;
    public final TimeSource timeSource;
    public boolean started;
    public long startedAtMs;
    public PlaybackParameters playbackParams = PlaybackParameters.DEFAULT;

    public PlaybackClock(TimeSource timeSource) {
        this.timeSource = timeSource;
    }

    @Override // unnamed.TimedSource
    public final long getTimestamp() {
        long position = this.accumulatedMs;
        if (this.started) {
            long elapsed = SystemClock.elapsedRealtime() - this.startedAtMs;
            PlaybackParameters params = this.playbackParams;
            // At speed 1 the elapsed milliseconds go through BinarySearch.msToUs; at any other
            // speed they are multiplied by speedMillis instead.
            position += params.speed == 1.0f ? BinarySearch.msToUs(elapsed) : elapsed * params.speedMillis;
        }
        return position;
    }

    public final void resetPosition(long timeUs) {
        this.accumulatedMs = timeUs;
        if (this.started) {
            this.startedAtMs = SystemClock.elapsedRealtime();
        }
    }

    @Override // unnamed.TimedSource
    public final PlaybackParameters getSource() {
        return this.playbackParams;
    }

    @Override // unnamed.TimedSource
    public final void setSource(PlaybackParameters playbackParameters) {
        if (this.started) {
            // Folds the time so far into accumulatedMs under the old parameters before switching,
            // so the new speed applies only from this moment on.
            resetPosition(getTimestamp());
        }
        this.playbackParams = playbackParameters;
    }

    public final void start() {
        if (this.started) {
            return;
        }
        this.startedAtMs = SystemClock.elapsedRealtime();
        this.started = true;
    }
}
