/*
 * Decodes a DVB application information table section into Metadata holding one AppInfoTable per
 * application that has both a base string and a location string. It reads the section through
 * ParsableBitArray, walking the application loop and, inside each application, its descriptor
 * loop. Length fields bound every loop, and the reader is moved to each declared end, so
 * descriptors it does not read are skipped. Returns null for other tables, or when no application
 * yields both strings.
 */
package unnamed;

import androidx.media3.common.Metadata;
import androidx.media3.extractor.metadata.dvbsi.AppInfoTable;

import androidx.media3.common.util.ParsableBitArray;
import androidx.media3.extractor.metadata.MetadataInputBuffer;
import androidx.media3.extractor.metadata.SimpleMetadataDecoder;
import com.google.common.base.Charsets;

import java.nio.ByteBuffer;
import java.util.ArrayList;

public final class DvbAppInfoDecoder extends SimpleMetadataDecoder {
    @Override
    public final Metadata decode(MetadataInputBuffer valueBuffer, ByteBuffer buffer) {
        // Only sections whose first byte is 116 are handled; anything else returns null.
        int byteValueInt = buffer.get();
        Metadata metadata = null;
        if (byteValueInt != 116) {
            return null;
        }
        ParsableBitArray BitReader = new ParsableBitArray(buffer.array(), buffer.limit());
        BitReader.skipBits(12);
        int strInt2 = BitReader.readBits(12);
        // End of the application data. The 12-bit section length counts from here and includes 4
        // trailing bytes, which are left out. Example: length 40 read at byte 3 gives an end of
        // 39.
        int iProcess = (BitReader.getBytePosition() + strInt2) - 4;
        BitReader.skipBits(44);
        // Skips the common descriptor loop by its 12-bit length, after the 44 fixed bits that
        // precede it.
        BitReader.skipBytes(BitReader.readBits(12));
        BitReader.skipBits(16);
        ArrayList arrayList = new ArrayList();
        // One pass per application: a 48-bit identifier is skipped, the 8-bit value is kept for
        // AppInfoTable, and the 12-bit descriptor loop length is read.
        while (BitReader.getBytePosition() < iProcess) {
            BitReader.skipBits(48);
            int iJ = BitReader.readBits(8);
            BitReader.skipBits(4);
            int strInt3 = BitReader.readBits(12);
            int iProcess2 = BitReader.getBytePosition() + strInt3;
            String strInt4 = null;
            String strInt5 = null;
            // Each descriptor is an 8-bit tag plus an 8-bit length; only tags 2 and 21 are read.
            while (BitReader.getBytePosition() < iProcess2) {
                int iJ2 = BitReader.readBits(8);
                int strInt6 = BitReader.readBits(8);
                int iProcess3 = BitReader.getBytePosition() + strInt6;
                if (iJ2 != 2) {
                    if (iJ2 == 21) {
                        strInt5 = BitReader.readBytesAsString(strInt6, Charsets.US_ASCII);
                    }
                } else {
                    // For tag 2, only protocol value 3 is read. Each entry holds a length-prefixed
                    // base string and then a counted list of length-prefixed extensions, which are
                    // skipped; the last base string wins.
                    int strInt7 = BitReader.readBits(16);
                    BitReader.skipBits(8);
                    if (strInt7 == 3) {
                        while (BitReader.getBytePosition() < iProcess3) {
                            String strN = BitReader.readBytesAsString(BitReader.readBits(8), Charsets.US_ASCII);
                            int strInt8 = BitReader.readBits(8);
                            int i2 = 0;
                            while (i2 < strInt8) {
                                BitReader.skipBytes(BitReader.readBits(8));
                                i2++;
                            }
                            strInt4 = strN;
                        }
                    }
                }
                // Jumping to the declared end keeps the reader aligned, whatever was or was not
                // read inside.
                BitReader.setPosition(iProcess3 * 8);
            }
            BitReader.setPosition(iProcess2 * 8);
            // Both strings must be found; they are joined base first, so "x/" and "y" give "x/y".
            if (strInt4 != null && strInt5 != null) {
                arrayList.add(new AppInfoTable(iJ, strInt4.concat(strInt5)));
            }
        }
        // An empty list gives null rather than empty Metadata.
        if (!arrayList.isEmpty()) {
            metadata = new Metadata(arrayList);
        }
        return metadata;
    }
}
