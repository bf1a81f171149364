/*
 * Builds caption track formats from an elementary stream's descriptor bytes by walking tag-length
 * descriptors and turning each caption service entry into a CEA-608 or CEA-708 Format. When no
 * caption descriptor is found, it returns the constructor's list. logicalChannel is fixed at 0, so
 * hasFlag is false for every argument and parsing always runs.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader.EsInfo;

public final class CaptionTrackParser {
    public final int logicalChannel;
    public final List services;

    public CaptionTrackParser(ImmutableArrayList immutableArrayList) {
        this.logicalChannel = 0;
        this.services = immutableArrayList;
    }

    public final List parseCaptionServices(EsInfo streamInfo) {
        if (hasFlag(32)) {
            return this.services;
        }
        ParsableByteArray headerBuffer = new ParsableByteArray((byte[]) streamInfo.descriptorBytes);
        List list = this.services;
        while (headerBuffer.bytesLeft() > 0) {
            int descriptorTag = headerBuffer.readUnsignedByte();
            int descriptorLength = headerBuffer.readUnsignedByte();
            // At the end of each pass the position jumps by the declared length, so any unread
            // bytes inside a descriptor are skipped. If two caption descriptors appear, the later
            // one's list replaces the earlier one.
            int nextPosition = headerBuffer.getPosition() + descriptorLength;
            // Caption service descriptor
            if (descriptorTag == 134) {
                ArrayList arrayList = new ArrayList();
                list = arrayList;
                // The low five bits give the service count, from 0 to 31.
                int serviceCount = headerBuffer.readUnsignedByte() & 31;
                for (int i2 = 0; i2 < serviceCount; i2++) {
                    String language = headerBuffer.readString(3, TextCharsets.tagCharset);
                    int serviceFlags = headerBuffer.readUnsignedByte();
                    boolean isDigital = (serviceFlags & 128) != 0;
                    // A set top bit means CEA-708 with the channel in the low six bits, so 0x85
                    // gives channel 5; a clear top bit means CEA-608 on channel 1.
                    int channel = isDigital ? serviceFlags & 63 : 1;
                    String mimeType = isDigital ? "application/cea-708" : "application/cea-608";
                    Byte optionFlags = Byte.valueOf((byte) headerBuffer.readUnsignedByte());
                    headerBuffer.skipBytes(1);
                    // For 708, the option byte's 0x40 bit becomes a single init byte of 1 or 0;
                    // 608 services carry no init data.
                    List initializationData = isDigital ? Collections.singletonList((optionFlags.byteValue() & 64) != 0 ? new byte[]{1} : new byte[]{0}) : null;
                    MediaFormatBuilder mediaFormatBuilder = new MediaFormatBuilder();
                    mediaFormatBuilder.sampleMimeType = mimeType;
                    mediaFormatBuilder.language = language;
                    mediaFormatBuilder.accessibilityChannel = channel;
                    mediaFormatBuilder.initializationData = initializationData;
                    arrayList.add(new Format(mediaFormatBuilder));
                }
            }
            headerBuffer.setPosition(nextPosition);
        }
        return list;
    }

    public final boolean hasFlag(int i) {
        return (i & this.logicalChannel) != 0;
    }
}
