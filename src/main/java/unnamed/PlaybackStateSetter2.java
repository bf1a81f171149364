/*
 * Moves a shared PlaybackStatsTracker to a new playback state. For states that count, it closes
 * the time spent in the previous state and resets the sampling counters. All reads and writes
 * happen while holding the tracker's monitor, so they do not interleave with other code that locks
 * the same tracker.
 */
package unnamed;

import android.os.SystemClock;

public final class PlaybackStateSetter2 {
    public final PlaybackStatsTracker tracker;

    public PlaybackStateSetter2(PlaybackStatsTracker tracker) {
        this.tracker = tracker;
    }

    public final void setPlaybackState(int playbackState) {
        PlaybackStatsTracker playbackStatsTracker = tracker;
        synchronized (playbackStatsTracker) {
            int previousState = playbackStatsTracker.playbackState;
            // A change is accepted only from state 0 or when forceChange is set, and only if the
            // new state differs; any other call does nothing.
            if ((previousState == 0 || playbackStatsTracker.forceChange) && previousState != playbackState) {
                playbackStatsTracker.playbackState = playbackState;
                // States 0, 1 and 8 are stored, but they skip the stats update and the resets
                // below.
                if (playbackState != 1 && playbackState != 0 && playbackState != 8) {
                    playbackStatsTracker.currentState = playbackStatsTracker.getStateForPlaybackState(playbackState);
                    ((RealtimeClock) playbackStatsTracker.clock).getClass();
                    // The cast to RealtimeClock fails fast if the tracker holds another clock
                    // type, while the time itself is read straight from SystemClock.
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    // The elapsed time is now minus stateStartTimeMs, cast to int, or 0 when
                    // stateCount is 0; a start of 1000 and a now of 4500 give 3500.
                    playbackStatsTracker.updateStats(playbackStatsTracker.stateCount > 0 ? (int) (elapsedRealtime - playbackStatsTracker.stateStartTimeMs) : 0, playbackStatsTracker.accumulatedTimeMs, playbackStatsTracker.currentState);
                    // Timing for the new state starts now, and the accumulated time and sample
                    // bounds restart at 0.
                    playbackStatsTracker.stateStartTimeMs = elapsedRealtime;
                    playbackStatsTracker.accumulatedTimeMs = 0L;
                    playbackStatsTracker.sampleEndMs = 0L;
                    playbackStatsTracker.sampleStartMs = 0L;
                    // The weighted sample window is emptied and its order, index and total weight
                    // are reset, so samples from the previous state do not carry into the new one.
                    WeightedSampleWindow sampleWindow = playbackStatsTracker.weightedMedianTracker;
                    sampleWindow.samples.clear();
                    sampleWindow.sortOrder = -1;
                    sampleWindow.sampleIndex = 0;
                    sampleWindow.totalWeight = 0;
                }
            }
        }
    }
}
