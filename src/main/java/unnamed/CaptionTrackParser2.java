/*
 * Turns the caption service descriptors in a byte buffer into media3 Format entries, one per
 * listed CEA-608 or CEA-708 service. The reader walks the buffer one tag-length descriptor at a
 * time and jumps to each descriptor's end, whatever was read inside it. It returns the tracks
 * given to the constructor unless a descriptor with tag 134 appears. Flag 32 in selectionFlags
 * skips parsing entirely.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CaptionTrackParser2 {
    public final List tracks;
    public final int selectionFlags = 0;

    public CaptionTrackParser2(ImmutableArrayList immutableArrayList) {
        this.tracks = immutableArrayList;
    }

    /**
     * The bytes come from the monitor's lock field cast to byte[]. Each descriptor's end is the
     * position after its length byte plus that length. For example, with tag and length at offsets
     * 0 and 1 and length 12, the next descriptor starts at 14. Each tag-134 descriptor starts a
     * new list, so a later one replaces an earlier one. Inside it, each service takes six bytes: a
     * 3-byte language, a channel byte, a flags byte and one skipped byte. The low 5 bits of the
     * first byte give the count, at most 31.
     */
    public final List parseCaptionServices(NetworkStateMonitor networkStateMonitor) {
        String mimeType;
        List initializationData;
        if (hasFlag(32)) {
            return this.tracks;
        }
        ByteReader reader = new ByteReader((byte[]) networkStateMonitor.lock);
        List result = this.tracks;
        while (reader.bytesLeft() > 0) {
            int descriptorTag = reader.readUnsignedByte();
            int descriptorLength = reader.readUnsignedByte();
            int nextPosition = reader.position + descriptorLength;
            if (descriptorTag == 134) {
                result = new ArrayList();
                int serviceCount = reader.readUnsignedByte() & 31;
                for (int index = 0; index < serviceCount; index++) {
                    String language = reader.readString(3, TextCharsets.DEFAULT);
                    int channel = reader.readUnsignedByte();
                    // The top bit selects CEA-708. For example, 0x85 (133) has bit 128 set, so the
                    // service number is 133 & 63 = 5. Without that bit the format is CEA-608 and
                    // the channel is fixed at 1.
                    boolean isDigital = (channel & 128) != 0;
                    if (isDigital) {
                        channel &= 63;
                        initializationData = null;
                        mimeType = "application/cea-708";
                    } else {
                        mimeType = "application/cea-608";
                        initializationData = null;
                        channel = 1;
                    }
                    byte captionFlags = (byte) reader.readUnsignedByte();
                    reader.skipBytes(1);
                    if (isDigital) {
                        // For CEA-708 only, bit 64 of the flags byte becomes a single-byte
                        // initialization entry, {1} when set and {0} otherwise.
                        initializationData = Collections.singletonList((captionFlags & 64) != 0 ? new byte[]{1} : new byte[]{0});
                    }
                    MediaFormatBuilder mediaFormatBuilder = new MediaFormatBuilder();
                    mediaFormatBuilder.sampleMimeType = mimeType;
                    mediaFormatBuilder.language = language;
                    mediaFormatBuilder.accessibilityChannel = channel;
                    mediaFormatBuilder.initializationData = initializationData;
                    result.add(new androidx.media3.common.Format(mediaFormatBuilder));
                }
            }
            reader.setPosition(nextPosition);
        }
        return result;
    }

    public final boolean hasFlag(int flag) {
        return (this.selectionFlags & flag) != 0;
    }
}
