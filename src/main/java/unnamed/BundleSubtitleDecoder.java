/*
 * Single-input decoder that turns a marshalled Bundle of subtitle cues into a timed output buffer.
 * Callers must take the input buffer with dequeueInputBuffer, hand it back with queueInputBuffer,
 * then call dequeueOutputBuffer. The state field enforces that order: a step called out of turn
 * returns null or fails a check. Two output buffers are created up front and handed out one per
 * decoded input.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;

import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;

public final class BundleSubtitleDecoder implements BufferDecoder {
    public final MediaCodecHelper dataHolder = new MediaCodecHelper(13);
    public final TimedBuffer inputBuffer;
    public final ArrayDeque outputBuffers;
    public boolean released;
    /**
     * 0 means the input buffer is free, 1 that it is with the caller, and 2 that it is queued for
     * decoding.
     */
    public int state;

    public BundleSubtitleDecoder() {
        this.inputBuffer = new TimedBuffer(1);
        this.outputBuffers = new ArrayDeque();
        // Only two output buffers exist; once both are taken, dequeueOutputBuffer returns null
        // even with input queued.
        for (int i = 0; i < 2; i++) {
            this.outputBuffers.addFirst(new QueueInsertTask(this, 0));
        }
        this.state = 0;
    }

    @Override
    public final void flush() {
        StateChecks.checkState(!this.released);
        // Drops any queued input; output buffers already handed out are not taken back here.
        this.inputBuffer.clear();
        this.state = 0;
    }

    @Override
    public final Object dequeueInputBuffer() {
        StateChecks.checkState(!this.released);
        int i = this.state;
        if (i == 0) {
            this.state = 1;
            return this.inputBuffer;
        }
        return null;
    }

    @Override
    public final Object dequeueOutputBuffer() {
        StateChecks.checkState(!this.released);
        if (this.state == 2 && !this.outputBuffers.isEmpty()) {
            DecodedOutputBuffer fs = (DecodedOutputBuffer) this.outputBuffers.removeFirst();
            TimedBuffer buffer = this.inputBuffer;
            if (buffer.isEndOfStream()) {
                // End-of-stream input yields an output buffer that carries flag 4 and no cues.
                fs.addFlag(4);
            } else {
                long f = buffer.timeUs;
                ByteBuffer d = buffer.data;
                d.getClass();
                byte[] bs = d.array();
                this.dataHolder.getClass();
                // The input data is a marshalled Bundle holding the cue list under key "c".
                Parcel obtain = Parcel.obtain();
                int length = bs.length;
                // The whole backing array is unmarshalled, from index 0 to its full length.
                obtain.unmarshall(bs, 0, length);
                obtain.setDataPosition(0);
                Bundle readBundle = obtain.readBundle(Bundle.class.getClassLoader());
                obtain.recycle();
                ArrayList parcelableArrayList = readBundle.getParcelableArrayList("c");
                // Throws NullPointerException when the bundle holds no "c" list.
                parcelableArrayList.getClass();
                ImmutableArrayList cd = ImageUtils2.fromBundleList(SubtitleCue.CREATOR, parcelableArrayList);
                TimedSample as = new TimedSample(f, cd);
                fs.setDelegate(buffer.timeUs, as, 0L);
            }
            // Clearing the buffer and resetting the state to 0 lets the single input buffer be
            // dequeued again.
            buffer.clear();
            this.state = 0;
            return fs;
        }
        return null;
    }

    @Override
    public final void queueInputBuffer(TimedBuffer it) {
        StateChecks.checkState(!this.released);
        StateChecks.checkState(this.state == 1);
        // Only the buffer this decoder handed out may be queued back.
        StateChecks.checkArgument(this.inputBuffer == it);
        this.state = 2;
    }

    @Override
    public final void release() {
        // Only sets the flag; every later call except release and setPositionUs then fails its
        // state check.
        this.released = true;
    }

    @Override
    public final void setPositionUs(long j) {
    }
}
