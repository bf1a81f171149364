/*
 * Turns a raw DTS byte stream into timed samples on a track output. A track must first be created
 * through onEvent or onReady, which take an id from the IdGenerator2 and store the track in
 * trackOutput; onRequest and onError fail if that never happened. onProgress supplies the
 * timestamp of the next frame, and each completed frame is written with that time before the time
 * advances by one frame duration. The first parsed header builds the format once per reader, while
 * every header sets frameSize and frameDurationUs again. onStart rewinds the parser to sync
 * scanning but keeps the format.
 */
package unnamed;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.ParsableBitArray;
import com.google.android.exoplayer2.Format;
import androidx.media3.extractor.TrackOutput;

/**
 * Splits a DTS stream into samples using three states: 0 scans for a sync word, 1 gathers the
 * 18-byte frame header, and 2 copies the rest of the frame. Variant 1 uses ParsableByteArray with
 * onError; variant 0 uses ByteReader with onRequest.
 */
public final class DtsReader implements PlayerCallback, PlaybackCallback {
    /**
     * Holds the 18-byte frame header: the four sync bytes rebuilt from syncWord plus the bytes
     * copied after them; a ParsableByteArray when variant is 1, a ByteReader otherwise.
     */
    public final Object buffer;
    public String formatId;
    /**
     * 0 scans for sync, 1 fills the header, 2 copies the frame body; any other value makes the
     * data methods throw IllegalStateException.
     */
    public int state;
    public final String language;
    /**
     * Typed as Object so one field can hold the track type of either variant; each data method
     * casts it to its own TrackOutput.
     */
    public Object trackOutput;
    /**
     * Bytes of the current frame handled so far, header included; it starts at 4 after a sync
     * match and keeps counting past 18 into the body, so it is compared directly against
     * frameSize.
     */
    public int bytesWritten;
    /**
     * Whole frame length in bytes, header included, as computed by parseFrameHeader.
     */
    public int frameSize;
    /**
     * Rolling window of the last four bytes read while scanning; each new byte shifts the older
     * ones left by 8 bits and the oldest falls off the top of the int.
     */
    public int syncWord;
    /**
     * Timestamp in microseconds for the next completed frame; -9223372036854775807 is treated as
     * no known time.
     */
    public long timeUs;
    /**
     * Built from the first parsed header and not rebuilt while it is non-null.
     */
    public Object format;
    /**
     * Microseconds one frame covers, added to timeUs after each emitted sample.
     */
    public long frameDurationUs;
    /**
     * Selects which buffer and track types the reader works with; 1 picks the ParsableByteArray
     * path.
     */
    public final int variant;

    /**
     * Both branches start in sync scanning with no known time and differ only in the header buffer
     * type; any variant other than 1 takes the ByteReader branch.
     */
    public DtsReader(String str, int variant) {
        this.variant = variant;
        switch (variant) {
            case 1:
                this.buffer = new ParsableByteArray(new byte[18]);
                this.state = 0;
                this.timeUs = -9223372036854775807L;
                this.language = str;
                break;
            default:
                this.buffer = new ByteReader(new byte[18]);
                this.state = 0;
                this.timeUs = -9223372036854775807L;
                this.language = str;
                break;
        }
    }

    @Override
    public final void onEvent(androidx.media3.extractor.ExtractorOutput outputFactory, IdGenerator2 idGenerator) {
        // The id is generated before its text and int forms are read, so formatId and the track id
        // come from the same new id; the track is requested with type 1.
        idGenerator.generateNewId2();
        this.formatId = idGenerator.getIdText();
        this.trackOutput = outputFactory.track(idGenerator.getIntId(), 1);
    }

    @Override
    public final void onReady(TaskCallback2 taskCallback2, IdGenerator2 idGenerator) {
        // Same as onEvent, but the track comes from createSession on the TaskCallback2.
        idGenerator.generateNewId2();
        this.formatId = idGenerator.getIdText();
        this.trackOutput = taskCallback2.createSession(idGenerator.getIntId(), 1);
    }

