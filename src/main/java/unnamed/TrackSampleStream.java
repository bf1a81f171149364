/*
 * Per-track stream over the parent's sample queues, indexed by trackIndex. b() rethrows pending
 * DRM, fatal-load and current-task errors, d(long) skips queued samples up to a time, isReady
 * reports whether the queue can deliver, and j fills a format holder or buffer. While the parent
 * is suspended, d returns 0 and j returns -3 without touching the queue; otherwise both call
 * onTrackAccess first and onTrackStarved when they obtain nothing.
 */
package unnamed;

import java.io.IOException;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.FormatHolder;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.drm.DrmSession;

public final class TrackSampleStream implements cw7 {

    public final ReleaseTarget parent;
    public final int trackIndex;

    public TrackSampleStream(ReleaseTarget releaseTarget, int i) {
        this.parent = releaseTarget;
        this.trackIndex = i;
    }

    @Override
    public final void b() {
        try {
            ReleaseTarget releaseTarget = this.parent;
            Session2 session2 = releaseTarget.queues[this.trackIndex];
            DrmSession session = session2.session;
            // A DRM session in state 1 rethrows the session's own error before any load errors are
            // checked.
            if (session != null && session.getState() == 1) {
                DrmSession.DrmSessionException error = session2.session.getError();
                error.getClass();
                throw error;
            }
            // Integer.MIN_VALUE from the policy means the current task's default retry count
            // applies.
            int y = releaseTarget.errorPolicy.minRetryCount(releaseTarget.dataKind);
            TaskLoader loader = releaseTarget.loader;
            IOException iOException = loader.fatalError;
            if (iOException != null) {
                throw iOException;
            }
            LoadTask task = loader.currentTask;
            if (task != null) {
                if (y == Integer.MIN_VALUE) {
                    y = task.defaultMinRetryCount;
                }
                task.maybeThrowError(y);
            }
        } catch (Throwable th) {
            // The checked exceptions thrown above leave unwrapped, although b() declares none.
            throw sneakyThrow(th);
        }
    }

    @Override
    public final int d(long j) {
        ReleaseTarget releaseTarget = this.parent;
        int i = this.trackIndex;
        int i2 = 0;
        if (releaseTarget.isSuspended()) {
            return 0;
        }
        releaseTarget.onTrackAccess(i);
        Session2 session2 = releaseTarget.queues[i];
        boolean z = releaseTarget.finished;
        synchronized (session2) {
            // Nothing is skipped when the queue has no unread sample or the time is before the
            // next sample's time.
            int i3 = session2.toArrayIndex(session2.readPosition);
            int i4 = session2.readPosition;
            int i5 = session2.length;
            if (i4 != i5 && j >= session2.timesUs[i3]) {
                // Past the largest queued time on a finished parent, every unread sample is
                // skipped; for example, readPosition 2 and length 5 skip 3. Otherwise findSample
                // picks the count, with -1 giving 0.
                if (j <= session2.largestQueuedTime || !z) {
                    int index = session2.findSample(i3, i5 - i4, j, true);
                    if (index != -1) {
                        i2 = index;
                    }
                } else {
                    i2 = i5 - i4;
                }
            }
        }
        // A second lock re-checks that the count stays within the queue before advancing; a queue
        // shortened between the two blocks fails this assertion.
        synchronized (session2) {
            boolean z2 = false;
            if (i2 >= 0 && session2.readPosition + i2 <= session2.length) {
                z2 = true;
            }
            Assertions.checkArgument(z2);
            session2.readPosition += i2;
        }
        if (i2 == 0) {
            releaseTarget.onTrackStarved(i);
        }
        return i2;
    }

    @Override
    public final boolean isReady() {
        ReleaseTarget releaseTarget = this.parent;
        return !releaseTarget.isSuspended() && releaseTarget.queues[this.trackIndex].isReady(releaseTarget.finished);
    }

