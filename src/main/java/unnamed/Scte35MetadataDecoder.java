/*
 * Decodes one SCTE-35 splice_info_section from a metadata buffer into a Metadata holding at most
 * one splice command. decode first keeps or recreates the TimestampAdjuster that maps splice times
 * to playback positions. It then reads pts_adjustment, the command length and the command type
 * through the bit view, and reads the command body through the byte view after the fixed header.
 * Null, insert, schedule, time-signal and private commands are built; any other type yields an
 * empty Metadata. Both views and the adjuster are fields that are reset or reused on each call.
 */
package unnamed;

import androidx.media3.common.Metadata;
import androidx.media3.extractor.metadata.scte35.PrivateCommand;
import androidx.media3.extractor.metadata.scte35.SpliceCommand;
import androidx.media3.extractor.metadata.scte35.SpliceInsertCommand;
import androidx.media3.extractor.metadata.scte35.SpliceNullCommand;
import androidx.media3.extractor.metadata.scte35.SpliceScheduleCommand;
import androidx.media3.extractor.metadata.scte35.TimeSignalCommand;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.common.util.ParsableBitArray;

public final class Scte35MetadataDecoder extends Checks {

    /**
     * Byte view over the section, reset on each call, used for the byte-aligned command body.
     */
    public final ParsableByteArray sectionData = new ParsableByteArray();

    /**
     * Bit view over the same bytes, reset on each call, used for the header fields that are not
     * byte-aligned.
     */
    public final ParsableBitArray sectionHeader = new ParsableBitArray();

    /**
     * Null until the first decode, and replaced whenever the input's subsample offset differs from
     * the adjuster's offset.
     */
    public TimestampAdjuster timestampAdjuster;