    @Override
    public final void onStart() {
        // Both branches clear scan and frame progress and forget the timestamp; format, frameSize
        // and frameDurationUs are kept, so a restarted stream keeps its first format.
        switch (this.variant) {
            case 0:
                this.state = 0;
                this.bytesWritten = 0;
                this.syncWord = 0;
                this.timeUs = -9223372036854775807L;
                break;
            default:
                this.state = 0;
                this.bytesWritten = 0;
                this.syncWord = 0;
                this.timeUs = -9223372036854775807L;
                break;
        }
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void onProgress(int i, long j) {
        // The int argument is not read, and a timestamp equal to the unset value leaves timeUs as
        // it was, so an unset report never wipes a known time.
        switch (this.variant) {
            case 0:
                if (j != -9223372036854775807L) {
                    this.timeUs = j;
                    break;
                }
                break;
            default:
                if (j != -9223372036854775807L) {
                    this.timeUs = j;
                    break;
                }
                break;
        }
    }

    @Override
    public final void onRequest(ByteReader byteReader) {
        // Fails before any byte is consumed when no track was created through onEvent or onReady.
        Intrinsics.checkNotNull((TrackOutput) this.trackOutput);
        // Loops until the input is drained; a frame may span many calls, since state, bytesWritten
        // and the header bytes persist between them.
        while (byteReader.bytesLeft() > 0) {
            int i = this.state;
            Object obj = this.buffer;
            if (i != 0) {
                if (i != 1) {
                    if (i != 2) {
                        throw new IllegalStateException();
                    }
                    // Copies at most what remains of the frame, so bytes of the next frame stay in
                    // the input for the next sync scan. Example: frameSize 2016, bytesWritten 2000
                    // and 100 bytes left copies 16.
                    int min = Math.min(byteReader.bytesLeft(), this.frameSize - this.bytesWritten);
                    ((TrackOutput) this.trackOutput).sampleData(min, byteReader);
                    int i2 = this.bytesWritten + min;
                    this.bytesWritten = i2;
                    int i3 = this.frameSize;
                    // Metadata is written only once the whole frame has been passed on; with no
                    // known timestamp the data still goes out but no sample is marked and timeUs
                    // does not advance.
                    if (i2 == i3) {
                        long j = this.timeUs;
                        // Marks the frame as one sample at timeUs with flag 1, size frameSize and
                        // offset 0, then moves the clock on by one frame.
                        if (j != -9223372036854775807L) {
                            ((TrackOutput) this.trackOutput).sampleMetadata(j, 1, i3, 0, null);
                            this.timeUs += this.frameDurationUs;
                        }
                        this.state = 0;
                    }
                } else {
                    ByteReader byteReader2 = (ByteReader) obj;
                    byte[] bArr = byteReader2.data;
                    // Copies only up to the 18th header byte; bytesWritten starts at 4 because the
                    // sync bytes are already in the buffer.
                    int min2 = Math.min(byteReader.bytesLeft(), 18 - this.bytesWritten);
                    int i4 = this.bytesWritten;
                    byteReader.copyTo(i4, min2, bArr);
                    int i5 = i4 + min2;
                    this.bytesWritten = i5;
                    if (i5 == 18) {
                        // The header is parsed before the buffer is rewound and written, so
                        // frameSize is set before state 2 measures the body against it.
                        parseFrameHeader();
                        // Rewinds the header buffer so all 18 bytes, sync word included, reach the
                        // track as the start of the sample.
                        byteReader2.setPosition(0);
                        ((TrackOutput) this.trackOutput).sampleData(18, byteReader2);
                        this.state = 2;
                    }
                }
            } else {
                // Consumes one byte at a time so it can stop right after the fourth sync byte,
                // leaving the rest of the header for state 1.
                while (byteReader.bytesLeft() > 0) {
                    int i6 = this.syncWord << 8;
                    this.syncWord = i6;
                    int readUnsignedByte = byteReader.readUnsignedByte() | i6;
                    this.syncWord = readUnsignedByte;
                    // keep scanning until one of the four DTS sync words is found
                    if (readUnsignedByte != 2147385345 && readUnsignedByte != -25230976 && readUnsignedByte != 536864768 && readUnsignedByte != -14745368) {
                        continue;
                    }
                    // Writes the matched sync word back into the header buffer most significant
                    // byte first, since it was consumed from the input while scanning.
                    byte[] bArr2 = ((ByteReader) obj).data;
                    bArr2[0] = (byte) ((readUnsignedByte >> 24) & 255);
                    bArr2[1] = (byte) ((readUnsignedByte >> 16) & 255);
                    bArr2[2] = (byte) ((readUnsignedByte >> 8) & 255);
                    bArr2[3] = (byte) readUnsignedByte;
                    this.bytesWritten = 4;
                    // Clearing the window keeps bytes of this frame from joining a stale prefix
                    // into a false match when scanning resumes.
                    this.syncWord = 0;
                    this.state = 1;
                    break;
                }
            }
        }
    }

    /**
     * Same state machine as onRequest, for variant 1, with ParsableByteArray input and Result2 output.
     */
    @Override
    public final void onError(ParsableByteArray headerBuffer) {
        Intrinsics.checkNotNull((com.google.android.exoplayer2.extractor.TrackOutput) this.trackOutput);
        // Each state step matches onRequest; the header bytes are reached through getData() rather
        // than a data field.
        while (headerBuffer.bytesLeft() > 0) {
            int i = this.state;
            Object obj = this.buffer;
            if (i != 0) {
                if (i != 1) {
                    if (i != 2) {
                        throw new IllegalStateException();
                    }
                    int min = Math.min(headerBuffer.bytesLeft(), this.frameSize - this.bytesWritten);
                    ((com.google.android.exoplayer2.extractor.TrackOutput) this.trackOutput).sampleData(min, headerBuffer);
                    int i2 = this.bytesWritten + min;
                    this.bytesWritten = i2;
                    int i3 = this.frameSize;
                    if (i2 == i3) {
                        long j = this.timeUs;
                        if (j != -9223372036854775807L) {
                            ((com.google.android.exoplayer2.extractor.TrackOutput) this.trackOutput).sampleMetadata(j, 1, i3, 0, null);
                            this.timeUs += this.frameDurationUs;
                        }
                        this.state = 0;
                    }
                } else {
                    ParsableByteArray headerBuffer2 = (ParsableByteArray) obj;
                    byte[] bArr = headerBuffer2.getData();
                    int min2 = Math.min(headerBuffer.bytesLeft(), 18 - this.bytesWritten);
                    int i4 = this.bytesWritten;
                    headerBuffer.copyTo(i4, min2, bArr);
                    int i5 = i4 + min2;
                    this.bytesWritten = i5;
                    if (i5 == 18) {
                        parseFrameHeader();
                        headerBuffer2.setPosition(0);
                        ((com.google.android.exoplayer2.extractor.TrackOutput) this.trackOutput).sampleData(18, headerBuffer2);
                        this.state = 2;
                    }
                }
            } else {
                while (headerBuffer.bytesLeft() > 0) {
                    int i6 = this.syncWord << 8;
                    this.syncWord = i6;
                    int readUnsignedByte = headerBuffer.readUnsignedByte() | i6;
                    this.syncWord = readUnsignedByte;
                    // keep scanning until one of the four DTS sync words is found
                    if (readUnsignedByte != 2147385345 && readUnsignedByte != -25230976 && readUnsignedByte != 536864768 && readUnsignedByte != -14745368) {
                        continue;
                    }
                    byte[] bArr2 = ((ParsableByteArray) obj).getData();
                    bArr2[0] = (byte) ((readUnsignedByte >> 24) & 255);
                    bArr2[1] = (byte) ((readUnsignedByte >> 16) & 255);
                    bArr2[2] = (byte) ((readUnsignedByte >> 8) & 255);
                    bArr2[3] = (byte) readUnsignedByte;
                    this.bytesWritten = 4;
                    this.syncWord = 0;
                    this.state = 1;
                    break;
                }
            }
        }
    }

    /**
     * Reads the completed 18-byte header in buffer. On the first call it decodes channel count,
     * sample rate and rate from a bit reader and publishes a new format to the track; on every
     * call it derives frameSize and frameDurationUs from raw header bytes, choosing byte positions
     * by the first byte. The duration divides by the stored format's sampleRate, so it relies on
     * the format built on the first call.
     */
    public final void parseFrameHeader() {
        int variant = this.variant;
        String str = this.language;
        // set for 14-bit packed streams, whose frame size counts 14-bit words
        int i = 0;
        Object obj = this.buffer;
        switch (variant) {
            case 0: {
                byte[] bArr = ((ByteReader) obj).data;
                if ((androidx.media3.common.Format) this.format == null) {
                    String formatId = this.formatId;
                    androidx.media3.common.util.ParsableBitArray bitReader;
                    // A first byte of 127 lets the bit reader read the header directly; other
                    // forms are normalized on a copy, so the stored header stays untouched for the
                    // byte-level math below.
                    if (bArr[0] == 127) {
                        bitReader = new androidx.media3.common.util.ParsableBitArray(bArr);
                    } else {
                        byte[] copyOf = Arrays.copyOf(bArr, bArr.length);
                        byte b = copyOf[0];
                        // little-endian streams: swap each byte pair
                        if (b == -2 || b == -1) {
                            // Stops at length minus 1, so an odd final byte would stay in place;
                            // the 18-byte header has none.
                            for (int i2 = 0; i2 < copyOf.length - 1; i2 += 2) {
                                byte b2 = copyOf[i2];
                                int i3 = i2 + 1;
                                copyOf[i2] = copyOf[i3];
                                copyOf[i3] = b2;
                            }
                        }
                        bitReader = new androidx.media3.common.util.ParsableBitArray(copyOf);
                        // The test runs after the swap, so a byte-swapped 14-bit header also
                        // reaches this branch.
                        if (copyOf[0] == 31) {
                            // 14-bit streams: drop the two padding bits of every 16-bit word
                            androidx.media3.common.util.ParsableBitArray bitReader2 = new androidx.media3.common.util.ParsableBitArray(copyOf);
                            // Each pass consumes 16 bits and writes 14, so 144 header bits yield 9
                            // words carrying 126 bits.
                            while (bitReader2.bitsLeft() >= 16) {
                                bitReader2.skipBits(2);
                                bitReader.writeBits(bitReader2.readBits(14));
                            }
                        }
                        // Both branches call reset with the same length and copy, so kind does not
                        // change the outcome.
                        switch (bitReader.kind) {
                            case 0:
                                bitReader.reset(copyOf.length, copyOf);
                                break;
                            default:
                                bitReader.reset(copyOf.length, copyOf);
                                break;
                        }
                    }
                    // Skips the leading 60 bits before the 6-bit channel index; fields are read in
                    // fixed order, so changing one width shifts every later field.
                    bitReader.skipBits(60);
                    int readBits = bitReader.readBits(6);
                    // The read bits index the tables directly, so each table needs an entry for
                    // every value the field width allows: 64 here, 16 for the sample rate index.
                    int i4 = AppInfoConverter.channelCounts[readBits];
                    int readBits2 = bitReader.readBits(4);
                    int i5 = AppInfoConverter.sampleRates[readBits2];
                    int readBits3 = bitReader.readBits(5);
                    // Indexes of 29 and above give -1; otherwise the table value is multiplied by
                    // 1000 and halved, so an entry of 768 yields 384000.
                    int i6 = readBits3 >= 29 ? -1 : (AppInfoConverter.bitrates[readBits3] * 1000) / 2;
                    bitReader.skipBits(10);
                    // Adds one channel when the 2-bit field after the 10 skipped bits is nonzero.
                    int readBits4 = i4 + (bitReader.readBits(2) > 0 ? 1 : 0);
                    MediaFormatBuilder mediaFormatBuilder = new MediaFormatBuilder();
                    mediaFormatBuilder.id = formatId;
                    mediaFormatBuilder.sampleMimeType = "audio/vnd.dts";
                    // The builder takes the derived values as named here: the rate in
                    // maxInputSize, the channel count in colorInfo and the sample rate in
                    // encoderDelay.
                    mediaFormatBuilder.maxInputSize = i6;
                    mediaFormatBuilder.colorInfo = readBits4;
                    mediaFormatBuilder.encoderDelay = i5;
                    mediaFormatBuilder.metadata = null;
                    mediaFormatBuilder.language = str;
                    androidx.media3.common.Format format = new androidx.media3.common.Format(mediaFormatBuilder);
                    this.format = format;
                    ((TrackOutput) this.trackOutput).format(format);
                }
                // Byte-level fields come from the raw header, not the normalized copy, so each
                // form has its own positions: -2 swapped 16-bit, -1 swapped 14-bit, 31 unswapped
                // 14-bit, anything else the plain form.
                byte b3 = bArr[0];
                int i7;
                if (b3 != -2) {
                    if (b3 != -1) {
                        if (b3 != 31) {
                            // Plain form: a 14-bit length over bytes 5 to 7, plus one. Example:
                            // byte 5 masked to 0, byte 6 of 125 and a top nibble of 15 in byte 7
                            // give 2015 + 1 = 2016 bytes.
                            i7 = ((bArr[5] & 3) << 12 | (bArr[6] & 255) << 4 | (bArr[7] & 240) >> 4) + 1;
                        } else {
                            i7 = ((bArr[6] & 3) << 12 | (bArr[7] & 255) << 4 | (bArr[8] & 60) >> 2) + 1;
                            i = 1;
                        }
                    } else {
                        i7 = ((bArr[7] & 3) << 12 | (bArr[6] & 255) << 4 | (bArr[9] & 60) >> 2) + 1;
                        i = 1;
                    }
                } else {
                    i7 = ((bArr[4] & 3) << 12 | (bArr[7] & 255) << 4 | (bArr[6] & 240) >> 4) + 1;
                }
                // 14-bit forms scale the length by 16/14, so 1400 becomes 1600; integer division
                // drops any remainder.
                this.frameSize = i != 0 ? i7 * 16 / 14 : i7;
                int i8;
                if (b3 != -2) {
                    if (b3 != -1) {
                        if (b3 != 31) {
                            // A 7-bit count spread over bytes 4 and 5, increased by one below.
                            i8 = (bArr[5] & 252) >> 2 | (bArr[4] & 1) << 6;
                        } else {
                            i8 = (bArr[6] & 60) >> 2 | (bArr[5] & 7) << 4;
                        }
                    } else {
                        i8 = (bArr[7] & 60) >> 2 | (bArr[4] & 7) << 4;
                    }
                } else {
                    i8 = (bArr[4] & 252) >> 2 | (bArr[5] & 1) << 6;
                }
                i8++;
                // The count times 32, times one million, over the sample rate: a field of 15
                // becomes 16, 16*32 = 512, and 512*1000000/48000 gives 10666 µs; the long literal
                // keeps the product from overflowing before the division.
                this.frameDurationUs = (int) (i8 * 32 * 1000000L / ((androidx.media3.common.Format) this.format).sampleRate);
                return;
            }
            default: {
                // Same parsing as variant 0, but on ParsableByteArray and building a SourceHolder3. The
                // bit readers are created with 6 as their second argument.
                byte[] bArr2 = ((ParsableByteArray) obj).getData();
                if ((Format) this.format == null) {
                    String formatId2 = this.formatId;
                    ParsableBitArray bitReader3;
                    if (bArr2[0] == 127) {
                        bitReader3 = new ParsableBitArray(bArr2);
                    } else {
                        byte[] copyOf2 = Arrays.copyOf(bArr2, bArr2.length);
                        byte b4 = copyOf2[0];
                        // little-endian streams: swap each byte pair
                        if (b4 == -2 || b4 == -1) {
                            for (int i9 = 0; i9 < copyOf2.length - 1; i9 += 2) {
                                byte b5 = copyOf2[i9];
                                int i10 = i9 + 1;
                                copyOf2[i9] = copyOf2[i10];
                                copyOf2[i10] = b5;
                            }
                        }
                        bitReader3 = new ParsableBitArray(copyOf2);
                        if (copyOf2[0] == 31) {
                            // 14-bit streams: drop the two padding bits of every 16-bit word
                            ParsableBitArray bitReader4 = new ParsableBitArray(copyOf2);
                            while (bitReader4.bitsLeft() >= 16) {
                                bitReader4.skipBits(2);
                                bitReader3.writeBits(bitReader4.readBits(14));
                            }
                        }
                        switch (bitReader3.kind) {
                            case 0:
                                bitReader3.reset(copyOf2.length, copyOf2);
                                break;
                            default:
                                bitReader3.reset(copyOf2.length, copyOf2);
                                break;
                        }
                    }
                    bitReader3.skipBits(60);
                    int readBits5 = bitReader3.readBits(6);
                    int i11 = DtsHeaderTables.channelCounts[readBits5];
                    int readBits6 = bitReader3.readBits(4);
                    int i12 = DtsHeaderTables.sampleRates[readBits6];
                    int readBits7 = bitReader3.readBits(5);
                    int i13 = readBits7 >= 29 ? -1 : (DtsHeaderTables.bitrates[readBits7] * 1000) / 2;
                    bitReader3.skipBits(10);
                    int readBits8 = i11 + (bitReader3.readBits(2) > 0 ? 1 : 0);
                    MediaFormatBuilder mediaFormatBuilder2 = new MediaFormatBuilder();
                    mediaFormatBuilder2.id = formatId2;
                    mediaFormatBuilder2.sampleMimeType = "audio/vnd.dts";
                    mediaFormatBuilder2.maxInputSize = i13;
                    mediaFormatBuilder2.colorInfo = readBits8;
                    mediaFormatBuilder2.encoderDelay = i12;
                    mediaFormatBuilder2.metadata = null;
                    mediaFormatBuilder2.language = str;
                    Format sourceHolder3 = new Format(mediaFormatBuilder2);
                    this.format = sourceHolder3;
                    ((com.google.android.exoplayer2.extractor.TrackOutput) this.trackOutput).format(sourceHolder3);
                }
                byte b6 = bArr2[0];
                int i14;
                if (b6 != -2) {
                    if (b6 != -1) {
                        if (b6 != 31) {
                            i14 = ((bArr2[5] & 3) << 12 | (bArr2[6] & 255) << 4 | (bArr2[7] & 240) >> 4) + 1;
                        } else {
                            i14 = ((bArr2[6] & 3) << 12 | (bArr2[7] & 255) << 4 | (bArr2[8] & 60) >> 2) + 1;
                            i = 1;
                        }
                    } else {
                        i14 = ((bArr2[7] & 3) << 12 | (bArr2[6] & 255) << 4 | (bArr2[9] & 60) >> 2) + 1;
                        i = 1;
                    }
                } else {
                    i14 = ((bArr2[4] & 3) << 12 | (bArr2[7] & 255) << 4 | (bArr2[6] & 240) >> 4) + 1;
                }
                this.frameSize = i != 0 ? i14 * 16 / 14 : i14;
                int i15;
                if (b6 != -2) {
                    if (b6 != -1) {
                        if (b6 != 31) {
                            // The operands are ordered differently from variant 0, but the bitwise
                            // OR gives the same value.
                            i15 = (bArr2[4] & 1) << 6 | (bArr2[5] & 252) >> 2;
                        } else {
                            i15 = (bArr2[5] & 7) << 4 | (bArr2[6] & 60) >> 2;
                        }
                    } else {
                        i15 = (bArr2[4] & 7) << 4 | (bArr2[7] & 60) >> 2;
                    }
                } else {
                    i15 = (bArr2[4] & 252) >> 2 | (bArr2[5] & 1) << 6;
                }
                i15++;
                this.frameDurationUs = (int) (i15 * 32 * 1000000L / ((Format) this.format).sampleRate);
                return;
            }
        }
    }
}