    @Override
    public final int j(FormatHolder formatHolder, FixedSizeRecord buffer, int i) {
        int i2;
        ReleaseTarget releaseTarget = this.parent;
        int i3 = this.trackIndex;
        int i4 = -3;
        if (!releaseTarget.isSuspended()) {
            releaseTarget.onTrackAccess(i3);
            Session2 session2 = releaseTarget.queues[i3];
            boolean z = releaseTarget.finished;
            session2.getClass();
            // Flag bit 2 forces the format to be emitted, bit 1 reads without advancing, and bit 4
            // skips copying the sample data.
            int i5 = i & 2;
            CacheConfig2 outputBuffer = session2.extras;
            synchronized (session2) {
                buffer.waitingForKeys = false;
                int i6 = session2.readPosition;
                boolean z3 = i6 != session2.length;
                i2 = -5;
                if (z3) {
                    Format format = ((FormatEntry) session2.formatTable.get(session2.firstIndex + i6)).format;
                    // The format is emitted, with result -5, whenever it differs from the one last
                    // sent downstream or bit 2 is set; a sample is delivered only after the
                    // downstream format matches.
                    if (i5 != 0 || format != session2.downstreamFormat) {
                        session2.onFormatChanged(format, formatHolder);
                    } else {
                        int i7 = session2.toArrayIndex(session2.readPosition);
                        // A sample that cannot be read yet marks the buffer as waiting for keys
                        // and yields -3.
                        if (session2.canRead(i7)) {
                            buffer.setFlags(session2.flags[i7]);
                            // The last queued sample on a finished parent or ended stream gets an
                            // extra flag, and samples earlier than startTime get the
                            // Integer.MIN_VALUE flag.
                            if (session2.readPosition == session2.length - 1 && (z || session2.endOfStream)) {
                                buffer.addFlag(536870912);
                            }
                            if ((buffer.timeUs = session2.timesUs[i7]) < session2.startTime) {
                                buffer.addFlag(Integer.MIN_VALUE);
                            }
                            // Size, offset and crypto data go into the queue's shared extras,
                            // which the data read below uses.
                            outputBuffer.size = session2.sizes[i7];
                            outputBuffer.offset = session2.offsets[i7];
                            outputBuffer.cryptoData = session2.cryptoInfos[i7];
                            i2 = -4;
                        } else {
                            buffer.waitingForKeys = true;
                            i2 = -3;
                        }
                    }
                } else if (z || session2.endOfStream) {
                    buffer.setFlags(4);
                    i2 = -4;
                } else {
                    Format format2 = session2.upstreamFormat;
                    // With no upstream format, or one already sent downstream and not forced,
                    // nothing is read.
                    if (format2 == null || (i5 == 0 && format2 == session2.downstreamFormat)) {
                        i2 = -3;
                    } else {
                        session2.onFormatChanged(format2, formatHolder);
                    }
                }
            }
            // Data is copied only for a -4 result whose buffer is not flags-only.
            if (i2 == -4 && !buffer.isFlagsOnly()) {
                boolean z4 = (i & 1) != 0;
                if ((4 & i) == 0) {
                    // With bit 1, readNode is left alone and readPosition does not advance, so the
                    // next call reads the same sample again.
                    if (z4) {
                        SampleDataStore dataStore = session2.dataQueue;
                        SampleDataStore.readSample(dataStore.readNode, buffer, outputBuffer, (ParsableByteArray) dataStore.allocation);
                    } else {
                        SampleDataStore dataStore2 = session2.dataQueue;
                        dataStore2.readNode = SampleDataStore.readSample(dataStore2.readNode, buffer, outputBuffer, (ParsableByteArray) dataStore2.allocation);
                    }
                }
                if (!z4) {
                    session2.readPosition++;
                }
            }
            if (i2 == -3) {
                releaseTarget.onTrackStarved(i3);
            }
            i4 = i2;
        }
        return i4;
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
