/*
 * Shared timing and seek state for a granule-based stream reader; subclasses supply header and
 * granule parsing for two byte-buffer classes. The type chosen at construction picks the helper
 * objects and the seeker class that seek expects. seek flushes the transition listener and then
 * either resets or turns the target time into a granule, hands it to the seeker and moves state to
 * 2. reset puts state back to 0 or 1 and clears the seek target and time. Both conversions divide
 * or scale by sampleRate, so it must be set before they run.
 */
package unnamed;

import androidx.media3.common.util.ParsableByteArray;
import com.google.android.exoplayer2.ParserException;

public abstract class FrameScheduler {
    public long seekTarget;
    public long startPosition;
    public long timeUs;
    public int state;
    public int sampleRate;
    public long duration;
    public boolean initialized;
    public boolean finished;
    public Object owner;
    public Object output;
    public Object seeker;
    public final int type;
    public final ViewTransitionListener transitionListener;
    public Object streamData;

    /**
     * Type 1 gets ViewTransitionListener(2) and an AnimationListener as stream data; every other
     * type gets ViewTransitionListener(1) and a JsonKey.
     */
    public FrameScheduler(int i) {
        this.type = i;
        if (i != 1) {
            this.transitionListener = new ViewTransitionListener(1);
            this.streamData = new JsonKey(8, null);
            return;
        }
        this.transitionListener = new ViewTransitionListener(2);
        this.streamData = new AnimationListener(8, 0);
    }

    /**
     * Granules to microseconds, e.g. 48000 granules at sampleRate 48000 give 1000000; a sampleRate
     * of 0 throws ArithmeticException.
     */
    public final long convertGranuleToTime(long j) {
        switch (this.type) {
            case 0:
                return j * 1000000L / this.sampleRate;
            default:
                return j * 1000000L / this.sampleRate;
        }
    }

    /**
     * Microseconds to granules, the inverse up to truncation, e.g. 500000 at 48000 gives 24000;
     * multiplying before dividing keeps precision.
     */
    public final long convertTimeToGranule(long j) {
        switch (this.type) {
            case 0:
                return this.sampleRate * j / 1000000L;
            default:
                return this.sampleRate * j / 1000000L;
        }
    }

    public void setTimeUs(long j) {
        switch (this.type) {
            case 0:
                this.timeUs = j;
                return;
            default:
                this.timeUs = j;
                return;
        }
    }

    public abstract long readGranules(com.google.android.exoplayer2.util.ParsableByteArray headerBuffer);

    public abstract long readGranules(ParsableByteArray parsableByteArray);

    public abstract boolean readHeaders(com.google.android.exoplayer2.util.ParsableByteArray headerBuffer, long j, AnimationListener animationListener) throws ParserException;

    public abstract boolean readHeaders(ParsableByteArray parsableByteArray, long j, JsonKey jsonKey) throws CodedIOException;

    /**
     * A full reset (true) replaces the stream data and returns state to 0 and the start position
     * to 0. A partial reset only sets state to 1. Both set the seek target to -1 and the time to
     * 0.
     */
    public void reset(boolean z) {
        switch (this.type) {
            case 0:
                if (z) {
                    this.streamData = new JsonKey(8, null);
                    this.startPosition = 0L;
                    this.state = 0;
                } else {
                    this.state = 1;
                }
                this.seekTarget = -1L;
                this.timeUs = 0L;
                return;
            default:
                if (z) {
                    this.streamData = new AnimationListener(8, 0);
                    this.startPosition = 0L;
                    this.state = 0;
                } else {
                    this.state = 1;
                }
                this.seekTarget = -1L;
                this.timeUs = 0L;
                return;
        }
    }

    /**
     * A first argument of 0 triggers a reset, which is full only while initialized is false.
     * Otherwise the seeker is moved to time j2 only when state is not 0, so the seeker must be set
     * by then.
     */
    public final void seek(long j, long j2) {
        int i = this.type;
        ViewTransitionListener viewTransitionListener = this.transitionListener;
        switch (i) {
            case 0:
                viewTransitionListener.flush();
                if (j == 0) {
                    reset(!this.initialized);
                } else if (this.state != 0) {
                    this.seekTarget = convertTimeToGranule(j2);
                    SeekableMediaReader seekableMediaReader = (SeekableMediaReader) this.seeker;
                    int i2 = ArrayUtil.value;
                    seekableMediaReader.seekTo(this.seekTarget);
                    this.state = 2;
                }
                return;
            default:
                viewTransitionListener.flush();
                if (j == 0) {
                    reset(!this.initialized);
                } else if (this.state != 0) {
                    this.seekTarget = convertTimeToGranule(j2);
                    SeekableDataSource seekableDataSource = (SeekableDataSource) this.seeker;
                    int i3 = BinarySearch.value;
                    seekableDataSource.seek(this.seekTarget);
                    this.state = 2;
                }
                return;
        }
    }
}
