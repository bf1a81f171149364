/*
 * Finds the duration of an Ogg stream and seeks within it by byte position, working as a state
 * machine driven by repeated readSample calls. Each call either returns a byte position the caller
 * must move input to before calling again, or a negative value when it is done. pageReader holds
 * the most recently read page header, and seekTo arms the search that later calls carry out.
 */
package unnamed;

import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;
import java.io.EOFException;
import java.io.IOException;

public final class OggSeeker implements SeekableMediaReader {

    public final FrameScheduler source;
    public final OggPageHeaderReader pageReader;
    public final long startOffset;
    public final long endOffset;

    /**
     * States 0 and 1 find the duration, 2 and 3 search for a seek target, and 4 means no work; the
     * readSample switch falls through from 0 to 1 and from 2 to 3.
     */
    public int state;

    public long durationUs;
    public long lowPosition;
    public long highPosition;
    public long lowTimeUs;
    public long highTimeUs;

    public long startPosition;
    public long targetTimeUs;

    public OggSeeker(FrameScheduler source, long startOffset, long endOffset,
            long startGranule, long endGranule, boolean isComplete) {
        Assertions.checkArgument(startOffset >= 0 && endOffset > startOffset);
        this.source = source;
        pageReader = new OggPageHeaderReader(0);
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        // When the caller already knows the length, durationUs comes from endGranule and the end
        // scan is skipped by starting in state 4.
        if (startGranule == endOffset - startOffset || isComplete) {
            durationUs = endGranule;
            state = 4;
        } else {
            state = 0;
        }
    }

    @Override
    public final SeekableTimeline getTrackInfo() {
        return durationUs != 0 ? new ChunkSeekMap(this) : null;
    }

    @Override
    public final void seekTo(long position) {
        // Clamps the target into [0, durationUs - 1] and restarts the bisection over the full byte
        // and time range; the next readSample call performs the search.
        targetTimeUs = Util.constrainValue(position, 0, durationUs - 1);
        state = 2;
        lowPosition = startOffset;
        highPosition = endOffset;
        lowTimeUs = 0;
        highTimeUs = durationUs;
    }

    @Override
    public final long readSample(SeekableInput input) throws IOException {
        switch (state) {
            case 0:
                startPosition = input.getPosition();
                state = 1;
                // Jumps a fixed distance before endOffset to read the final pages; if that point
                // is not ahead of the current position, control falls straight into state 1.
                long searchPosition = endOffset - 65307;
                if (searchPosition > startPosition) {
                    return searchPosition;
                }
            case 1:
                pageReader.reset();
                if (!pageReader.skipToCapturePatternStream(input, -1)) {
                    throw new EOFException();
                }
                pageReader.populateFromStream(input, false);
                input.skipFully(pageReader.headerSize + pageReader.bodySize);
                long lastGranule = pageReader.granulePosition;
                // Reads pages until one has bit value 4 set in headerType, none is found before
                // endOffset, or a page body is cut short; each complete page updates lastGranule.
                while ((pageReader.headerType & 4) != 4
                        && pageReader.skipToCapturePatternStream(input, -1)
                        && input.getPosition() < endOffset
                        && pageReader.populateFromStream(input, true)) {
                    int pageSize = pageReader.headerSize + pageReader.bodySize;
                    try {
                        input.skipFully(pageSize);
                    } catch (EOFException e) {
                        break;
                    }
                    lastGranule = pageReader.granulePosition;
                }
                durationUs = lastGranule;
                state = 4;
                return startPosition;
            case 2:
                long modifiedSearchPosition;
                long streamPosition;
                if (lowPosition == highPosition) {
                    modifiedSearchPosition = -1;
                } else {
                    streamPosition = input.getPosition();
                    if (pageReader.skipToCapturePatternStream(input, highPosition)) {
                        pageReader.populateFromStream(input, false);
                        input.resetPeekPosition();
                        long granuleDelta = targetTimeUs - pageReader.granulePosition;
                        int totalSize = pageReader.headerSize + pageReader.bodySize;
                        // A page whose granule is at or below the target by less than 72000 is
                        // close enough, and the bisection stops.
                        if (0 <= granuleDelta && granuleDelta < 72000) {
                            modifiedSearchPosition = -1;
                        } else {
                            int sizeMultiplier = granuleDelta <= 0 ? 2 : 1;
                            // Narrows the window: a page past the target becomes the new high end,
                            // and a page before it moves the low end to just after that page.
                            if (granuleDelta < 0) {
                                highPosition = streamPosition;
                                highTimeUs = pageReader.granulePosition;
                            } else {
                                lowPosition = input.getPosition() + totalSize;
                                lowTimeUs = pageReader.granulePosition;
                            }
                            // Under 100000 bytes the window collapses to lowPosition, so the next
                            // call ends the bisection and state 3 scans forward from there.
                            if (highPosition - lowPosition < 100000) {
                                highPosition = lowPosition;
                                modifiedSearchPosition = lowPosition;
                            } else {
                                long pageOffset = totalSize * sizeMultiplier;
                                long offset = input.getPosition() - pageOffset;
                                long skipAmount = highPosition - lowPosition;
                                long timeSpan = highTimeUs - lowTimeUs;
                                // Interpolates by time: for a 1000000-byte window spanning
                                // 10000000 granule units and a granuleDelta of 200000, the jump is
                                // 20000 bytes from a point one page back, or two pages back when
                                // the target lies earlier.
                                long skipOffset = granuleDelta * skipAmount / timeSpan;
                                long newStart = offset + skipOffset;
                                modifiedSearchPosition = Util.constrainValue(newStart, lowPosition,
                                        highPosition - 1);
                            }
                        }
                    } else {
                        if (lowPosition == streamPosition) {
                            throw new IOException("No ogg page can be found.");
                        }
                        modifiedSearchPosition = lowPosition;
                    }
                }
                if (modifiedSearchPosition != -1) {
                    return modifiedSearchPosition;
                }
                state = 3;
            case 3:
                while (true) {
                    pageReader.skipToCapturePatternStream(input, -1);
                    pageReader.populateFromStream(input, false);
                    long currentGranule = pageReader.granulePosition;
                    // Skips each page whose granule does not pass the target, leaving lowPosition
                    // just past the last such page.
                    if (currentGranule <= targetTimeUs) {
                        input.skipFully(pageReader.headerSize + pageReader.bodySize);
                        lowPosition = input.getPosition();
                        lowTimeUs = pageReader.granulePosition;
                    } else {
                        break;
                    }
                }
                input.resetPeekPosition();
                state = 4;
                // -(lowTimeUs + 2) is at most -2 for a non-negative lowTimeUs, so it never equals
                // the -1 returned by state 4.
                return -(lowTimeUs + 2);
            case 4:
                return -1;
        }
        throw new IllegalStateException();
    }
}
