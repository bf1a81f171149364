/*
 * Decodes a region of a ByteBuffer from UTF-8 into a String using absolute reads, so the buffer's
 * position does not move. Runs of one-byte characters are copied in tight loops. Longer sequences
 * are picked by their lead byte and passed to the Utf8Bytes helpers. A sequence that runs past the
 * region throws InvalidProtocolBufferException.
 */
package unnamed;

import java.nio.ByteBuffer;

public abstract class Utf8Processor {
    public static String decodeUtf8(ByteBuffer buffer, int offset, int length) throws ads_mobile_sdk.InvalidProtocolBufferException {
        // The OR of the three values is negative when any one of them is: a negative offset or
        // length, or a region that passes the limit. With limit 10, offset 8 and length 5 the last
        // term is -3, so this throws.
        if ((offset | length | buffer.limit() - offset - length) < 0) {
            throw new ArrayIndexOutOfBoundsException(String.format("buffer limit=%d, index=%d, limit=%d",
                    Integer.valueOf(buffer.limit()), Integer.valueOf(offset), Integer.valueOf(length)));
        }
        int end = offset + length;
        // length chars are always enough: each byte gives at most one char, and a four-byte
        // sequence gives only two.
        char[] chars = new char[length];
        int count = 0;
        // leading ASCII bytes are copied directly
        while (offset < end) {
            byte value = buffer.get(offset);
            if (!Utf8Bytes.isOneByte(value)) {
                break;
            }
            offset++;
            chars[count] = (char) value;
            count++;
        }
        while (offset < end) {
            int next = offset + 1;
            byte first = buffer.get(offset);
            if (Utf8Bytes.isOneByte(first)) {
                chars[count] = (char) first;
                count++;
                offset = next;
                while (offset < end) {
                    byte value = buffer.get(offset);
                    if (!Utf8Bytes.isOneByte(value)) {
                        break;
                    }
                    offset++;
                    chars[count] = (char) value;
                    count++;
                }
                continue;
            }
            // As signed Java bytes, -32 is 0xE0 and -16 is 0xF0, so these checks choose between
            // two-, three- and four-byte sequences.
            if (first < -32) {
                // A two-byte lead needs one more byte inside the region, or the sequence is cut
                // off.
                if (next >= end) {
                    throw new ads_mobile_sdk.InvalidProtocolBufferException("Protocol message had invalid UTF-8.");
                }
                offset += 2;
                Utf8Bytes.decodeTwoBytes(first, buffer.get(next), chars, count);
                count++;
                continue;
            }
            if (first < -16) {
                // Fewer than two bytes remain after the lead. With end 10 and offset 8, next is 9,
                // which is at least 9, so this throws.
                if (next >= end - 1) {
                    throw new ads_mobile_sdk.InvalidProtocolBufferException("Protocol message had invalid UTF-8.");
                }
                int thirdIndex = offset + 2;
                byte second = buffer.get(next);
                offset += 3;
                Utf8Bytes.decodeThreeBytes(first, second, buffer.get(thirdIndex), chars, count);
                count++;
                continue;
            }
            // A four-byte lead needs three more bytes inside the region.
            if (next >= end - 2) {
                throw new ads_mobile_sdk.InvalidProtocolBufferException("Protocol message had invalid UTF-8.");
            }
            byte second = buffer.get(next);
            int fourthIndex = offset + 3;
            byte third = buffer.get(offset + 2);
            offset += 4;
            // four-byte sequences decode to a surrogate pair
            Utf8Bytes.decodeFourBytes(first, second, third, buffer.get(fourthIndex), chars, count);
            // A code point above the Basic Multilingual Plane fills two chars, a surrogate pair.
            count += 2;
        }
        // Only the filled chars are used. The three bytes of "€" fill a three-char array but give
        // a one-char string.
        return new String(chars, 0, count);
    }

    public abstract int encodeSegment(byte[] bytes, int offset, int length, String text);

    public abstract String decodeSegment(int offset, int length, byte[] bytes) throws ads_mobile_sdk.InvalidProtocolBufferException;
}
