/*
 * Holds a long value, an int type and a variant tag that records how it was made. parseDecimal
 * reads a run of digits and stores the index after them as type. The two header readers parse an
 * 8-byte chunk header into its id and size.
 */
package unnamed;

import java.io.IOException;
import com.google.android.exoplayer2.util.ParsableByteArray;

public final class NumberToken {
    /**
     * Set to 0 by the two-argument int constructor, 2 by parseDecimal, 3 and 1 by the two header
     * readers, and 4 by the tag constructor.
     */
    public int variant;
    public final long value;
    public final int type;

    public NumberToken(int type, int variant, long value) {
        this.variant = variant;
        this.type = type;
        this.value = value;
    }

    public NumberToken(long value, int type) {
        variant = 2;
        this.value = value;
        this.type = type;
    }

    /**
     * tag is ignored; the variant is always 4.
     */
    public NumberToken(int type, long value, int tag) {
        this(type, 4, value);
    }

    public NumberToken(int type, long value) {
        this(type, 0, value);
    }

    /**
     * Example: "ab123x" with start 2 and end 6 reads 1, 2, 3, stops at 'x' (index 5) and returns
     * value 123 with type 5. Returns null for an empty range, no leading digit, or a value above
     * Integer.MAX_VALUE.
     */
    public static NumberToken parseDecimal(String input, int start, int end) {
        if (start >= end) {
            return null;
        }
        long result = 0;
        int i = start;
        for (; i < end; i++) {
            char c = input.charAt(i);
            if (c < '0' || c > '9') {
                break;
            }
            result = (result * 10) + (c - '0');
            // Checked after every digit, so result never passes about 2.1e10 and the long cannot
            // overflow.
            if (result > Integer.MAX_VALUE) {
                return null;
            }
        }
        if (i == start) {
            return null;
        }
        return new NumberToken(result, i);
    }

    public static NumberToken readHeaderFromInput(com.google.android.exoplayer2.extractor.ExtractorInput input, ParsableByteArray headerBuffer) throws IOException {
        // An 8-byte chunk header: the id int, then the size as a little-endian unsigned int.
        input.peekFully(headerBuffer.getData(), 0, 8);
        // The header was peeked, not read, so the input position is unchanged and the caller can
        // still read or skip the chunk.
        headerBuffer.setPosition(0);
        int type = headerBuffer.readInt();
        long value = headerBuffer.readLittleEndianUnsignedInt();
        return new NumberToken(type, 3, value);
    }

    public static NumberToken readHeaderFromSource(SeekableInput source, androidx.media3.common.util.ParsableByteArray arr) throws IOException {
        source.writeBytes(0, 8, arr.getData());
        arr.setPosition(0);
        int type = arr.readInt();
        long value = arr.readLittleEndianUnsignedInt();
        return new NumberToken(type, 1, value);
    }

    /**
     * Both branches give the same answer: valid when type is 0 or 1, whatever the variant.
     */
    public final boolean isValid() {
        switch (variant) {
            case 0:
                return type == 0 || type == 1;
            default:
                return type == 0 || type == 1;
        }
    }
}
