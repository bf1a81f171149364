/*
 * Polls an AudioTrack for its playback timestamp and turns the frame position it reports into a
 * count that keeps rising past 32-bit wraparound. updateTimestamp fills the shared AudioTimestamp
 * and updates the wrap state. getFramePosition and getTimestampMicros then read the results of the
 * last successful poll, so they are meaningful only after updateTimestamp has returned true at
 * least once.
 */
package unnamed;

import android.media.AudioTimestamp;
import android.media.AudioTrack;

public final class AudioTimestampPoller {
    /**
     * Number of times the raw frame position has been seen to go backwards; each one adds 2^32
     * frames to the unwrapped position.
     */
    public long wrapCount;
    /**
     * Raw frame position from the most recent successful poll, compared with the next one to
     * detect a wrap.
     */
    public long lastFramePosition;
    /**
     * Raw position plus wrapCount shifted left by 32 bits; it stays 0 until the first successful
     * poll.
     */
    public long unwrappedFramePosition;
    public final int mode;
    public final AudioTrack audioTrack;
    /**
     * One instance is reused by every getTimestamp call, so each poll overwrites the values of the
     * previous one.
     */
    public final AudioTimestamp timestamp;

    public AudioTimestampPoller(final AudioTrack audioTrack, final int mode) {
        super();
        this.mode = mode;
        if (mode != 1) {
            this.audioTrack = audioTrack;
            this.timestamp = new AudioTimestamp();
            return;
        }
        this.audioTrack = audioTrack;
        this.timestamp = new AudioTimestamp();
    }

    public final long getFramePosition() {
        switch (this.mode) {
            default: {
                return this.unwrappedFramePosition;
            }
            case 1: {
                return this.unwrappedFramePosition;
            }
        }
    }

    /**
     * Converts the system nanoTime of the last poll to microseconds by integer division, which
     * drops any fraction of a microsecond.
     */
    public final long getTimestampMicros() {
        final int mode = this.mode;
        final AudioTimestamp timestamp = this.timestamp;
        switch (mode) {
            default: {
                return timestamp.nanoTime / 1000L;
            }
            case 1: {
                return timestamp.nanoTime / 1000L;
            }
        }
    }

    public final boolean updateTimestamp() {
        final int mode = this.mode;
        final AudioTimestamp timestamp = this.timestamp;
        final AudioTrack audioTrack = this.audioTrack;
        // A frame position lower than the last one means the counter wrapped around.
        switch (mode) {
            default: {
                // When getTimestamp returns false, no field is touched and the previous position
                // and time stay readable.
                final boolean timestamp2 = audioTrack.getTimestamp(timestamp);
                if (timestamp2) {
                    final long framePosition = timestamp.framePosition;
                    if (this.lastFramePosition > framePosition) {
                        ++this.wrapCount;
                    }
                    this.lastFramePosition = framePosition;
                    // Example: last position 4294967290 and new position 5 raise wrapCount to 1,
                    // giving 5 + 4294967296 = 4294967301.
                    this.unwrappedFramePosition = framePosition + (this.wrapCount << 32);
                }
                return timestamp2;
            }
            case 1: {
                final boolean timestamp3 = audioTrack.getTimestamp(timestamp);
                if (timestamp3) {
                    final long framePosition2 = timestamp.framePosition;
                    if (this.lastFramePosition > framePosition2) {
                        ++this.wrapCount;
                    }
                    this.lastFramePosition = framePosition2;
                    this.unwrappedFramePosition = framePosition2 + (this.wrapCount << 32);
                }
                return timestamp3;
            }
        }
    }
}
