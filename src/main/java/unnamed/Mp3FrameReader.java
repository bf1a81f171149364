/*
 * Splits an MPEG audio byte stream into whole frames for one track output using a three-state
 * machine kept in fields across calls: state 0 scans for a sync pattern, state 1 collects the
 * 4-byte frame header, and state 2 copies the rest of the frame. onRequest drives it for media3
 * ParsableByteArray input and onError for ExoPlayer 2 input; each writes samples, plus one format,
 * to the output that onEvent or onReady created, so one of those must run first. onStart rewinds
 * the machine to scanning with no timestamp, and onProgress supplies the timestamp of the next
 * frame.
 */
package unnamed;

import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.common.util.ParsableByteArray;
import com.google.android.exoplayer2.Format;
import androidx.media3.extractor.TrackOutput;

public final class Mp3FrameReader implements PlayerCallback, PlaybackCallback {
    public String trackId;
    public int type;

    public Mp3FrameReader(int i) {
        // Any type other than 1 becomes 0, so type is always 0 or 1 after this constructor.
        this(null, i != 1 ? 0 : 1);
    }

    public Mp3FrameReader(String str, int i) {
        this.type = i;
        // Type 1 uses ExoPlayer 2's ParsableByteArray with parser mode 3; any other type uses media3's with
        // mode 1. onRequest casts to media3's ParsableByteArray and onError casts to ExoPlayer 2's, so each
        // type works only through the matching method.
        if (i != 1) {
            this.state = 0;
            this.headerBuffer = new ParsableByteArray(4);
            ParsableByteArray parsableByteArray = (ParsableByteArray) this.headerBuffer;
            parsableByteArray.getData()[0] = -1;
            this.headerParser = new MpegFrameHeader(1);
            this.timeUs = -9223372036854775807L;
            this.language = str;
            return;
        }
        this.state = 0;
        this.headerBuffer = new com.google.android.exoplayer2.util.ParsableByteArray(4);
        ((com.google.android.exoplayer2.util.ParsableByteArray) this.headerBuffer).getData()[0] = -1;
        this.headerParser = new MpegFrameHeader(3);
        this.timeUs = -9223372036854775807L;
        this.language = str;
    }

    /**
     * 0 while scanning for sync, 1 while filling the header, 2 while copying the frame body; any
     * other value makes the parse loop throw IllegalStateException.
     */
    public int state;
    public final Object headerBuffer;
    public final MpegFrameHeader headerParser;
    /**
     * Bytes gathered so far for the current header or frame, header bytes included.
     */
    public int byteCount;
    /**
     * Whether the last scanned byte was 0xFF; it survives between calls, so a sync pair split
     * across two input buffers is still found.
     */
    public boolean lastByteWasSync;
    public int frameSize;
    /**
     * Derived once from the first valid header and reused for every later frame.
     */
    public long frameDurationUs;
    /**
     * The sentinel -9223372036854775807L means no timestamp is known; frames are still written,
     * but without sample metadata.
     */
    public long timeUs;
    public final String language;
    public boolean firstFrameSent;

    public Object output;

