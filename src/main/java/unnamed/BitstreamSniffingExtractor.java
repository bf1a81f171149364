/*
 * Chooses a stream reader from the first page of the input, then runs that reader's parse loop on
 * each read() call. Detection, reached from sniff() or the first read(), peeks at the first page
 * header and up to 8 body bytes, and keeps a FlacStreamReader, VorbisStreamReader or
 * OpusStreamReader. init() must supply the output before read(), which on its first call creates
 * one track for the reader. read() moves the reader's state from 0 (headers) to 2 (payload and
 * seeking) to 3 (end), returning 0 to continue, 1 to seek and -1 at the end.
 */
package unnamed;

import java.io.IOException;
import kotlin.jvm.internal.Intrinsics;
import androidx.media3.extractor.TrackOutput;
import androidx.media3.extractor.ExtractorOutput;

/**
 * 根据输入数据探测码流类型，并代理给相应的流读取器。
 */
public final class BitstreamSniffingExtractor implements Extractor2 {
    /**
     * Set by init(); read() fails its null check if init() has not run.
     */
    public ExtractorOutput output;
    /**
     * Null until detection succeeds; a successful sniff() leaves it set, so read() then skips
     * detection.
     */
    public FrameScheduler streamReader;
    public boolean tracksInitialized;

    @Override
    public final boolean sniff(SeekableInput input) throws IOException {
        // A detection error means the input does not match, so sniff() reports false rather than
        // throwing.
        try {
            return detectStreamReader(input);
        } catch (CodedIOException unused) {
            return false;
        }
    }

    @Override
    public final void init(ExtractorOutput extractorOutput) {
        this.output = extractorOutput;
    }

    @Override
    public final void seek(long position, long timeUs) {
        // Before detection there is no reader to reposition, so the seek is ignored.
        FrameScheduler frameScheduler = this.streamReader;
        if (frameScheduler != null) {
            frameScheduler.seek(position, timeUs);
        }
    }

    @Override
    public final void release() {
    }

