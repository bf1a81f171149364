// Stand-in for the UTF-8 byte helpers of the protobuf runtime bundled in the ad SDK (what Utf8Processor.decodeUtf8
// calls): one-byte test and the decoding of a 2-, 3- or 4-byte sequence into chars, rejecting malformed input.
package unnamed;

import ads_mobile_sdk.InvalidProtocolBufferException;

public final class Utf8Bytes {
    private Utf8Bytes() {
    }

    /** An ASCII byte (0..127). */
    public static boolean isOneByte(byte b) {
        return b >= 0;
    }

    public static void decodeTwoBytes(byte byte1, byte byte2, char[] out, int pos) throws InvalidProtocolBufferException {
        // 0xC0 and 0xC1 would be overlong encodings of ASCII.
        if (byte1 < (byte) 0xC2 || isNotTrailingByte(byte2)) {
            throw invalidUtf8();
        }
        out[pos] = (char) (((byte1 & 0x1F) << 6) | trailingByteValue(byte2));
    }

    public static void decodeThreeBytes(byte byte1, byte byte2, byte byte3, char[] out, int pos)
            throws InvalidProtocolBufferException {
        if (isNotTrailingByte(byte2)
                // overlong form
                || (byte1 == (byte) 0xE0 && byte2 < (byte) 0xA0)
                // a surrogate code point
                || (byte1 == (byte) 0xED && byte2 >= (byte) 0xA0)
                || isNotTrailingByte(byte3)) {
            throw invalidUtf8();
        }
        out[pos] = (char) (((byte1 & 0x0F) << 12) | (trailingByteValue(byte2) << 6) | trailingByteValue(byte3));
    }

    /** Writes the surrogate pair of the code point into out[pos] and out[pos + 1]. */
    public static void decodeFourBytes(byte byte1, byte byte2, byte byte3, byte byte4, char[] out, int pos)
            throws InvalidProtocolBufferException {
        if (isNotTrailingByte(byte2)
                // overlong form or a code point above U+10FFFF
                || (((byte1 << 28) + (byte2 - (byte) 0x90)) >> 30) != 0
                || isNotTrailingByte(byte3)
                || isNotTrailingByte(byte4)) {
            throw invalidUtf8();
        }
        int codePoint = ((byte1 & 0x07) << 18) | (trailingByteValue(byte2) << 12) | (trailingByteValue(byte3) << 6)
                | trailingByteValue(byte4);
        out[pos] = Character.highSurrogate(codePoint);
        out[pos + 1] = Character.lowSurrogate(codePoint);
    }

    private static boolean isNotTrailingByte(byte b) {
        return b > (byte) 0xBF;
    }

    private static int trailingByteValue(byte b) {
        return b & 0x3F;
    }

    private static InvalidProtocolBufferException invalidUtf8() {
        return new InvalidProtocolBufferException("Protocol message had invalid UTF-8.");
    }
}
