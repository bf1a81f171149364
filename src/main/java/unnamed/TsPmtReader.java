/*
 * Parses a program table section from a transport stream and turns each listed elementary stream
 * into a payload reader registered with the owning TsExtractor. consume reads the section header,
 * then walks the stream entries and their descriptors to pick a type for each one. It builds a
 * reader for every PID not already in the extractor's seenPids, then initialises those readers and
 * publishes them in extractor.trackReaders. Afterwards it removes the pmtPid entry, resets
 * sectionCount and ends the extractor's tracks. The two sparse maps are per-call scratch space
 * reused across calls, and init does nothing.
 */
package unnamed;

import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.common.util.ParsableBitArray;
import androidx.media3.extractor.ts.SeiReader;

public final class TsPmtReader implements PayloadReader {
    public final TsExtractor extractor;
    /**
     * Five-byte scratch buffer. Entry headers fill all five bytes, the two-byte header fields fill
     * only the first two, and each read rewinds to byte 0.
     */
    public final ParsableBitArray sectionBits;
    /**
     * Per-section map from elementary PID to its chosen reader, which may be null. It is cleared
     * at the start of every accepted section.
     */
    public final SparseArray payloadReaders;
    /**
     * Kept in step with payloadReaders: both get the same key for every entry, so their sorted
     * orders match index by index in the final loop.
     */
    public final SparseIntArray continuityCounters;
    public final int pmtPid;

    public TsPmtReader(TsExtractor extractor, int pmtPid) {
        this.extractor = extractor;
        this.sectionBits = new ParsableBitArray(new byte[5]);
        this.payloadReaders = new SparseArray<>();
        this.continuityCounters = new SparseIntArray();
        this.pmtPid = pmtPid;
    }

    /**
     * Nothing to set up here; everything this reader needs comes through the extractor given to
     * the constructor.
     */
    @Override
    public final void init(TimestampAdjuster timestampAdjuster, ExtractorOutput extractorOutput, IdGenerator2 idGenerator) {
    }

