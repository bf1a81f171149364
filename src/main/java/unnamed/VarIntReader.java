package unnamed;

import java.io.IOException;

/**
 * The position of the highest set bit in the first byte gives the length: 1xxxxxxx is one byte,
 * 01xxxxxx is two, up to 00000001 for eight.
 */
public final class VarIntReader {

    public static final long[] MASKS = {128L, 64L, 32L, 16L, 8L, 4L, 2L, 1L};

    public final byte[] buffer = new byte[8];
    public int varintLength;
    /**
     * State 0 means nothing is read yet. State 1 means the first byte and length are known, so a
     * retry after a failed readFully resumes without rereading it.
     */
    public int state;

    /**
     * Decodes a VarInt into a long.
     *
     * @param removeLengthMask Whether to remove the length mask from the first byte.
     * @param length The length of the VarInt in bytes.
     * @param buffer The buffer containing the VarInt.
     * @return The decoded long value.
     */
    public static long decodeVarint(boolean removeLengthMask, int length, byte[] buffer) {
        long result = buffer[0] & 0xFF;

        if (removeLengthMask) {
            // For example, length 2 with first byte 0x41 clears 0x40 to leave 0x01. A next byte of
            // 0x23 then gives 0x0123, which is 291.
            result &= ~MASKS[length - 1];
        }

        for (int i = 1; i < length; i++) {
            result = result << 8 | buffer[i] & 0xFF;
        }

        return result;
    }

    /**
     * Returns the length of the VarInt mask, or -1 if no valid mask is found.
     *
     * @param firstByte The first byte of the VarInt.
     * @return The length of the VarInt mask, or -1 if no valid mask is found.
     */
    public static int lengthFromMask(int firstByte) {
        for (int i = 0; i < MASKS.length; i++) {
            if ((firstByte & MASKS[i]) != 0) {
                return i + 1;
            }
        }

        // Only a zero byte has no set bit.
        return -1;
    }

    /**
     * Reads a variable-length integer from the given input.
     *
     * @param input The input to read from.
     * @param allowEndOfInput Whether end of input is allowed before the first byte.
     * @param removeLengthMask Whether to remove the length mask from the first byte.
     * @param maxLength The maximum length of the variable-length integer in bytes, including the mask byte.
     * @return The value of the variable-length integer, -1 if no first byte could be read,
     *         or -2 if the length exceeds {@code maxLength}.
     * @throws IOException If a problem occurred reading from the input.
     */
    public final long readVarint(
            VarintSource input, boolean allowEndOfInput, boolean removeLengthMask, int maxLength)
            throws IOException {
        if (state == 0) {
            if (!input.readFullyOptional(buffer, 0, 1, allowEndOfInput)) {
                return -1;
            }
            varintLength = lengthFromMask(0xFF & buffer[0]);
            if (varintLength == -1) {
                throw new IllegalStateException("No valid varint length mask found");
            }
            state = 1;
        }

        // On an overlong value the state resets and the bytes after the first stay unread.
        if (varintLength > maxLength) {
            state = 0;
            return -2;
        }
        if (varintLength != 1) {
            input.readFully(buffer, /* offset= */ 1, varintLength - 1);
        }
        state = 0;
        return decodeVarint(removeLengthMask, varintLength, buffer);
    }

}