    @Override
    public final void onStart() {
        // Both cases reset the same fields. The format flag, frame size and output are kept, so no
        // second format is sent after a restart.
        switch (this.type) {
            case 0:
                this.state = 0;
                this.byteCount = 0;
                this.lastByteWasSync = false;
                this.timeUs = -9223372036854775807L;
                return;
            default:
                this.state = 0;
                this.byteCount = 0;
                this.lastByteWasSync = false;
                this.timeUs = -9223372036854775807L;
                return;
        }
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void onRequest(ParsableByteArray parsableByteArray) {
        // Requires an output from onEvent first.
        AppContextStore.checkOutput((TrackOutput) this.output);
        outer:
        while (parsableByteArray.bytesLeft() > 0) {
            int i2 = this.state;
            if (i2 != 0) {
                if (i2 != 1) {
                    if (i2 == 2) {
                        // The frame size includes the 4 header bytes already counted, so with
                        // frameSize 417 the body needs 413 more; a 100-byte buffer copies 100 and
                        // leaves byteCount at 104, still in state 2.
                        i2 = Math.min(parsableByteArray.bytesLeft(), this.frameSize - this.byteCount);
                        ((TrackOutput) this.output).sampleData(i2, parsableByteArray);
                        this.byteCount += i2;
                        i2 = this.byteCount;
                        int size = this.frameSize;
                        if (i2 >= size) {
                            long j = this.timeUs;
                            // Metadata is written with a zero offset, so the sample is the last
                            // frameSize bytes written; the timestamp then advances one frame
                            // duration, and nothing advances while no timestamp is known.
                            if (j != -9223372036854775807L) {
                                ((TrackOutput) this.output).sampleMetadata(j, 1, size, 0, null);
                                this.timeUs += this.frameDurationUs;
                            }
                            this.byteCount = 0;
                            this.state = 0;
                        }
                    } else {
                        throw new IllegalStateException();
                    }
                } else {
                    // Copies at most the bytes still missing from the 4-byte header into
                    // headerBuffer at the current offset, so a header split across buffers
                    // completes on a later call.
                    i2 = Math.min(parsableByteArray.bytesLeft(), 4 - this.byteCount);
                    int offset = this.byteCount;
                    byte[] bArr = ((ParsableByteArray) this.headerBuffer).getData();
                    parsableByteArray.readBytes(offset, i2, bArr);
                    this.byteCount += i2;
                    if (this.byteCount >= 4) {
                        ((ParsableByteArray) this.headerBuffer).setPosition(0);
                        // headerParser validates the assembled 4 bytes and fills frameSize,
                        // samplesPerFrame, sampleRate, channelCount and layerName for use below.
                        if (this.headerParser.parseHeader(((ParsableByteArray) this.headerBuffer).readInt())) {
                            this.frameSize = this.headerParser.frameSize;
                            if (!this.firstFrameSent) {
                                // For 1152 samples per frame at 44100 Hz: 1152 * 1000000 / 44100 =
                                // 26122 microseconds, with integer division dropping the fraction.
                                this.frameDurationUs = (((long) this.headerParser.samplesPerFrame) * 1000000) / ((long) this.headerParser.sampleRate);
                                MediaFormatBuilder obj = new MediaFormatBuilder();
                                obj.id = this.trackId;
                                obj.sampleMimeType = this.headerParser.layerName;
                                obj.height = 4096;
                                obj.colorInfo = this.headerParser.channelCount;
                                obj.encoderDelay = this.headerParser.sampleRate;
                                obj.language = this.language;
                                ((TrackOutput) this.output).format(new androidx.media3.common.Format(obj));
                                this.firstFrameSent = true;
                            }
                            ((ParsableByteArray) this.headerBuffer).setPosition(0);
                            ((TrackOutput) this.output).sampleData(4, (ParsableByteArray) this.headerBuffer);
                            this.state = 2;
                        } else {
                            // A rejected header does not go back to scanning; the next four input
                            // bytes are read from offset 0 and tried as a header.
                            this.byteCount = 0;
                            this.state = 1;
                        }
                    }
                }
            } else {
                // Scans for 0xFF followed by a byte with its top three bits set. For input FF F3,
                // the FF sets lastByteWasSync, F3 & 0xE0 equals 0xE0, F3 becomes header byte 1
                // (byte 0 is preset to 0xFF), byteCount becomes 2 and reading resumes after F3 in
                // state 1.
                byte[] bArr2 = parsableByteArray.getData();
                int position = parsableByteArray.getPosition();
                int limit = parsableByteArray.limit();
                for (; position < limit; position++) {
                    byte value = bArr2[position];
                    boolean z = (value & 255) == 255;
                    int i = this.lastByteWasSync && (value & 224) == 224 ? 1 : 0;
                    this.lastByteWasSync = z;
                    if (i != 0) {
                        parsableByteArray.setPosition(position + 1);
                        this.lastByteWasSync = false;
                        ((ParsableByteArray) this.headerBuffer).getData()[1] = bArr2[position];
                        this.byteCount = 2;
                        this.state = 1;
                        continue outer;
                    }
                }
                // No sync was found, so the whole remaining buffer is consumed and dropped.
                parsableByteArray.setPosition(limit);
            }
        }
    }

    @Override
    public final void onProgress(int i, long j) {
        switch (this.type) {
            case 0:
                // An unknown timestamp leaves any timestamp already held in place.
                if (j != -9223372036854775807L) {
                    this.timeUs = j;
                    return;
                }
                return;
            default:
                if (j != -9223372036854775807L) {
                    this.timeUs = j;
                    return;
                }
                return;
        }
    }

    @Override
    public final void onEvent(ExtractorOutput extractorOutput, IdGenerator2 trackIdGenerator) {
        // A new id is generated before its text and int forms are read, so the track id and output
        // id match.
        trackIdGenerator.generateNewId2();
        this.trackId = trackIdGenerator.getIdText();
        this.output = extractorOutput.track(trackIdGenerator.getIntId(), 1);
    }

    @Override
    public final void onError(com.google.android.exoplayer2.util.ParsableByteArray headerData) {
        // Same state machine as onRequest, fed from ParsableByteArray input and writing to a Result2
        // output.
        Preconditions.checkOutput((com.google.android.exoplayer2.extractor.TrackOutput) this.output);
        outer:
        while (headerData.bytesLeft() > 0) {
            int i2 = this.state;
            if (i2 != 0) {
                if (i2 != 1) {
                    if (i2 == 2) {
                        i2 = Math.min(headerData.bytesLeft(), this.frameSize - this.byteCount);
                        ((com.google.android.exoplayer2.extractor.TrackOutput) this.output).sampleData(i2, headerData);
                        this.byteCount += i2;
                        i2 = this.byteCount;
                        int size = this.frameSize;
                        if (i2 >= size) {
                            long j = this.timeUs;
                            if (j != -9223372036854775807L) {
                                ((com.google.android.exoplayer2.extractor.TrackOutput) this.output).sampleMetadata(j, 1, size, 0, null);
                                this.timeUs += this.frameDurationUs;
                            }
                            this.byteCount = 0;
                            this.state = 0;
                        }
                    } else {
                        throw new IllegalStateException();
                    }
                } else {
                    i2 = Math.min(headerData.bytesLeft(), 4 - this.byteCount);
                    int offset = this.byteCount;
                    byte[] bArr = ((com.google.android.exoplayer2.util.ParsableByteArray) this.headerBuffer).getData();
                    headerData.readBytes(offset, i2, bArr);
                    this.byteCount += i2;
                    // With fewer than 4 header bytes the buffer is exhausted, so the loop ends and
                    // the next call finishes the header.
                    if (this.byteCount < 4) {
                        continue;
                    } else {
                        ((com.google.android.exoplayer2.util.ParsableByteArray) this.headerBuffer).setPosition(0);
                        if (this.headerParser.parseHeader(((com.google.android.exoplayer2.util.ParsableByteArray) this.headerBuffer).readInt())) {
                            this.frameSize = this.headerParser.frameSize;
                            if (!this.firstFrameSent) {
                                this.frameDurationUs = (((long) this.headerParser.samplesPerFrame) * 1000000) / ((long) this.headerParser.sampleRate);
                                MediaFormatBuilder obj = new MediaFormatBuilder();
                                obj.id = this.trackId;
                                obj.sampleMimeType = this.headerParser.layerName;
                                obj.height = 4096;
                                obj.colorInfo = this.headerParser.channelCount;
                                obj.encoderDelay = this.headerParser.sampleRate;
                                obj.language = this.language;
                                ((com.google.android.exoplayer2.extractor.TrackOutput) this.output).format(new Format(obj));
                                this.firstFrameSent = true;
                            }
                            ((com.google.android.exoplayer2.util.ParsableByteArray) this.headerBuffer).setPosition(0);
                            ((com.google.android.exoplayer2.extractor.TrackOutput) this.output).sampleData(4, (com.google.android.exoplayer2.util.ParsableByteArray) this.headerBuffer);
                            this.state = 2;
                        } else {
                            this.byteCount = 0;
                            this.state = 1;
                        }
                    }
                }
            } else {
                byte[] bArr2 = headerData.getData();
                int position = headerData.getPosition();
                int limit = headerData.limit();
                for (; position < limit; position++) {
                    byte value = bArr2[position];
                    boolean z = (value & 255) == 255;
                    int i = this.lastByteWasSync && (value & 224) == 224 ? 1 : 0;
                    this.lastByteWasSync = z;
                    if (i != 0) {
                        headerData.setPosition(position + 1);
                        this.lastByteWasSync = false;
                        ((com.google.android.exoplayer2.util.ParsableByteArray) this.headerBuffer).getData()[1] = bArr2[position];
                        this.byteCount = 2;
                        this.state = 1;
                        continue outer;
                    }
                }
                headerData.setPosition(limit);
            }
        }
    }

    @Override
    public final void onReady(TaskCallback2 taskCallback, IdGenerator2 trackIdGenerator) {
        trackIdGenerator.generateNewId2();
        this.trackId = trackIdGenerator.getIdText();
        // Like onEvent, but the output comes from the callback's session, for the ExoPlayer 2
        // path.
        this.output = taskCallback.createSession(trackIdGenerator.getIntId(), 1);
    }
}
