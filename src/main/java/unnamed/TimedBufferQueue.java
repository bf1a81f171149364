/*
 * Pools input sample buffers and output buffers for a decoder that releases samples by time. A
 * caller takes a free sample with peek, fills it and returns it with push. acquire then takes
 * queued samples whose time is at or before the last onTick time and has the subclass decode each
 * one. It returns an output buffer once the subclass reports output ready or a sample marks end of
 * stream. Ten sample buffers and two output buffers are created up front. flush returns queued and
 * checked-out samples to the free pool and resets time and sequence, leaving output buffers alone.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.PriorityQueue;

public abstract class TimedBufferQueue implements TickListener {
    public SampleBuffer activeSample;
    public long currentTimeUs;
    /**
     * Incremented once per queued sample in push order, and reset to zero by flush.
     */
    public long sequenceCounter;
    public final ArrayDeque<SampleBuffer> freeBuffers = new ArrayDeque<>();
    public final ArrayDeque<OutputBuffer> outputBuffers = new ArrayDeque<>();
    public final PriorityQueue<SampleBuffer> pendingQueue = new PriorityQueue<>();

    public abstract TimelineItems createOutputFormat();

    public abstract void decodeSample(SampleBuffer sampleBuffer);

    public abstract boolean isOutputReady();

    public TimedBufferQueue() {
        for (int i = 0; i < 10; i++) {
            this.freeBuffers.add(new SampleBuffer(1));
        }
        for (int i2 = 0; i2 < 2; i2++) {
            // Each output buffer gets its own release callback built from this queue and the
            // constant 13.
            DisplayCallback releaseCallback = new DisplayCallback(this, 13);
            OutputBufferImpl outputBuffer = new OutputBufferImpl(0);
            outputBuffer.releaseCallback = releaseCallback;
            this.outputBuffers.add(outputBuffer);
        }
    }

    @Override // unnamed.TickListener
    public void flush() {
        this.sequenceCounter = 0L;
        this.currentTimeUs = 0L;
        while (!this.pendingQueue.isEmpty()) {
            SampleBuffer sampleBuffer = this.pendingQueue.poll();
            sampleBuffer.clear();
            this.freeBuffers.add(sampleBuffer);
        }
        SampleBuffer sampleBuffer = this.activeSample;
        if (sampleBuffer != null) {
            sampleBuffer.clear();
            this.freeBuffers.add(sampleBuffer);
            this.activeSample = null;
        }
    }

    @Override // unnamed.TickListener
    public final void onTick(long presentationTimeUs) {
        this.currentTimeUs = presentationTimeUs;
    }

    @Override // unnamed.TickListener
    public final Object peek() {
        // Only one sample may be checked out at a time: calling peek again before push fails with
        // IllegalStateException.
        com.google.common.base.Preconditions.checkState(this.activeSample == null);
        // With all ten samples queued or checked out, null is returned and nothing changes.
        if (this.freeBuffers.isEmpty()) {
            return null;
        }
        SampleBuffer sampleBufferPollFirst = this.freeBuffers.pollFirst();
        this.activeSample = sampleBufferPollFirst;
        return sampleBufferPollFirst;
    }

    @Override // unnamed.TickListener
    public final void push(ByteCounter inBuffer) {
        // push accepts only the exact buffer handed out by the last peek; any other buffer fails
        // with IllegalArgumentException.
        com.google.common.base.Preconditions.checkArgument(inBuffer == this.activeSample);
        SampleBuffer sampleBuffer = (SampleBuffer) inBuffer;
        // Decode-only samples go straight back to the free pool without taking a sequence number.
        if (sampleBuffer.isDecodeOnly()) {
            sampleBuffer.clear();
            this.freeBuffers.add(sampleBuffer);
        } else {
            sampleBuffer.sequenceNumber = this.sequenceCounter;
            this.sequenceCounter++;
            this.pendingQueue.add(sampleBuffer);
        }
        this.activeSample = null;
    }

    @Override // unnamed.TickListener
    public OutputBuffer acquire() {
        // Checked before any sample is polled, so a free output buffer is always available inside
        // the loop and no sample is consumed when none is free.
        if (this.outputBuffers.isEmpty()) {
            return null;
        }
        // Example: with currentTimeUs 1000 and queued samples at 900 and 1100, only the 900 sample
        // is processed now, and the 1100 one waits for a later tick.
        while (!this.pendingQueue.isEmpty() && this.pendingQueue.peek().timeUs <= this.currentTimeUs) {
            SampleBuffer sampleBuffer = this.pendingQueue.poll();
            if (sampleBuffer.isEndOfStream()) {
                OutputBuffer outputBufferPollFirst = this.outputBuffers.pollFirst();
                // The end-of-stream output carries flag 4 and no decoded content, and the sample
                // is recycled before returning.
                outputBufferPollFirst.setFlags(4);
                sampleBuffer.clear();
                this.freeBuffers.add(sampleBuffer);
                return outputBufferPollFirst;
            }
            decodeSample(sampleBuffer);
            if (isOutputReady()) {
                TimelineItems timelineItemsCreateOutputFormat = createOutputFormat();
                OutputBuffer outputBufferPollFirst2 = this.outputBuffers.pollFirst();
                // The output takes the sample's time and the subclass's output format;
                // Long.MAX_VALUE is passed through as the third argument.
                outputBufferPollFirst2.populate(sampleBuffer.timeUs, timelineItemsCreateOutputFormat, Long.MAX_VALUE);
                sampleBuffer.clear();
                this.freeBuffers.add(sampleBuffer);
                return outputBufferPollFirst2;
            }
            // A sample that produced no output is recycled, and the loop moves on to the next due
            // sample.
            sampleBuffer.clear();
            this.freeBuffers.add(sampleBuffer);
        }
        return null;
    }

    @Override // unnamed.TickListener
    public void release() {
    }
}
