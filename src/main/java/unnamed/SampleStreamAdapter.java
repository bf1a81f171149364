package unnamed;

import androidx.media3.common.Format;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.exoplayer.source.SampleQueue;
import androidx.media3.exoplayer.source.SampleStream;
import androidx.media3.exoplayer.FormatHolder;

/**
 * Reads samples for one track of the host's sample queues.
 */
public final class SampleStreamAdapter implements SampleStream {
    public final ExtractorHost queue;
    public final int trackIndex;

    public SampleStreamAdapter(ExtractorHost extractorHost, int i) {
        this.queue = extractorHost;
        this.trackIndex = i;
    }

    @Override // unnamed.SampleStream
    public final boolean isReady() {
        ExtractorHost extractorHost = this.queue;
        // Never ready while a reset is pending.
        return !extractorHost.isPendingReset() && extractorHost.sampleQueues[this.trackIndex].isReady(extractorHost.loadingFinished);
    }

    @Override // unnamed.SampleStream
    public final void maybeThrowError() {
        try {
            ExtractorHost extractorHost = this.queue;
            SampleQueue sampleQueue = extractorHost.sampleQueues[this.trackIndex];
            TaskStateHolder taskStateHolder = sampleQueue.currentSession;
            // A session in state 1 throws its error first. Only then is the host's load error
            // checked.
            if (taskStateHolder != null && taskStateHolder.getState() == 1) {
                ErrorCodeIOException metadata = sampleQueue.currentSession.getMetadata();
                metadata.getClass();
                throw metadata;
            }
            extractorHost.maybeThrowLoadError();
        } catch (Throwable thrown) {
            // Checked exceptions pass through unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    @Override // unnamed.SampleStream
    public final int readData(FormatHolder obj, DecoderInputBuffer decoderInputBuffer, int readFlags) {
        ExtractorHost extractorHost = this.queue;
        int i = this.trackIndex;
        boolean pendingReset = extractorHost.isPendingReset();
        int result = -3;
        if (!pendingReset) {
            extractorHost.maybeNotifyDownstreamFormat(i);
            SampleQueue sampleQueue = extractorHost.sampleQueues[i];
            boolean z = extractorHost.loadingFinished;
            sampleQueue.getClass();
            int peek = 0;
            int formatRequired;
            // Flag bit 2 forces the current format to be delivered.
            if ((readFlags & 2) != 0) {
                formatRequired = 1;
            } else {
                formatRequired = 0;
            }
            CacheConfig2 cacheConfig2 = sampleQueue.extrasHolder;
            done: {
                sampleRead: {
                    synchronized (sampleQueue) {
                        decoderInputBuffer.waitingForKeys = false;
                        int readPosition = sampleQueue.readPosition;
                        int hasNext = readPosition != sampleQueue.length ? 1 : 0;
                        // Preset so that each "break done" from a format branch returns -5.
                        result = -5;
                        if (hasNext == 0) {
                            // With no queued sample and input ended, end of stream is signalled
                            // with flag 4 and -4.
                            if (z || sampleQueue.isLastSampleQueued) {
                                decoderInputBuffer.setFlags(4);
                                break sampleRead;
                            }
                            Format upstreamFormat = sampleQueue.upstreamFormat;
                            // Otherwise a pending upstream format is delivered if it is required
                            // or differs from the downstream one.
                            if (upstreamFormat != null && (formatRequired != 0 || upstreamFormat != sampleQueue.downstreamFormat)) {
                                sampleQueue.onFormatResult(upstreamFormat, obj);
                                break done;
                            }
                        } else {
                            Format format = ((SharedSampleMetadata) sampleQueue.sharedSampleMetadata.get(sampleQueue.absoluteFirstIndex + readPosition)).format;
                            // A format change is delivered before the first sample that uses it.
                            if (formatRequired != 0 || format != sampleQueue.downstreamFormat) {
                                sampleQueue.onFormatResult(format, obj);
                                break done;
                            }
                            int relativeIndex = sampleQueue.getRelativeIndex(sampleQueue.readPosition);
                            if (sampleQueue.mayReadSample(relativeIndex)) {
                                decoderInputBuffer.setFlags(sampleQueue.flags[relativeIndex]);
                                // Samples earlier than startTimeUs are marked with the sign-bit
                                // flag.
                                if ((decoderInputBuffer.timeUs = sampleQueue.timesUs[relativeIndex]) < sampleQueue.startTimeUs) {
                                    decoderInputBuffer.addFlag(Integer.MIN_VALUE);
                                }
                                cacheConfig2.size = sampleQueue.sizes[relativeIndex];
                                cacheConfig2.offset = sampleQueue.offsets[relativeIndex];
                                cacheConfig2.cryptoData = sampleQueue.cryptoDatas[relativeIndex];
                                break sampleRead;
                            }
                            // The sample exists but cannot be read yet, so the result is -3.
                            decoderInputBuffer.waitingForKeys = true;
                        }
                    }
                    result = -3;
                    break done;
                }
                result = -4;
            }
            // Only a real sample copies payload. A flags-only buffer such as end of stream does
            // not.
            if (result == -4 && !decoderInputBuffer.isFlagsOnly()) {
                // Flag bit 1 peeks: data is read but readNode and readPosition do not advance.
                if ((readFlags & 1) != 0) {
                    peek = 1;
                }
                // Flag bit 4 skips the data copy. The position still advances unless peeking.
                if ((readFlags & 4) == 0) {
                    if (peek != 0) {
                        SampleDataQueue sampleDataQueue = sampleQueue.sampleDataQueue;
                        CacheConfig2 extrasHolder = sampleQueue.extrasHolder;
                        SampleDataQueue.readSampleData(sampleDataQueue.readNode, decoderInputBuffer, extrasHolder, (ParsableByteArray) sampleDataQueue.scratch);
                    } else {
                        SampleDataQueue sampleDataQueue2 = sampleQueue.sampleDataQueue;
                        CacheConfig2 extrasHolder2 = sampleQueue.extrasHolder;
                        sampleDataQueue2.readNode = SampleDataQueue.readSampleData(sampleDataQueue2.readNode, decoderInputBuffer, extrasHolder2, (ParsableByteArray) sampleDataQueue2.scratch);
                    }
                }
                if (peek == 0) {
                    sampleQueue.readPosition++;
                }
            }
            // When nothing was read, the host may start a deferred retry.
            if (result == -3) {
                extractorHost.maybeStartDeferredRetry(i);
            }
        }
        return result;
    }

    @Override // unnamed.SampleStream
    public final int skipData(long j) {
        ExtractorHost extractorHost = this.queue;
        int i = this.trackIndex;
        boolean pendingReset = extractorHost.isPendingReset();
        int skipped = 0;
        if (!pendingReset) {
            extractorHost.maybeNotifyDownstreamFormat(i);
            SampleQueue sampleQueue = extractorHost.sampleQueues[i];
            boolean z = extractorHost.loadingFinished;
            int count;
            found: {
                synchronized (sampleQueue) {
                    int relativeIndex = sampleQueue.getRelativeIndex(sampleQueue.readPosition);
                    int readPosition = sampleQueue.readPosition;
                    int length = sampleQueue.length;
                    // Skips only when the next sample's time is at or before j.
                    if (readPosition != length && j >= sampleQueue.timesUs[relativeIndex]) {
                        // Past every queued sample with loading finished, everything left is
                        // skipped. For example, readPosition 2 and length 5 give 3.
                        if (j > sampleQueue.largestQueuedTimestampUs && z) {
                            count = length - readPosition;
                            break found;
                        }
                        count = sampleQueue.findSampleBefore(relativeIndex, length - readPosition, j, true);
                        // -1 from the search means nothing can be skipped, so the count falls to
                        // 0.
                        if (count != -1) {
                            break found;
                        }
                    }
                }
                count = 0;
            }
            synchronized (sampleQueue) {
                // Rechecked in a second lock, since the queue may change between the two blocks.
                // checkState fails if count no longer fits.
                if (count >= 0 && sampleQueue.readPosition + count <= sampleQueue.length) {
                    skipped = 1;
                }
                StateChecks.checkState(skipped != 0);
                sampleQueue.readPosition += count;
            }
            // Skipping nothing lets the host start a deferred retry.
            if (count == 0) {
                extractorHost.maybeStartDeferredRetry(i);
            }
            skipped = count;
        }
        return skipped;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
