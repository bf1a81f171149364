/*
 * Seeker subclass that adds no behaviour of its own. Both constructors pass their arguments
 * straight to SeekerBase, one for the primary converter and strategy types and one for the Alt
 * types, and two matching static helpers decode big-endian ints.
 */
package unnamed;

public final class ByteReader extends SeekerBase {
    // Reads four bytes starting at offset as a big-endian int.
    public static int readBigEndianIntAlt(int offset, byte[] bytes) {
        // Masking each byte with 255 stops sign extension, so 0xFF reads as 255 rather than -1.
        // Bytes 01 02 03 04 give 0x01020304, which is 16909060, and offset + 3 must lie inside the
        // array or indexing throws.
        return (bytes[offset + 3] & 255) | ((bytes[offset] & 255) << 24) | ((bytes[offset + 1] & 255) << 16) | ((bytes[offset + 2] & 255) << 8);
    }

    public ByteReader(SeekConverter converter, SeekStrategy strategy, long durationUs,
                      long floorTime, long ceilingTime, long floorPosition,
                      long ceilingPosition, int minimumSearchRange) {
        super(converter, strategy, durationUs, floorTime, ceilingTime, floorPosition, ceilingPosition, minimumSearchRange);
    }

    // Reads four bytes starting at offset as a big-endian int.
    public static int readBigEndianInt(int offset, byte[] bytes) {
        // Same arithmetic as readBigEndianIntAlt, so the two return equal values for equal inputs.
        return (bytes[offset + 3] & 255) | ((bytes[offset] & 255) << 24) | ((bytes[offset + 1] & 255) << 16) | ((bytes[offset + 2] & 255) << 8);
    }

    public ByteReader(AltSeekConverter converter, AltSeekStrategy strategy, long durationUs,
                      long floorTime, long ceilingTime, long floorPosition,
                      long ceilingPosition, int minimumSearchRange) {
        super(converter, strategy, durationUs, floorTime, ceilingTime, floorPosition, ceilingPosition, minimumSearchRange);
    }
}