    @Override
    public final int read(SeekableInput input, StableIdSource positionHolder) throws IOException {
        Intrinsics.checkNotNull(this.output);
        if (this.streamReader == null) {
            if (!detectStreamReader(input)) {
                throw CodedIOException.ofCause("Failed to determine bitstream type", null);
            }
            // Detection only peeked at the input, so the peek position is reset before the reader
            // starts parsing.
            input.resetPeekPosition();
        }
        // Runs once: declares one track (id 0, type 1), ends track declaration and resets the
        // reader with that track.
        if (!this.tracksInitialized) {
            TrackOutput track = this.output.track(0, 1);
            this.output.endTracks();
            FrameScheduler frameScheduler = this.streamReader;
            frameScheduler.output = this.output;
            frameScheduler.track = track;
            frameScheduler.reset(true);
            this.tracksInitialized = true;
        }
        FrameScheduler reader = this.streamReader;
        switch (reader.type) {
            case 0: {
                Intrinsics.checkNotNull((TrackOutput) reader.track);
                int sdkInt = CompatInfo.sdkInt;
                break;
            }
            default: {
                Intrinsics.checkNotNull((TrackSink) reader.track);
                int sdkInt = CompatInfoAlt.sdkInt;
                break;
            }
        }
        int state = reader.state;
        OggPacket packet = reader.packet;
        // Header phase: a packet for which readHeaders returns true is another header and moves
        // payloadStartPosition past it; the first other packet fixes the format and the seeker.
        if (state == 0) {
            while (packet.populate(input)) {
                long position = input.getPosition();
                long payloadStart = reader.payloadStartPosition;
                // A nonzero value tells state 2 that a packet is already loaded, so that packet is
                // processed there without populating again.
                reader.lengthOfReadPacket = position - payloadStart;
                if (reader.readHeaders((ParsableBytes) packet.packetData, payloadStart, (SetupData) reader.setupData)) {
                    reader.payloadStartPosition = input.getPosition();
                    continue;
                }
                androidx.media3.common.Format format = (androidx.media3.common.Format) ((SetupData) reader.setupData).format;
                reader.sampleRate = format.sampleRate;
                if (!reader.formatSet) {
                    ((TrackOutput) reader.track).format(format);
                    reader.formatSet = true;
                }
                // The seeker built from the headers wins; an unknown length (-1) disables seeking;
                // otherwise a DefaultPageSeeker spans from payload start to input length, using
                // the current page's size, granule position and end-of-stream bit 4.
                PageSeeker setupSeeker = (PageSeeker) ((SetupData) reader.setupData).seeker;
                if (setupSeeker != null) {
                    reader.seeker = setupSeeker;
                } else if (input.getLength() == -1L) {
                    reader.seeker = new UnseekablePageSeeker();
                } else {
                    OggPageHeader header = (OggPageHeader) packet.pageHeader;
                    boolean endOfStream = (header.type & 4) != 0;
                    reader.seeker = new DefaultPageSeeker(reader, reader.payloadStartPosition, input.getLength(),
                            header.headerSize + header.bodySize, header.granulePosition, endOfStream);
                }
                reader.state = 2;
                packet.trimPayload();
                return 0;
            }
            reader.state = 3;
        } else {
            if (state == 1) {
                input.skipFully((int) reader.payloadStartPosition);
                reader.state = 2;
                return 0;
            }
            if (state != 2) {
                if (state != 3) {
                    throw new IllegalStateException();
                }
            } else {
                Object seeker = reader.seeker;
                int sdkInt = CompatInfo.sdkInt;
                // A result of 0 or more is a byte position to seek to; below -1 encodes a value
                // for onSeekEnd, e.g. -5 gives 3; -1 means neither.
                long seekPosition = ((PageSeeker) seeker).read(input);
                if (seekPosition >= 0L) {
                    positionHolder.position = seekPosition;
                    return 1;
                }
                if (seekPosition < -1L) {
                    reader.onSeekEnd(-(seekPosition + 2L));
                }
                if (!reader.seekMapSet) {
                    StreamSeekMap seekMap = ((PageSeeker) reader.seeker).createSeekMap();
                    Intrinsics.checkNotNull(seekMap);
                    ((ExtractorOutput) reader.output).seekMap(seekMap);
                    reader.seekMapSet = true;
                }
                if (reader.lengthOfReadPacket > 0L || packet.populate(input)) {
                    reader.lengthOfReadPacket = 0L;
                    ParsableBytes data = (ParsableBytes) packet.packetData;
                    long granules = reader.preparePayload(data);
                    if (granules >= 0L) {
                        long currentGranule = reader.currentGranule;
                        // Samples are dropped until the running granule reaches targetGranule;
                        // resetting it to -1 lets later packets through.
                        if (currentGranule + granules >= reader.targetGranule) {
                            long timeUs = reader.convertGranuleToTime(currentGranule);
                            ((TrackOutput) reader.track).sampleData(data.limit, data);
                            ((TrackOutput) reader.track).sampleMetadata(timeUs, 1, data.limit, 0, null);
                            reader.targetGranule = -1L;
                        }
                    }
                    reader.currentGranule += granules;
                    return 0;
                }
                reader.state = 3;
            }
        }
        return -1;
    }

    /**
     * Returns true and sets streamReader on a match; returns false if the page header is
     * unreadable, lacks flag 2 or no signature fits.
     */
    public final boolean detectStreamReader(SeekableInput input) throws IOException {
        OggPageHeader header = new OggPageHeader(0);
        if (!header.populate(input, true) || (header.type & 2) != 2) {
            return false;
        }
        // A 30-byte body peeks 8 bytes; a 3-byte body peeks 3, which is too few for the 5-byte
        // FLAC check.
        int min = Math.min(header.bodySize, 8);
        ParsableBytes data = new ParsableBytes(min);
        input.writeBytes(0, min, data.data);
        data.setPosition(0);
        // FLAC needs a 127 byte followed by a fixed 32-bit value.
        if (data.bytesLeft() >= 5 && data.readUnsignedByte() == 127 && data.readUnsignedInt() == 1179402563L) {
            this.streamReader = new FlacStreamReader(0);
        } else {
            data.setPosition(0);
            headerCheck:
            {
                // A header exception counts as no Vorbis match and falls through to the Opus
                // check.
                try {
                    if (!VorbisHeaders.verifyHeader(1, data, true)) {
                        break headerCheck;
                    }
                } catch (CodedIOException unused) {
                    break headerCheck;
                }
                this.streamReader = new VorbisStreamReader(0);
                return true;
            }
            data.setPosition(0);
            if (!OpusStreamReader.matchesSignature(data, OpusStreamReader.SIGNATURE)) {
                return false;
            }
            this.streamReader = new OpusStreamReader(0);
        }
        return true;
    }
}