    @Override
    public final Metadata decode(LongValueBuffer inputBuffer, ByteBuffer byteBuffer) {
        // The adjuster is kept while the buffer's subsample offset stays the same.
        TimestampAdjuster currentAdjuster = this.timestampAdjuster;
        boolean adjusterOutdated = true;
        if (currentAdjuster != null) {
            long offsetUs;
            // The offset is read inside a block synchronized on the adjuster.
            synchronized (currentAdjuster) {
                offsetUs = currentAdjuster.timestampOffset;
            }
            adjusterOutdated = inputBuffer.subsampleOffsetUs != offsetUs;
        }
        if (adjusterOutdated) {
            TimestampAdjuster newAdjuster = new TimestampAdjuster(inputBuffer.timeUs);
            this.timestampAdjuster = newAdjuster;
            // Feeds the first sample time minus the offset; for example timeUs 5000000 with
            // subsampleOffsetUs 1000000 passes 4000000.
            newAdjuster.adjustSampleTimestamp(inputBuffer.timeUs - inputBuffer.subsampleOffsetUs);
        }
        // array() needs a buffer backed by an array; other buffers throw
        // UnsupportedOperationException.
        byte[] array = byteBuffer.array();
        int limit = byteBuffer.limit();
        ParsableByteArray data = this.sectionData;
        data.reset(limit, array);
        ParsableBitArray header = this.sectionHeader;
        header.reset(limit, array);
        // Skips the 39 bits that come before pts_adjustment: table_id (8),
        // section_syntax_indicator (1), private_indicator (1), two reserved bits, section_length
        // (12), protocol_version (8), encrypted_packet (1) and encryption_algorithm (6).
        header.skipBits(39);
        // Builds the 33-bit pts_adjustment. The top bit moves to bit 32, and the low 32 bits are
        // masked so they are not sign-extended; a top bit of 1 with low bits of 0 gives
        // 4294967296.
        long ptsAdjustment = (long) header.readBits(1) << 32 | (header.readBits(32) & 0xFFFFFFFFL);
        // Skips cw_index (8) and tier (12).
        header.skipBits(20);
        int commandLength = header.readBits(12);
        int commandType = header.readBits(8);
        // The header read above is 39 + 33 + 20 + 12 + 8 = 112 bits, or 14 bytes, so the byte view
        // now sits at the start of the command body.
        data.skipBytes(14);
        SpliceCommand spliceCommand;
        // Type 0 is splice_null, which carries no body.
        if (commandType != 0) {
            if (commandType != 255) {
                // Long.MIN_VALUE + 1 marks an unset duration unless a break_duration is read
                // below.
                long breakDurationUs = -9223372036854775807L;
                if (commandType != 4) {
                    if (commandType != 5) {
                        if (commandType != 6) {
                            // Unknown command types leave the command null, which gives an empty
                            // Metadata further on.
                            spliceCommand = null;
                        } else {
                            // time_signal
                            TimestampAdjuster adjuster = this.timestampAdjuster;
                            long ptsTime = TimeSignalCommand.a(ptsAdjustment, data);
                            // Maps the read time to a playback position through the adjuster kept
                            // or created above.
                            long playbackPositionUs = adjuster.adjustTimestamp(ptsTime);
                            spliceCommand = new TimeSignalCommand(ptsTime, playbackPositionUs);
                        }
                    } else {
                        // splice_insert
                        TimestampAdjuster adjuster = this.timestampAdjuster;
                        long eventId = data.readUnsignedInt();
                        // Only the top bit, splice_event_cancel_indicator, is used; the other
                        // seven bits of this byte are skipped.
                        boolean cancelIndicator = (data.readUnsignedByte() & 0x80) != 0;
                        List components = Collections.emptyList();
                        long programPts;
                        boolean outOfNetwork;
                        boolean programSplice;
                        boolean spliceImmediate;
                        boolean autoReturn;
                        int uniqueProgramId;
                        int availNum;
                        int availsExpected;
                        if (!cancelIndicator) {
                            int flags = data.readUnsignedByte();
                            outOfNetwork = (flags & 0x80) != 0;
                            programSplice = (flags & 0x40) != 0;
                            boolean hasDuration = (flags & 0x20) != 0;
                            spliceImmediate = (flags & 0x10) != 0;
                            // A program-wide time is read only for a program splice that is not
                            // immediate; otherwise it stays unset.
                            programPts = programSplice && !spliceImmediate ? TimeSignalCommand.a(ptsAdjustment, data) : -9223372036854775807L;
                            if (!programSplice) {
                                // Component mode: each entry has a tag byte and, unless the splice
                                // is immediate, its own time, which is also mapped through the
                                // adjuster.
                                int componentCount = data.readUnsignedByte();
                                ArrayList componentList = new ArrayList<>(componentCount);
                                for (int index = 0; index < componentCount; index++) {
                                    int componentTag = data.readUnsignedByte();
                                    long componentPts = !spliceImmediate ? TimeSignalCommand.a(ptsAdjustment, data) : -9223372036854775807L;
                                    componentList.add(new SpliceInsertCommand.ComponentSplice(componentTag, componentPts, adjuster.adjustTimestamp(componentPts)));
                                }
                                components = componentList;
                            }
                            if (hasDuration) {
                                long durationHead = data.readUnsignedByte();
                                // The top bit of this byte is auto_return and its lowest bit is
                                // bit 32 of the duration; for example 90000 ticks give 1000000 µs.
                                autoReturn = (durationHead & 0x80L) != 0L;
                                // 33-bit duration in 90 kHz ticks, converted to microseconds.
                                breakDurationUs = ((durationHead & 1L) << 32 | data.readUnsignedInt()) * 1000L / 90L;
                            } else {
                                autoReturn = false;
                            }
                            // These fields follow in section order: unique_program_id (16 bits),
                            // avail_num and avails_expected.
                            uniqueProgramId = data.readUnsignedShort();
                            availNum = data.readUnsignedByte();
                            availsExpected = data.readUnsignedByte();
                        } else {
                            // A cancelled event has no further fields, so all of them take their
                            // unset or zero defaults.
                            programPts = -9223372036854775807L;
                            breakDurationUs = -9223372036854775807L;
                            outOfNetwork = false;
                            programSplice = false;
                            spliceImmediate = false;
                            autoReturn = false;
                            uniqueProgramId = 0;
                            availNum = 0;
                            availsExpected = 0;
                        }
                        spliceCommand = new SpliceInsertCommand(eventId, cancelIndicator, outOfNetwork, programSplice, spliceImmediate, programPts, adjuster.adjustTimestamp(programPts), components, autoReturn, breakDurationUs, uniqueProgramId, availNum, availsExpected);
                    }
                } else {
                    // splice_schedule
                    int eventCount = data.readUnsignedByte();
                    ArrayList events = new ArrayList<>(eventCount);
                    for (int eventIndex = 0; eventIndex < eventCount; eventIndex++) {
                        long scheduleEventId = data.readUnsignedInt();
                        boolean eventCancelled = (data.readUnsignedByte() & 0x80) != 0;
                        ArrayList componentList = new ArrayList<>();
                        long utcSpliceTime;
                        long eventBreakDurationUs;
                        boolean eventOutOfNetwork;
                        boolean eventProgramSplice;
                        boolean eventAutoReturn;
                        int eventProgramId;
                        int eventAvailNum;
                        int eventAvailsExpected;
                        if (!eventCancelled) {
                            int flags = data.readUnsignedByte();
                            eventOutOfNetwork = (flags & 0x80) != 0;
                            eventProgramSplice = (flags & 0x40) != 0;
                            boolean hasDuration = (flags & 0x20) != 0;
                            // utc_splice_time is kept as the raw unsigned 32-bit value and is not
                            // passed through the adjuster.
                            utcSpliceTime = eventProgramSplice ? data.readUnsignedInt() : -9223372036854775807L;
                            if (!eventProgramSplice) {
                                int componentCount = data.readUnsignedByte();
                                componentList = new ArrayList<>(componentCount);
                                for (int index = 0; index < componentCount; index++) {
                                    // Java evaluates arguments left to right, so the tag byte is
                                    // read before the 32-bit time, as in the stream.
                                    componentList.add(new IndexTimestampPair(data.readUnsignedByte(), data.readUnsignedInt()));
                                }
                            }
                            if (hasDuration) {
                                long durationHead = data.readUnsignedByte();
                                eventAutoReturn = (durationHead & 0x80L) != 0L;
                                // For example 2700000 ticks give 2700000 × 1000 / 90 = 30000000
                                // µs.
                                eventBreakDurationUs = ((durationHead & 1L) << 32 | data.readUnsignedInt()) * 1000L / 90L;
                            } else {
                                eventBreakDurationUs = -9223372036854775807L;
                                eventAutoReturn = false;
                            }
                            eventProgramId = data.readUnsignedShort();
                            eventAvailNum = data.readUnsignedByte();
                            eventAvailsExpected = data.readUnsignedByte();
                        } else {
                            utcSpliceTime = -9223372036854775807L;
                            eventBreakDurationUs = -9223372036854775807L;
                            eventOutOfNetwork = false;
                            eventProgramSplice = false;
                            eventAutoReturn = false;
                            eventProgramId = 0;
                            eventAvailNum = 0;
                            eventAvailsExpected = 0;
                        }
                        events.add(new ParcelableSnapshot(scheduleEventId, eventCancelled, eventOutOfNetwork, eventProgramSplice, componentList, utcSpliceTime, eventAutoReturn, eventBreakDurationUs, eventProgramId, eventAvailNum, eventAvailsExpected));
                    }
                    spliceCommand = new SpliceScheduleCommand(events);
                }
            } else {
                // private_command
                long identifier = data.readUnsignedInt();
                // commandLength includes the identifier, so a length of 10 leaves 6 payload bytes;
                // a length below 4 makes the array size negative and throws
                // NegativeArraySizeException.
                int privateLength = commandLength - 4;
                byte[] privateBytes = new byte[privateLength];
                data.readBytes(0, privateLength, privateBytes);
                spliceCommand = new PrivateCommand(identifier, privateBytes, ptsAdjustment);
            }
        } else {
            spliceCommand = new SpliceNullCommand();
        }
        if (spliceCommand == null) {
            // No command was recognised, so the Metadata has no entries.
            return new Metadata();
        }
        // The result always holds exactly one entry.
        return new Metadata(new Metadata.Entry[]{spliceCommand});
    }
}
