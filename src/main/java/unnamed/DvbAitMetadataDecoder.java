/*
 * Decodes a section of table id 116 into Metadata, adding one AppInfoTable entry for each
 * application loop entry that yields both a name part from tag 2 descriptors and a text part from
 * tag 21 descriptors. The section header sets where the application loop ends. Within each
 * application, descriptors are visited one at a time, and each is left by seeking to its own end,
 * so unknown tags are passed over. Returns null when the first byte doesn't match or no
 * application produces both parts.
 */
package unnamed;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.dvbsi.AppInfoTable;

import com.google.android.exoplayer2.metadata.MetadataInputBuffer;
import com.google.android.exoplayer2.metadata.SimpleMetadataDecoder;
import com.google.android.exoplayer2.util.ParsableBitArray;
import com.google.common.base.Charsets;

import java.nio.ByteBuffer;
import java.util.ArrayList;

public final class DvbAitMetadataDecoder extends SimpleMetadataDecoder {
    @Override
    public final Metadata decode(MetadataInputBuffer keyRecord, ByteBuffer bitmapCacheText) {
        int length = bitmapCacheText.limit();
        // This get() moves the buffer, but the parser below starts again at array offset 0. Its
        // first 12 skipped bits therefore cover this byte plus four more bits before the 12-bit
        // section length.
        if (bitmapCacheText.get() != 116) {
            return null;
        }
        ParsableBitArray parserText = new ParsableBitArray(bitmapCacheText.array(), length);
        parserText.skipBits(12);
        int limit = parserText.readBits(12);
        // End of the application loop is the position just after the length field plus the section
        // length, minus 4 trailing bytes; for example position 3 and length 100 give 99.
        int selectText = (parserText.getBytePosition() + limit) - 4;
        parserText.skipBits(44);
        // The 12-bit length read here is skipped whole in bytes. The 16 bits skipped next are not
        // used, because the loop bound comes from selectText instead.
        int skipLength = parserText.readBits(12);
        parserText.skipBytes(skipLength);
        parserText.skipBits(16);
        ArrayList<Metadata.Entry> entryList = new ArrayList<>();
        ParsableBitArray parserText2 = parserText;
        int selectText2 = selectText;
        while (parserText2.getBytePosition() < selectText2) {
            // Each application skips 48 bits, reads an 8-bit value kept as the entry id, skips 4
            // bits, then reads a 12-bit descriptor loop length that sets maxPos.
            parserText2.skipBits(48);
            int appIndex = parserText2.readBits(8);
            parserText2.skipBits(4);
            int maxPos = parserText2.getBytePosition() + parserText2.readBits(12);
            String maxNameStr = null;
            String mark = null;
            while (parserText2.getBytePosition() < maxPos) {
                int descFlag = parserText2.readBits(8);
                int bitId = parserText2.readBits(8);
                // textType marks where this descriptor ends, so the seek at the bottom of the loop
                // lands there whatever was read inside.
                int textType = parserText2.getBytePosition() + bitId;
                if (descFlag == 2) {
                    int maxLenAreaIndex = parserText2.readBits(16);
                    parserText2.skipBits(8);
                    // Only a tag 2 descriptor whose 16-bit field equals 3 is parsed. It holds
                    // length-prefixed ASCII strings, each followed by a count of length-prefixed
                    // blocks that are skipped; if several strings appear, the last one read wins.
                    if (maxLenAreaIndex == 3) {
                        while (parserText2.getBytePosition() < textType) {
                            int minFocusIndex = parserText2.readBits(8);
                            String str3 = parserText2.readBytesAsString(minFocusIndex, Charsets.US_ASCII);
                            int i = parserText2.readBits(8);
                            for (int j3 = 0; j3 < i; j3++) {
                                parserText2.skipBytes(parserText2.readBits(8));
                            }
                            maxNameStr = str3;
                        }
                    }
                } else if (descFlag == 21) {
                    // For tag 21 the whole descriptor body, bitId bytes long, is read as one ASCII
                    // string.
                    mark = parserText2.readBytesAsString(bitId, Charsets.US_ASCII);
                }
                parserText2.setPosition(textType * 8);
            }
            // Seeking to maxPos realigns the parser at the next application even if the
            // descriptors inside were over- or under-read.
            parserText2.setPosition(maxPos * 8);
            if (maxNameStr != null && mark != null) {
                // The two parts are joined with no separator; for example "base" and "path" give
                // "basepath".
                String text = maxNameStr + mark;
                entryList.add(new AppInfoTable(appIndex, text));
            }
        }
        return !entryList.isEmpty() ? new Metadata(entryList) : null;
    }
}
