/*
 * Detects a paged bitstream from its first page, then turns its pages into samples on a single
 * track. sniffInternal peeks the first page header and up to eight payload bytes, and stores one
 * of three FrameScheduler readers in reader. read() runs that detection itself when sniff was
 * skipped, wires the track and output into the reader once, then moves the reader's state machine
 * one step per call. init must come before read, since read requires output to be set. seek only
 * forwards to the reader, so it has no effect until a reader is chosen.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.io.IOException;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.common.ParserException;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.Format;
import androidx.media3.extractor.TrackOutput;

public final class ContainerExtractor implements Extractor {
    /**
     * Set after the one-time track wiring in read(); while false, the next read call creates the
     * track and resets the reader.
     */
    public boolean initialized;
    /**
     * Chosen by sniffInternal and null until a first page matches; both seek and the wiring in
     * read depend on it.
     */
    public FrameScheduler reader;
    /**
     * Supplied by init; read fails its null check if init was not called first.
     */
    public TaskCallback2 output;

    // Reads the first page header and picks the stream reader that matches its payload.
    public final boolean sniffInternal(ExtractorInput extractorInput) throws IOException {
        OggPageHeaderReader oggPageHeaderReader = new OggPageHeaderReader(1);
        // A page is accepted only if its header type has bit value 2 set; a failed header read or
        // a clear bit returns false without choosing a reader.
        if (oggPageHeaderReader.populateFromInput(extractorInput, true) && (oggPageHeaderReader.headerType & 2) == 2) {
            // At most eight payload bytes are peeked. A three-byte body gives a three-byte buffer,
            // which fails the five-byte test below and falls through to the other probes.
            int length = Math.min(oggPageHeaderReader.bodySize, 8);
            ParsableByteArray headerBuffer = new ParsableByteArray(length);
            // Peeking leaves the read position where it was, so the chosen reader can later start
            // on this same page.
            extractorInput.peekFully(headerBuffer.getData(), 0, length);
            headerBuffer.setPosition(0);
            // The first reader wins when byte 127 is followed by one fixed unsigned int. Otherwise
            // two more probes run in order, each from offset 0, because the earlier check moved
            // the buffer position.
            if (headerBuffer.bytesLeft() >= 5 && headerBuffer.readUnsignedByte() == 127 && headerBuffer.readUnsignedInt() == 1179402563L) {
                this.reader = new AudioStreamReader(1);
            } else {
                headerBuffer.setPosition(0);
                boolean probed;
                try {
                    // A ParserException from this probe counts as no match, so detection moves on
                    // to the next signature instead of failing.
                    probed = SignatureProbe.probe(1, headerBuffer, true);
                } catch (ParserException e) {
                    probed = false;
                }
                if (probed) {
                    this.reader = new ChunkReader(1);
                    return true;
                }
                headerBuffer.setPosition(0);
                // When none of the three checks match, no reader is set and false is returned.
                if (!HeaderReader.matches(headerBuffer, HeaderReader.SIGNATURE)) {
                    return false;
                }
                this.reader = new HeaderReader(1);
            }
            return true;
        }
        return false;
    }

    @Override // unnamed.Extractor
    public final void init(TaskCallback2 outputCallback) {
        this.output = outputCallback;
    }

    @Override // unnamed.Extractor
    public final boolean sniff(ExtractorInput input) throws IOException {
        // Here, parser errors during detection mean "not this format". read() lets the same errors
        // from its own detection escape.
        try {
            return sniffInternal(input);
        } catch (ParserException e) {
            return false;
        }
    }

    @Override // unnamed.Extractor
    public final void seek(long offset, long timeUs) {
        // Seeking before a reader exists is ignored.
        FrameScheduler scheduler = this.reader;
        if (scheduler != null) {
            scheduler.seekTo(offset, timeUs);
        }
    }

    @Override // unnamed.Extractor
    public final void release() {
    }

    @Override // unnamed.Extractor
    public final int read(ExtractorInput input, StableIdSource seekHandler) throws IOException {
        Preconditions.checkNotNull(this.output);
        // If sniff was not called, detection runs here, and a failed match throws instead of
        // returning false.
        if (this.reader == null) {
            if (!sniffInternal(input)) {
                throw ParserException.create("Failed to determine bitstream type", null);
            }
            // Drops the peek offset left by detection, so the reader's page reading begins at the
            // current read position.
            input.resetPeekPosition();
        }
        int i = 0;
        // One-time wiring: a track is obtained from output and output.release() is called. The
        // reader then gets the output and the track before reset(true).
        if (!this.initialized) {
            com.google.android.exoplayer2.extractor.TrackOutput trackOutputTrack = this.output.createSession(0, 1);
            this.output.release();
            FrameScheduler newReader = this.reader;
            newReader.format = this.output;
            newReader.track = trackOutputTrack;
            newReader.reset(true);
            this.initialized = true;
        }
        FrameScheduler scheduler = this.reader;
        switch (scheduler.type) {
            case 0: {
                AppContextStore.requireNotNull((TrackOutput) scheduler.track);
                int level = RuntimeInfo.value;
                break;
            }
            default: {
                Preconditions.checkNotNull((com.google.android.exoplayer2.extractor.TrackOutput) scheduler.track);
                int level = BinarySearch.value;
                break;
            }
        }
        // The reader's state selects the step: 0 reads header pages, 1 skips bytes, 2 reads data
        // pages and 3 ends input. Any other value throws.
        int state = scheduler.state;
        ViewTransitionListener viewTransitionListener = scheduler.queue;
        if (state == 0) {
            // For each header-phase page, offsetUs records the bytes read since startTimeUs. While
            // readSample returns true, more header pages are needed, and startTimeUs moves to the
            // current position.
            while (viewTransitionListener.readNext(input)) {
                long position = input.getPosition();
                long startTimeUs = scheduler.startTimeUs;
                scheduler.offsetUs = position - startTimeUs;
                if (scheduler.readSample((ParsableByteArray) viewTransitionListener.payload, startTimeUs, (AnimationListener) scheduler.buffer)) {
                    scheduler.startTimeUs = input.getPosition();
                    continue;
                }
                // readSample returning false means the headers are complete, and the buffer's
                // primary holds the format.
                Format sourceHolder3 = (Format) ((AnimationListener) scheduler.buffer).primary;
                scheduler.sampleRate = sourceHolder3.sampleRate;
                // The stopped flag keeps the format from being sent to the track more than once
                // while it stays set.
                if (!scheduler.stopped) {
                    ((com.google.android.exoplayer2.extractor.TrackOutput) scheduler.track).format(sourceHolder3);
                    scheduler.stopped = true;
                }
                SeekableDataSource seekableDataSource = (SeekableDataSource) ((AnimationListener) scheduler.buffer).secondary;
                // A seek output found in the buffer's secondary is used first. With unknown length
                // (-1), AppSearchHelper is used. Otherwise a SeekState is built from this page's
                // total size, its granule position and its header bit value 4, passed as lastPage.
                if (seekableDataSource != null) {
                    scheduler.output = seekableDataSource;
                } else if (input.getLength() == -1L) {
                    scheduler.output = new AppSearchHelper();
                } else {
                    OggPageHeaderReader oggPageHeaderReader = (OggPageHeaderReader) viewTransitionListener.header;
                    boolean lastPage = (oggPageHeaderReader.headerType & 4) != 0;
                    scheduler.output = new SeekState(scheduler, scheduler.startTimeUs, input.getLength(), oggPageHeaderReader.headerSize + oggPageHeaderReader.bodySize, oggPageHeaderReader.granulePosition, lastPage);
                }
                // Returning 0 ends this call. The next call continues in state 2, which first uses
                // the page still held in payload while offsetUs is positive.
                scheduler.state = 2;
                viewTransitionListener.clear();
                return i;
            }
            // readNext failing during the header phase means input ran out, so the reader moves to
            // state 3 and -1 is returned.
            scheduler.state = 3;
        } else {
            if (state == 1) {
                // State 1 skips startTimeUs bytes, cast to int so the count must fit an int, and
                // then continues in state 2.
                input.skipFully((int) scheduler.startTimeUs);
                scheduler.state = 2;
                return i;
            }
            if (state != 2) {
                if (state != 3) {
                    throw new IllegalStateException();
                }
            } else {
                Object currentOutput = scheduler.output;
                int level = BinarySearch.value;
                // A non-negative result is a position for the caller: it goes into
                // seekHandler.stableId and 1 is returned. A result below -1 carries a time, so -5
                // gives setTimeUs(3). Exactly -1 means neither.
                long audio = ((SeekableDataSource) currentOutput).open(input);
                if (audio >= 0L) {
                    seekHandler.stableId = audio;
                    return 1;
                }
                if (audio < -1L) {
                    scheduler.setTimeUs(-(audio + 2L));
                }
                // The seek map is handed to the output only once, guarded by paused.
                if (!scheduler.paused) {
                    SeekMap sourceInfo = ((SeekableDataSource) scheduler.output).getSourceInfo();
                    Preconditions.checkNotNull(sourceInfo);
                    ((TaskCallback2) scheduler.format).setListener(sourceInfo);
                    scheduler.paused = true;
                }
                // A positive offsetUs means the last header-phase page is still in payload and is
                // used first; otherwise the next page is read.
                if (scheduler.offsetUs > 0L || viewTransitionListener.readNext(input)) {
                    scheduler.offsetUs = 0L;
                    ParsableByteArray headerBuffer = (ParsableByteArray) viewTransitionListener.payload;
                    // readTimeUs gives the page's duration. A negative value skips the write but
                    // is still added to timeUs.
                    long sample = scheduler.readTimeUs(headerBuffer);
                    if (sample >= 0L) {
                        long timeUs = scheduler.timeUs;
                        // Pages are dropped until the running time reaches lastSeekUs. With timeUs
                        // 900, a duration of 200 and lastSeekUs 1000, the sum 1100 reaches the
                        // target, so the page is written with the timestamp derived from 900 and
                        // the threshold drops to -1.
                        if (timeUs + sample >= scheduler.lastSeekUs) {
                            long micros = scheduler.toMicros(timeUs);
                            ((com.google.android.exoplayer2.extractor.TrackOutput) scheduler.track).writeData(headerBuffer.limit(), headerBuffer);
                            ((com.google.android.exoplayer2.extractor.TrackOutput) scheduler.track).commitSample(micros, 1, headerBuffer.limit(), 0, null);
                            scheduler.lastSeekUs = -1L;
                        }
                    }
                    scheduler.timeUs += sample;
                    return i;
                }
                // No page is left, so the reader moves to state 3 and -1 is returned.
                scheduler.state = 3;
            }
        }
        return -1;
    }
}
