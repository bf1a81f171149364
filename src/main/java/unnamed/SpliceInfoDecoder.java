/*
 * Decodes an SCTE-35 splice information section from a ByteBuffer into ExoPlayer Metadata. A bit
 * reader parses the fixed header for the 33-bit pts adjustment, the command length and the command
 * type. A byte reader over the same array then parses the command body as a null, private,
 * schedule, insert or time-signal command. A TimestampAdjuster kept across calls converts insert
 * and time-signal times.
 */
package unnamed;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.scte35.PrivateCommand;
import com.google.android.exoplayer2.metadata.scte35.SpliceCommand;
import com.google.android.exoplayer2.metadata.scte35.SpliceInsertCommand;
import com.google.android.exoplayer2.metadata.scte35.SpliceNullCommand;
import com.google.android.exoplayer2.metadata.scte35.SpliceScheduleCommand;
import com.google.android.exoplayer2.metadata.scte35.TimeSignalCommand;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.ParsableBitArray;

public final class SpliceInfoDecoder extends ImageHeaderParserUtils {
    public final ParsableBitArray bitArray = new ParsableBitArray();
    public final ParsableByteArray sectionData = new ParsableByteArray();
    /**
     * Kept between decode calls and replaced only when absent or when the incoming record's value
     * no longer matches its lastValue.
     */
    public TimestampAdjuster timestampAdjuster;

