/*
 * Decodes subtitle samples whose payload is a marshalled Parcel holding a Bundle of cues. A single
 * input buffer moves through inputState: 0 when free, 1 when handed out by dequeueInputBuffer, and
 * 2 once filled and queued. dequeueOutputBuffer turns the queued input into an output taken from a
 * two-entry pool and sets the state back to 0. Calls must therefore run in the order dequeue
 * input, queue input, dequeue output.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;

import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;

public final class BundleSubtitleDecoder2 implements TickListener {
    public boolean released;
    public final ByteCounter inputBuffer = new ByteCounter(1);
    public int inputState;
    public final ArrayDeque availableOutputBuffers = new ArrayDeque();
    public final MultiModeDelegate parcelHolder = new MultiModeDelegate(16, (Object) null);

    /**
     * Two output objects are pooled up front; dequeueOutputBuffer removes them from this deque and
     * nothing in this class adds them back.
     */
    public BundleSubtitleDecoder2() {
        for (int i = 0; i < 2; i++) {
            this.availableOutputBuffers.addFirst(new EnqueueTask(this, 0));
        }
        this.inputState = 0;
    }

    @Override // unnamed.TickListener
    public final void onTick(long timeUs) {
    }

    @Override // unnamed.TickListener
    public final Object dequeueInputBuffer() {
        AppContextStore.check(!this.released);
        // Returns null while the single input buffer is handed out or still waiting in the queue.
        if (this.inputState != 0) {
            return null;
        }
        this.inputState = 1;
        return this.inputBuffer;
    }

    @Override // unnamed.TickListener
    public final void queueInputBuffer(ByteCounter byteCounter) {
        AppContextStore.check(!this.released);
        AppContextStore.check(this.inputState == 1);
        AppContextStore.checkIdentity(this.inputBuffer == byteCounter);
        this.inputState = 2;
    }

    @Override // unnamed.TickListener
    public final Object dequeueOutputBuffer() {
        AppContextStore.check(!this.released);
        // Returns null until an input has been queued, and also once both pooled outputs have been
        // taken.
        if (this.inputState == 2 && !this.availableOutputBuffers.isEmpty()) {
            OffsetDelegatingTimeline offsetDelegatingTimeline = (OffsetDelegatingTimeline) this.availableOutputBuffers.removeFirst();
            ByteCounter byteCounter = this.inputBuffer;
            if (byteCounter.isEndOfStream()) {
                offsetDelegatingTimeline.setFlags(4);
            } else {
                long timeUs = byteCounter.timeUs;
                ByteBuffer byteBuffer = byteCounter.data;
                byteBuffer.getClass();
                byte[] array = byteBuffer.array();
                this.parcelHolder.getClass();
                // The array bytes are unmarshalled into a Parcel and rewound to position 0 so that
                // readBundle starts at the first byte. The Parcel is recycled once the Bundle has
                // been read, and the cue list is taken from key "c".
                Parcel obtain = Parcel.obtain();
                obtain.unmarshall(array, 0, array.length);
                obtain.setDataPosition(0);
                Bundle readBundle = obtain.readBundle(Bundle.class.getClassLoader());
                obtain.recycle();
                ArrayList parcelableArrayList = readBundle.getParcelableArrayList("c");
                parcelableArrayList.getClass();
                ImmutableArrayList cues = BundleListUtil.fromBundleList(SubtitleCue.FROM_BUNDLE, parcelableArrayList);
                offsetDelegatingTimeline.setDelegate(byteCounter.timeUs, new SinglePeriodTimeline3(timeUs, cues), 0L);
            }
            // Clearing the input and returning to state 0 is what lets the next dequeueInputBuffer
            // call succeed.
            byteCounter.clear();
            this.inputState = 0;
            return offsetDelegatingTimeline;
        }
        return null;
    }

    @Override // unnamed.TickListener
    public final void flush() {
        AppContextStore.check(!this.released);
        this.inputBuffer.clear();
        this.inputState = 0;
    }

    @Override // unnamed.TickListener
    public final void release() {
        this.released = true;
    }
}