    @Override
    public final void consume(ParsableByteArray data) {
        // A section whose first byte is not 2 is ignored entirely and leaves the extractor
        // untouched.
        if (data.readUnsignedByte() != 2) {
            return;
        }
        TsExtractor extractor = this.extractor;
        extractor.getClass();
        List timestampAdjusters = extractor.timestampAdjusters;
        // The first adjuster in the extractor's list is handed to every new reader. The list must
        // not be empty, or get(0) throws.
        TimestampAdjuster adjuster = (TimestampAdjuster) timestampAdjusters.get(0);

        int flags = data.readUnsignedByte();
        // If the top bit of this byte is clear, the section is dropped.
        if ((flags & 128) == 0) {
            return;
        }
        data.skipBytes(1);
        // This 16-bit value is not otherwise checked; it only becomes the first argument of each
        // IdGenerator2 built below.
        int sectionLength = data.readUnsignedShort();
        data.skipBytes(3);

        ParsableBitArray bitReader = this.sectionBits;
        data.readBytes(0, 2, bitReader.data);
        bitReader.setBytePosition(0);
        // Only the low 13 bits count: bytes 0xE1 0x00 leave 0 0001 0000 0000, so programPid
        // becomes 256.
        bitReader.skipBits(3);

        int pcrPid = bitReader.readBits(13);
        extractor.programPid = pcrPid;

        data.readBytes(0, 2, bitReader.data);
        bitReader.setBytePosition(0);
        bitReader.skipBits(4);
        // The low 12 bits give how many bytes to skip; for example, 0xF0 0x06 skips 6.
        int programInfoLength = bitReader.readBits(12);
        data.skipBytes(programInfoLength);

        SparseArray payloadReaders = this.payloadReaders;
        SparseIntArray continuityCounters = this.continuityCounters;
        // Cleared so that readers chosen for an earlier section are not registered again by the
        // loop after this one.
        payloadReaders.clear();
        continuityCounters.clear();

        // Counts every remaining byte of data. Each entry subtracts its 5-byte header plus its
        // descriptor bytes.
        int remainingLength = data.bytesLeft();
        SparseBooleanArray seenPids = extractor.seenPids;
        while (remainingLength > 0) {
            data.readBytes(0, 5, bitReader.data);
            bitReader.setBytePosition(0);

            // Entry header layout: 8-bit type, 3 skipped bits, 13-bit PID, 4 skipped bits, 12-bit
            // descriptor length.
            int streamType = bitReader.readBits(8);
            bitReader.skipBits(3);

            int elementaryPid = bitReader.readBits(13);
            bitReader.skipBits(4);

            int esInfoLength = bitReader.readBits(12);
            int startPosition = data.getPosition();
            int endPosition = startPosition + esInfoLength;

            // Despite its name, this holds the type derived from descriptors and stays -1 until
            // one matches. A later matching descriptor overwrites an earlier one.
            int descriptorListLength = -1;

            List ac3Descriptors = null;
            String language = null;
            while (data.getPosition() < endPosition) {
                int descriptorTag = data.readUnsignedByte();
                // The length byte counts from just after itself. A descriptor claiming to run past
                // this entry's end stops the scan, and setPosition below realigns.
                int positionOfNextDescriptor = data.readUnsignedByte() + data.getPosition();
                if (positionOfNextDescriptor > endPosition) {
                    break;
                }
                int streamType2;
                // Tags map to types: 106 gives 129, 122 gives 135, 123 gives 138, 111 gives 257,
                // and 127 gives 172 only when its next byte is 21. Tag 10 sets the language, 89 is
                // read below, and any other tag leaves the type as it is.
                if (descriptorTag != 5) {
                    if (descriptorTag != 106) {
                        if (descriptorTag != 122) {
                            if (descriptorTag != 127) {
                                if (descriptorTag != 123) {
                                    if (descriptorTag != 10) {
                                        if (descriptorTag != 89) {
                                            if (descriptorTag == 111) {
                                                // 257 does not fit the 8-bit type field, so only
                                                // this descriptor can lead to case 257 below.
                                                streamType2 = 257;
                                                descriptorListLength = streamType2;
                                            }
                                        }
                                    } else {
                                        // Three characters are decoded with z41.c and trimmed; a
                                        // later tag-10 descriptor replaces an earlier language.
                                        language = data.readString(3, z41.c).trim();
                                    }
                                } else {
                                    streamType2 = 138;
                                    descriptorListLength = streamType2;
                                }
                            } else if (data.readUnsignedByte() == 21) {
                                streamType2 = 172;
                                descriptorListLength = streamType2;
                            }
                        } else {
                            streamType2 = 135;
                            descriptorListLength = streamType2;
                        }
                    } else {
                        streamType2 = 129;
                        descriptorListLength = streamType2;
                    }
                } else {
                    // Format identifiers "AC-3", "EAC3", "AC-4" and "HEVC"; any other keeps the current type.
                    long read = data.readUnsignedInt();
                    // A four-byte identifier matching none of the four constants keeps the type
                    // found so far, or -1 if none was found.
                    if (read == 1094921523L) {
                        streamType2 = 129;
                    } else if (read == 1161904947L) {
                        streamType2 = 135;
                    } else if (read == 1094921524L) {
                        streamType2 = 172;
                    } else if (read == 1212503619L) {
                        streamType2 = 36;
                    } else {
                        streamType2 = descriptorListLength;
                    }
                    descriptorListLength = streamType2;
                }

                if (descriptorTag != 89) {
                    // Skipping to the computed end keeps the stream aligned whether the descriptor
                    // body was read fully, partly or not at all.
                    data.skipBytes(positionOfNextDescriptor - data.getPosition());
                } else {
                    ac3Descriptors = new ArrayList();
                    // Each item takes 8 bytes: a 3-character string, one ignored byte, then 4 raw
                    // bytes. A 16-byte body yields two NamedPayload items.
                    while (data.getPosition() < positionOfNextDescriptor) {
                        String str = data.readString(3, z41.c).trim();
                        data.readUnsignedByte();
                        byte[] bArr = new byte[4];
                        data.readBytes(0, 4, bArr);
                        ac3Descriptors.add(new NamedPayload(str, bArr));
                    }
                    // Type 89 selects the SubtitleReader built from this list below.
                    descriptorListLength = 89;
                    data.skipBytes(positionOfNextDescriptor - data.getPosition());
                }
            }

            // Jumps to the end of the descriptors even after an early break, so the next entry
            // header is read from the right place.
            data.setPosition(endPosition);
            // Below, state replaces a stream type of 5 or 6, handler is passed as a String to the
            // audio readers, and listeners is passed as a List to SubtitleReader. The raw
            // descriptor bytes are copied in as well.
            NetworkStateMonitor descriptorList = new NetworkStateMonitor(
                    descriptorListLength,
                    language,
                    ac3Descriptors,
                    Arrays.copyOfRange(data.getData(), startPosition, endPosition));

            // Only types 5 and 6 take the descriptor-derived value; for example, a type-6 entry
            // whose state is 129 is read with Ac3Reader. Every other type ignores the descriptors.
            if (streamType == 6 || streamType == 5) {
                streamType = descriptorList.state;
            }

            // For example, an entry with 6 descriptor bytes uses 11 of the remaining count.
            remainingLength -= esInfoLength + 5;

            // This check comes after the length update and position move. A PID registered by an
            // earlier section is therefore skipped without losing the loop's place, and it keeps
            // its existing reader.
            if (seenPids.get(elementaryPid)) {
                continue;
            }

            CaptionTrackParser2 captionParser = extractor.captionParser;
            captionParser.getClass();
            TrackPayloadReader elementaryStreamPayloadReader;
            // The result is null for unknown types and wherever a captionParser flag turns a type
            // off. Case 130 works the other way, building a reader only when flag 64 is set.
            switch (streamType) {
                case 2:
                case 128:
                    elementaryStreamPayloadReader = new PesReader(new Mpeg2VideoReader(new SectionDataReader(captionParser.parseCaptionServices(descriptorList))));
                    break;
                case 3:
                case 4:
                    elementaryStreamPayloadReader = new PesReader(new Mp3FrameReader((String) descriptorList.handler, 0));
                    break;
                case 15:
                    if (captionParser.hasFlag(2)) {
                        elementaryStreamPayloadReader = null;
                    } else {
                        elementaryStreamPayloadReader = new PesReader(new AdtsReader(false, (String) descriptorList.handler));
                    }
                    break;
                case 16:
                    elementaryStreamPayloadReader = new PesReader(new H264Reader(new SectionDataReader(captionParser.parseCaptionServices(descriptorList))));
                    break;
                case 17:
                    if (captionParser.hasFlag(2)) {
                        elementaryStreamPayloadReader = null;
                    } else {
                        elementaryStreamPayloadReader = new PesReader(new LatmReader((String) descriptorList.handler, 0));
                    }
                    break;
                case 21:
                    elementaryStreamPayloadReader = new PesReader(new SubtitleReader(1));
                    break;
                case 27:
                    if (captionParser.hasFlag(4)) {
                        elementaryStreamPayloadReader = null;
                    } else {
                        SeiReader sectionReader = new SeiReader(
                                captionParser.parseCaptionServices(descriptorList));
                        elementaryStreamPayloadReader = new PesReader(
                                new NalUnitReader(sectionReader, captionParser.hasFlag(1), captionParser.hasFlag(8)));
                    }
                    break;
                case 36:
                    elementaryStreamPayloadReader = new PesReader(new H265Reader(new SeiReader(captionParser.parseCaptionServices(descriptorList))));
                    break;
                case 89:
                    elementaryStreamPayloadReader = new PesReader(new SubtitleReader((List) descriptorList.listeners, 0));
                    break;
                case 129:
                case 135:
                    elementaryStreamPayloadReader = new PesReader(new Ac3Reader((String) descriptorList.handler, 0));
                    break;
                case 130:
                    if (captionParser.hasFlag(64)) {
                        elementaryStreamPayloadReader = new PesReader(new DtsReader((String) descriptorList.handler, 0));
                    } else {
                        elementaryStreamPayloadReader = null;
                    }
                    break;
                case 134:
                    if (captionParser.hasFlag(16)) {
                        elementaryStreamPayloadReader = null;
                    } else {
                        // Types 134 and 257 get a ChunkDecoder directly rather than a PesReader
                        // wrapper.
                        elementaryStreamPayloadReader = new ChunkDecoder(new tu("application/x-scte35", 11));
                    }
                    break;
                case 138:
                    elementaryStreamPayloadReader = new PesReader(new DtsReader((String) descriptorList.handler, 0));
                    break;
                case 172:
                    elementaryStreamPayloadReader = new PesReader(new Ac4Reader((String) descriptorList.handler, 0));
                    break;
                case 257:
                    elementaryStreamPayloadReader = new ChunkDecoder(new tu("application/vnd.dvb.ait", 11));
                    break;
                default:
                    elementaryStreamPayloadReader = null;
                    break;
            }

            // A null reader is still recorded, so its PID is marked seen below and later sections
            // will not retry it.
            continuityCounters.put(elementaryPid, elementaryPid);
            payloadReaders.put(elementaryPid, elementaryStreamPayloadReader);
        }

        SparseIntArray ptsTimestampAdjusterPool = continuityCounters;
        int size = ptsTimestampAdjusterPool.size();
        // Relies on both maps holding the same keys, so index stepIndex names the same PID in
        // each.
        for (int stepIndex = 0; stepIndex < size; ++stepIndex) {
            int packetPid = ptsTimestampAdjusterPool.keyAt(stepIndex);
            int trackId = ptsTimestampAdjusterPool.valueAt(stepIndex);
            // Marked even when the reader is null, which is what makes the seenPids check above
            // skip this PID next time.
            seenPids.put(packetPid, true);
            extractor.seenStreamIds.put(trackId, true);
            TrackPayloadReader elementaryStreamPayloadReader2 = (TrackPayloadReader) payloadReaders.valueAt(stepIndex);

            if (elementaryStreamPayloadReader2 != null) {
                // A reader that is already the extractor's currentReader is not initialised again,
                // but it is still published.
                if (elementaryStreamPayloadReader2 != extractor.currentReader) {
                    // Each new reader gets the shared adjuster, the extractor output and an
                    // IdGenerator2 built from the 16-bit header value, the PID, 8192 and 0.
                    elementaryStreamPayloadReader2.init(adjuster, extractor.output, new IdGenerator2(sectionLength, packetPid, 8192, 0));
                }
                extractor.trackReaders.put(trackId, elementaryStreamPayloadReader2);
            }
        }

        SparseArray trackReaders = extractor.trackReaders;
        // Drops the trackReaders entry keyed by this reader's pmtPid before the tracks are ended.
        trackReaders.remove(this.pmtPid);
        extractor.sectionCount = 0;
        // Runs for every accepted section, even one that added no new readers.
        extractor.output.endTracks();
        extractor.tracksEnded = true;
    }
}
