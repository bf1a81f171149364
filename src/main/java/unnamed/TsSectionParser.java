/*
 * Parses an MPEG-TS program map section, table id 2, passed to onFailure, and registers a payload
 * reader for each newly listed elementary-stream PID in the shared TsPipeline. The header gives
 * the program number and pipeline.pmtPid; each stream entry's descriptors may refine its stream
 * type, which then chooses the reader. Readers are staged in payloadReaders and trackedPids, then
 * a second pass initializes them and publishes them into the pipeline's maps. Finally the
 * programPid entry is dropped, continuity and the timestamp adjuster are reset, and the pipeline
 * is marked ready. onResponse does nothing.
 */
package unnamed;

import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.ParsableBitArray;
import com.google.android.exoplayer2.extractor.ts.SeiReader;
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader.EsInfo;
import com.google.android.exoplayer2.util.TimestampAdjuster;

public final class TsSectionParser implements ResponseListener {
    public final int programPid;
    /**
     * Five-byte scratch buffer that is refilled from the section before each bit-level read.
     */
    public final ParsableBitArray sectionBits = new ParsableBitArray(new byte[5]);
    /**
     * Both staging maps are cleared at the start of each section and keyed by PID; entries may
     * hold null readers.
     */
    public final SparseArray payloadReaders = new SparseArray();
    public final SparseIntArray trackedPids = new SparseIntArray();

    @Override
    public void onResponse(TimestampAdjuster timestampAdjuster, TaskCallback2 extractorOutput, IdGenerator2 trackId) {
    }

    public TsSectionParser(TsPipeline pipeline, int programPid) {
        this.tsPipeline = pipeline;
        this.programPid = programPid;
    }

    public final TsPipeline tsPipeline;