    @Override // unnamed.ImageHeaderParserUtils
    public final Metadata decode(FixedLongRecord fixedLongRecord, ByteBuffer byteBuffer) {
        SpliceCommand spliceCommand;
        TimestampAdjuster timestampAdjuster = this.timestampAdjuster;
        long lastValue = 0L;
        if (timestampAdjuster != null) {
            // lastValue is read while holding the adjuster's own lock.
            synchronized (timestampAdjuster) {
                lastValue = timestampAdjuster.lastValue;
            }
        }
        if (timestampAdjuster == null || fixedLongRecord.value != lastValue) {
            // The new adjuster starts from base with an offset of base minus value; for base 1000
            // and value 400 the offset is 600.
            TimestampAdjuster newTimestampAdjuster = new TimestampAdjuster(fixedLongRecord.base);
            this.timestampAdjuster = newTimestampAdjuster;
            newTimestampAdjuster.setOffset(fixedLongRecord.base - fixedLongRecord.value);
        }
        byte[] array = byteBuffer.array();
        int limit = byteBuffer.limit();
        ParsableByteArray headerBuffer = this.sectionData;
        // Both readers cover the same bytes up to limit: the bit reader handles the header and the
        // byte reader handles the command body.
        headerBuffer.setData(limit, array);
        ParsableBitArray bitReader = this.bitArray;
        bitReader.reset(limit, array);
        bitReader.skipBits(39);
        // The 33-bit pts adjustment is one high bit plus 32 low bits; the mask keeps the low part
        // unsigned before the high bit is shifted to position 32.
        long ptsAdjustmentHighBit = bitReader.readBits(1);
        long ptsAdjustment = (bitReader.readBits(32) & 0xFFFFFFFFL) | (ptsAdjustmentHighBit << 32);
        bitReader.skipBits(20);
        int commandLength = bitReader.readBits(12);
        int commandType = bitReader.readBits(8);
        // The header fields span 39 + 33 + 20 + 12 + 8 = 112 bits, so the byte reader skips 14
        // bytes to reach the command.
        headerBuffer.skipBytes(14);
        if (commandType == 0) {
            spliceCommand = new SpliceNullCommand();
        } else if (commandType == 255) {
            // A private command is a 4-byte identifier followed by commandLength - 4 bytes; a
            // commandLength below 4 gives a negative array size and throws.
            long identifier = headerBuffer.readUnsignedInt();
            byte[] commandBytes = new byte[commandLength - 4];
            headerBuffer.readBytes(0, commandLength - 4, commandBytes);
            spliceCommand = new PrivateCommand(identifier, commandBytes, ptsAdjustment);
        } else if (commandType != 4) {
            if (commandType != 5) {
                if (commandType == 6) {
                    // A time signal holds one time together with its adjusted value.
                    long ptsTime = TimeSignalCommand.a(ptsAdjustment, headerBuffer);
                    spliceCommand = new TimeSignalCommand(ptsTime, this.timestampAdjuster.adjust(ptsTime));
                } else {
                    spliceCommand = null;
                }
            } else {
                // An insert begins with a 32-bit event id, then a byte whose top bit marks the
                // event cancelled; a cancelled event reads nothing more and keeps every default
                // below.
                long eventId = headerBuffer.readUnsignedInt();
                boolean eventCancelled = (headerBuffer.readUnsignedByte() & 128) != 0;
                List componentList = Collections.emptyList();
                boolean outOfNetwork = false;
                boolean programSplice = false;
                boolean spliceImmediate = false;
                boolean autoReturn = false;
                // This value marks a time not present in the section.
                long spliceTime = -9223372036854775807L;
                long breakDuration = -9223372036854775807L;
                int programId = 0;
                int availNum = 0;
                int availsExpected = 0;
                if (!eventCancelled) {
                    // Flag bits are 0x80 out of network, 0x40 program splice, 0x20 duration
                    // present and 0x10 splice immediate.
                    int flags = headerBuffer.readUnsignedByte();
                    outOfNetwork = (flags & 128) != 0;
                    programSplice = (flags & 64) != 0;
                    boolean hasDuration = (flags & 32) != 0;
                    spliceImmediate = (flags & 16) != 0;
                    // A splice time is read only for a program splice that is not immediate; in
                    // every other case it stays unset.
                    spliceTime = (!programSplice || spliceImmediate) ? -9223372036854775807L : TimeSignalCommand.a(ptsAdjustment, headerBuffer);
                    if (!programSplice) {
                        // A component splice gives a count, then for each component a tag and,
                        // unless immediate, a time that also passes through the adjuster.
                        int componentCount = headerBuffer.readUnsignedByte();
                        ArrayList arrayList = new ArrayList(componentCount);
                        for (int i = 0; i < componentCount; i++) {
                            int componentTag = headerBuffer.readUnsignedByte();
                            long componentTime = !spliceImmediate ? TimeSignalCommand.a(ptsAdjustment, headerBuffer) : -9223372036854775807L;
                            arrayList.add(new ComponentInfo(componentTag, componentTime, this.timestampAdjuster.adjust(componentTime)));
                        }
                        componentList = arrayList;
                    }
                    if (hasDuration) {
                        // The duration is 33 bits: the low bit of this byte sits above a 32-bit
                        // word, and the byte's top bit means auto-return. Multiplying before
                        // dividing keeps precision, so 90,000 ticks give 90,000 * 1000 / 90 =
                        // 1,000,000.
                        long durationByte = headerBuffer.readUnsignedByte();
                        autoReturn = (durationByte & 128) != 0;
                        // 90 kHz ticks to milliseconds
                        breakDuration = (((durationByte & 1) << 32) | headerBuffer.readUnsignedInt()) * 1000L / 90L;
                    }
                    programId = headerBuffer.readUnsignedShort();
                    availNum = headerBuffer.readUnsignedByte();
                    availsExpected = headerBuffer.readUnsignedByte();
                }
                spliceCommand = new SpliceInsertCommand(eventId, eventCancelled, outOfNetwork, programSplice, spliceImmediate, spliceTime, this.timestampAdjuster.adjust(spliceTime), componentList, autoReturn, breakDuration, programId, availNum, availsExpected);
            }
        } else {
            // A schedule is a count of events that use the insert layout but read no immediate
            // bit, and its times stay raw 32-bit values that skip the adjuster.
            int eventCount = headerBuffer.readUnsignedByte();
            ArrayList events = new ArrayList(eventCount);
            for (int i2 = 0; i2 < eventCount; i2++) {
                long eventId = headerBuffer.readUnsignedInt();
                boolean eventCancelled = (headerBuffer.readUnsignedByte() & 128) != 0;
                ArrayList components = new ArrayList();
                long utcSpliceTime = -9223372036854775807L;
                long breakDuration = -9223372036854775807L;
                boolean outOfNetwork = false;
                boolean programSplice = false;
                boolean autoReturn = false;
                int programId = 0;
                int availNum = 0;
                int availsExpected = 0;
                if (!eventCancelled) {
                    int flags = headerBuffer.readUnsignedByte();
                    outOfNetwork = (flags & 128) != 0;
                    programSplice = (flags & 64) != 0;
                    boolean hasDuration = (flags & 32) != 0;
                    // A program splice carries one 32-bit UTC time; otherwise each component holds
                    // a tag and its own 32-bit time.
                    utcSpliceTime = programSplice ? headerBuffer.readUnsignedInt() : -9223372036854775807L;
                    if (!programSplice) {
                        int componentCount = headerBuffer.readUnsignedByte();
                        components = new ArrayList(componentCount);
                        for (int i3 = 0; i3 < componentCount; i3++) {
                            int componentTag = headerBuffer.readUnsignedByte();
                            long componentTime = headerBuffer.readUnsignedInt();
                            components.add(new IntLongPair2(componentTag, componentTime));
                        }
                    }
                    if (hasDuration) {
                        long durationByte = headerBuffer.readUnsignedByte();
                        autoReturn = (128 & durationByte) != 0;
                        // 90 kHz ticks to milliseconds
                        breakDuration = (((durationByte & 1) << 32) | headerBuffer.readUnsignedInt()) * 1000L / 90L;
                    }
                    programId = headerBuffer.readUnsignedShort();
                    availNum = headerBuffer.readUnsignedByte();
                    availsExpected = headerBuffer.readUnsignedByte();
                }
                events.add(new TrackSettings(eventId, eventCancelled, outOfNetwork, programSplice, components, utcSpliceTime, autoReturn, breakDuration, programId, availNum, availsExpected));
            }
            spliceCommand = new SpliceScheduleCommand(events);
        }
        // A command type the decoder does not recognise yields Metadata with no entries rather
        // than null.
        return spliceCommand == null ? new Metadata(new Metadata.Entry[0]) : new Metadata(spliceCommand);
    }
}