    @Override
    public void onFailure(ParsableByteArray data) {
        // Any table id other than 2 is ignored before the pipeline is touched.
        if (data.readUnsignedByte() != 2) {
            return;
        }
        TsPipeline pipeline = this.tsPipeline;
        // The first pipeline output is later passed to every new reader's init.
        TimestampAdjuster output = (TimestampAdjuster) pipeline.outputs.get(0);
        // Sections whose next byte has a clear top bit are ignored; the following skipped byte
        // completes that two-byte field.
        if ((data.readUnsignedByte() & 128) == 0) {
            return;
        }
        data.skipBytes(1);
        // Program number, later the first IdGenerator2 argument; the next three bytes are skipped.
        int readUnsignedShort = data.readUnsignedShort();
        data.skipBytes(3);
        ParsableBitArray bitReader = this.sectionBits;
        data.readBytes(0, 2, bitReader.data);
        bitReader.setByteOffset(0);
        // Three reserved bits, then a 13-bit value; for bytes 0xE1 0x00, the bits 111 are skipped
        // and 256 goes to pmtPid.
        bitReader.skipBits(3);
        pipeline.pmtPid = bitReader.readBits(13);
        data.readBytes(0, 2, bitReader.data);
        bitReader.setByteOffset(0);
        bitReader.skipBits(4);
        // The low 12 bits give the program info length, skipped entirely so the loop starts at the
        // first stream entry.
        data.skipBytes(bitReader.readBits(12));
        SparseArray sparseArray = this.payloadReaders;
        sparseArray.clear();
        SparseIntArray sparseIntArray = this.trackedPids;
        sparseIntArray.clear();
        int bytesLeft = data.bytesLeft();
        // Each entry is five header bytes, an 8-bit stream type, 3 reserved bits, a 13-bit PID, 4
        // reserved bits and a 12-bit descriptor length, followed by that many descriptor bytes.
        while (bytesLeft > 0) {
            data.readBytes(0, 5, bitReader.data);
            bitReader.setByteOffset(0);
            int readBits = bitReader.readBits(8);
            bitReader.skipBits(3);
            int readBits2 = bitReader.readBits(13);
            bitReader.skipBits(4);
            int readBits3 = bitReader.readBits(12);
            int i = data.getPosition();
            int i2 = i + readBits3;
            String str = null;
            ArrayList arrayList = null;
            // Stays -1 without a recognized descriptor; type 5 or 6 entries then take -1, which
            // matches no case and gets a null reader.
            int i3 = -1;
            while (data.getPosition() < i2) {
                int readUnsignedByte = data.readUnsignedByte();
                int readUnsignedByte2 = data.readUnsignedByte() + data.getPosition();
                // A descriptor running past the entry's end stops the descriptor scan;
                // setPosition(i2) below still aligns to the next entry.
                if (readUnsignedByte2 > i2) {
                    break;
                }
                // Tag 5 reads a 4-byte identifier, and four known identifiers map to types 129,
                // 135, 172 and 36. Later tags in the same entry can overwrite i3, so the last
                // match wins.
                if (readUnsignedByte == 5) {
                    long readUnsignedInt = data.readUnsignedInt();
                    if (readUnsignedInt != 1094921523) {
                        if (readUnsignedInt != 1161904947) {
                            if (readUnsignedInt != 1094921524) {
                                if (readUnsignedInt == 1212503619) {
                                    i3 = 36;
                                }
                            } else {
                                i3 = 172;
                            }
                        } else {
                            i3 = 135;
                        }
                    } else {
                        i3 = 129;
                    }
                } else if (readUnsignedByte == 106) {
                    i3 = 129;
                } else if (readUnsignedByte != 122) {
                    if (readUnsignedByte == 127) {
                        if (data.readUnsignedByte() == 21) {
                            i3 = 172;
                        }
                    } else if (readUnsignedByte == 123) {
                        i3 = 138;
                    } else if (readUnsignedByte == 10) {
                        // The three-character language is trimmed and passed to the audio readers
                        // below.
                        str = data.readString(3, TextCharsets.LANGUAGE_CODE_CHARSET).trim();
                    } else if (readUnsignedByte == 89) {
                        // Repeated records of a three-character language, one skipped byte and
                        // four data bytes, read until the descriptor's end.
                        arrayList = new ArrayList();
                        while (data.getPosition() < readUnsignedByte2) {
                            String trim = data.readString(3, TextCharsets.LANGUAGE_CODE_CHARSET).trim();
                            data.readUnsignedByte();
                            byte[] bArr = new byte[4];
                            data.readBytes(0, 4, bArr);
                            arrayList.add(new NamedBytes(trim, bArr));
                        }
                        i3 = 89;
                    } else if (readUnsignedByte == 111) {
                        i3 = 257;
                    }
                } else {
                    i3 = 135;
                }
                // Skips whatever the descriptor did not consume; tag 127 with length 2 reads one
                // byte, and the other is skipped here.
                data.skipBytes(readUnsignedByte2 - data.getPosition());
            }
            data.setPosition(i2);
            // The entry's raw descriptor bytes are copied into EsInfo alongside the derived type,
            // language and records.
            EsInfo networkTypeNotifier = new EsInfo(i3, str, arrayList, Arrays.copyOfRange(data.getData(), i, i2));
            // Only declared types 6 and 5 take the descriptor-derived type; all others are used as
            // declared.
            if (readBits == 6 || readBits == 5) {
                readBits = networkTypeNotifier.streamType;
            }
            // A 6-byte descriptor area removes 11 bytes from bytesLeft.
            bytesLeft -= readBits3 + 5;
            SparseBooleanArray sparseBooleanArray = pipeline.seenPids;
            // PIDs already in seenPids are skipped, so a repeated section never replaces an
            // existing reader.
            if (!sparseBooleanArray.get(readBits2)) {
                CaptionTrackParser captionTrackParser = pipeline.descriptorParser;
                Object reader = null;
                switch (readBits) {
                    case 2:
                    case 128:
                        reader = new PesPayloadReader(new Mpeg2VideoReader(new UserDataReader(captionTrackParser.parseCaptionServices(networkTypeNotifier))));
                        break;
                    case 3:
                    case 4:
                        reader = new PesPayloadReader(new Mp3FrameReader(str, 1));
                        break;
                    case 5:
                        break;
                    case 15:
                        // Several cases test captionTrackParser flags; a set flag leaves the
                        // stream without a reader.
                        if (!captionTrackParser.hasFlag(2)) {
                            reader = new PesPayloadReader(new AdtsStreamReader(false, str));
                            break;
                        }
                        reader = null;
                        break;
                    case 16:
                        reader = new PesPayloadReader(new Mpeg4VisualReader(new UserDataReader(captionTrackParser.parseCaptionServices(networkTypeNotifier))));
                        break;
                    case 17:
                        if (!captionTrackParser.hasFlag(2)) {
                            reader = new PesPayloadReader(new LatmStreamReader(str, 1));
                            break;
                        }
                        reader = null;
                        break;
                    case 21:
                        reader = new PesPayloadReader(new AuxiliaryStreamReader(3));
                        break;
                    case 27:
                        if (!captionTrackParser.hasFlag(4)) {
                            reader = new PesPayloadReader(new NalUnitReader(new SeiReader(captionTrackParser.parseCaptionServices(networkTypeNotifier)), captionTrackParser.hasFlag(1), captionTrackParser.hasFlag(8)));
                            break;
                        }
                        reader = null;
                        break;
                    case 36:
                        reader = new PesPayloadReader(new HevcStreamReader(new SeiReader(captionTrackParser.parseCaptionServices(networkTypeNotifier))));
                        break;
                    case 89:
                        reader = new PesPayloadReader(new AuxiliaryStreamReader((List) networkTypeNotifier.descriptors, 2));
                        break;
                    case 129:
                    case 135:
                        reader = new PesPayloadReader(new Ac3StreamReader(str, 1));
                        break;
                    case 130:
                        if (!captionTrackParser.hasFlag(64)) {
                            break;
                        }
                        // with flag 64 set, handled by the same reader as 138
                    case 138:
                        reader = new PesPayloadReader(new DtsReader(str, 1));
                        break;
                    case 257:
                        reader = new FrameParser(new LottieValueCallback("application/vnd.dvb.ait", 29));
                        break;
                    default:
                        // Types outside the outer switch get a reader only for 172, or for 134
                        // when flag 16 is clear; anything else stays null.
                        switch (readBits) {
                            case 172:
                                reader = new PesPayloadReader(new Ac4StreamReader(str, 1));
                                break;
                            case 134:
                                if (!captionTrackParser.hasFlag(16)) {
                                    reader = new FrameParser(new LottieValueCallback("application/x-scte35", 29));
                                    break;
                                }
                                reader = null;
                                break;
                        }
                }
                // Staged even with a null reader, so the PID is marked seen below and later
                // sections do not retry it; a PID listed twice keeps its last entry.
                sparseIntArray.put(readBits2, readBits2);
                sparseArray.put(readBits2, reader);
            }
        }
        int size = sparseIntArray.size();
        SparseBooleanArray sparseBooleanArray2 = pipeline.seenPids;
        SparseArray sparseArray2 = pipeline.payloadReaderMap;
        for (int i4 = 0; i4 < size; i4++) {
            int keyAt = sparseIntArray.keyAt(i4);
            int valueAt = sparseIntArray.valueAt(i4);
            // Every staged PID is marked in seenPids and streamIds, whether or not it got a
            // reader.
            sparseBooleanArray2.put(keyAt, true);
            pipeline.streamIds.put(valueAt, true);
            PayloadReader payloadReader = (PayloadReader) sparseArray.valueAt(i4);
            if (payloadReader != null) {
                // sentinelReader is stored without init; other readers are initialized with the
                // output, the shared timestamp adjuster and an IdGenerator2 of program number,
                // PID, 8192 and 1.
                if (payloadReader != pipeline.sentinelReader) {
                    payloadReader.init(output, pipeline.timestampAdjuster, new IdGenerator2(readUnsignedShort, keyAt, 8192, 1));
                }
                sparseArray2.put(valueAt, payloadReader);
            }
        }
        // Removes whatever payloadReaderMap holds for programPid, so later packets on that PID
        // find no entry there.
        sparseArray2.remove(this.programPid);
        pipeline.continuity = 0;
        // Reset only after all readers are registered, together with continuity and the ready
        // flag.
        pipeline.timestampAdjuster.reset();
        pipeline.ready = true;
    }
}
