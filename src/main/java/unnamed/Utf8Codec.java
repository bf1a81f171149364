/*
 * Encodes strings to UTF-8 bytes and decodes UTF-8 bytes to strings, in one of two modes fixed at
 * construction. Mode 0 indexes the byte array directly. Any other mode writes bytes through
 * ads_mobile_sdk.ac3.a with long addresses, and decodes through a String constructor followed by a
 * validity check. Both encoders copy a leading run of ASCII in a quick loop, then switch to a
 * general loop that emits one to four bytes per code point and returns the index just past the
 * last byte written. Lone surrogates raise UnpairedSurrogateException, and lack of room raises
 * ArrayIndexOutOfBoundsException.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.Arrays;

public final class Utf8Codec extends Utf8Processor {
    public final int mode;

    public Utf8Codec(int mode) {
        this.mode = mode;
    }

    /**
     * Takes a lead byte and a count (0, 1 or 2) of following bytes. For 1 or 2 it builds a result
     * through ads_mobile_sdk.fd3.a from the bytes at index and index+1. With none following it
     * returns firstByte when that is -12 or less and -1 otherwise. Any other count throws
     * AssertionError.
     */
    public static int decodeUnsafePartial(int firstByte, int remaining, long index, byte[] bytes) {
        if (remaining != 0) {
            if (remaining != 1) {
                if (remaining == 2) {
                    ads_mobile_sdk.zb3 memory = ads_mobile_sdk.ac3.c;
                    long arrayOffset = ads_mobile_sdk.ac3.f;
                    return ads_mobile_sdk.fd3.a(firstByte, memory.b(bytes, arrayOffset + index), memory.b(bytes, (index + 1) + arrayOffset));
                }
                throw new AssertionError();
            }
            return ads_mobile_sdk.fd3.a(firstByte, ads_mobile_sdk.ac3.c.b(bytes, ads_mobile_sdk.ac3.f + index));
        }
        Utf8Processor processor = ads_mobile_sdk.fd3.a;
        if (firstByte > -12) {
            return -1;
        }
        return firstByte;
    }

    @Override
    public final int encodeSegment(byte[] out, int offset, int length, String text) {
        switch (this.mode) {
            case 0:
                int position;
                int textLength = text.length();
                // limit is one past the last writable index, so with offset 2 and length 5, bytes
                // go to indexes 2 through 6.
                int limit = length + offset;
                int index = 0;
                // Stops at the first non-ASCII char or when the buffer is full. An all-ASCII
                // string that fits returns offset plus its length.
                while (index < textLength && (position = index + offset) < limit) {
                    char ch = text.charAt(index);
                    if (ch >= 128) {
                        break;
                    }
                    out[position] = (byte) ch;
                    index++;
                }
                if (index == textLength) {
                    return offset + textLength;
                }
                // If the fast loop stopped only because the buffer was full, the next char fails
                // every room check below and ends in ArrayIndexOutOfBoundsException.
                int pos = offset + index;
                for (; index < textLength; index++) {
                    char ch = text.charAt(index);
                    if (ch < 128 && pos < limit) {
                        out[pos] = (byte) ch;
                        pos++;
                    } else if (ch < 2048 && pos <= limit - 2) {
                        int second = pos + 1;
                        // Two bytes, shown for é (233): 233>>>6 is 3, and 3|960 truncates to 0xC3.
                        // Then 233&63 ('?' is 63) gives 41, and 41|128 is 0xA9.
                        out[pos] = (byte) ((ch >>> 6) | 960);
                        pos += 2;
                        out[second] = (byte) ((ch & '?') | 128);
                    } else {
                        // A char outside the surrogate range 55296..57343, with three bytes free,
                        // takes three bytes. For € (8364), 8364>>>12=2 ORed with 480 ('\f' is 12)
                        // gives 0xE2, then the next two 6-bit groups give 0x82 and 0xAC.
                        if ((ch < 55296 || 57343 < ch) && pos <= limit - 3) {
                            out[pos] = (byte) ((ch >>> '\f') | 480);
                            int third = pos + 2;
                            out[pos + 1] = (byte) (((ch >>> 6) & 63) | 128);
                            pos += 3;
                            out[third] = (byte) ((ch & '?') | 128);
                        } else {
                            if (pos <= limit - 4) {
                                int lowIndex = index + 1;
                                if (lowIndex != text.length()) {
                                    char low = text.charAt(lowIndex);
                                    // A valid pair becomes one code point over four bytes; for
                                    // example, 128512 gives 0xF0 0x9F 0x98 0x80. The loop then
                                    // steps past the low surrogate.
                                    if (Character.isSurrogatePair(ch, low)) {
                                        int codePoint = Character.toCodePoint(ch, low);
                                        out[pos] = (byte) ((codePoint >>> 18) | 240);
                                        out[pos + 1] = (byte) (((codePoint >>> 12) & 63) | 128);
                                        int fourth = pos + 3;
                                        out[pos + 2] = (byte) (((codePoint >>> 6) & 63) | 128);
                                        pos += 4;
                                        out[fourth] = (byte) ((codePoint & 63) | 128);
                                        index = lowIndex;
                                        continue;
                                    }
                                    index = lowIndex;
                                }
                                // A high char at the end of the text, or one followed by a char
                                // that does not pair with it, is reported as unpaired.
                                throw new UnpairedSurrogateException(index - 1, textLength);
                            }
                            // With too little room, a lone surrogate is still reported as
                            // unpaired; any other char gets ArrayIndexOutOfBoundsException naming
                            // the char and position.
                            if (55296 <= ch && ch <= 57343 && ((index = index + 1) == text.length() || !Character.isSurrogatePair(ch, text.charAt(index)))) {
                                throw new UnpairedSurrogateException(index - 1, textLength);
                            }
                            throw new ArrayIndexOutOfBoundsException("Failed writing " + ch + " at index " + pos);
                        }
                    }
                }
                return pos;
            default:

                // Addresses are longs starting at offset and passed to ads_mobile_sdk.ac3.a. The
                // return value is the final address narrowed to int.
                long address = offset;
                long end = length + address;
                int count = text.length();
                // Every char needs at least one byte, so more chars than length cannot fit. The
                // second test rejects a range whose end, offset plus length, passes the array's
                // end.
                if (count > length || out.length - length < offset) {
                    throw new ArrayIndexOutOfBoundsException("Failed writing " + text.charAt(count - 1) + " at index " + (offset + length));
                }
                int current = 0;
                while (current < count) {
                    char ch = text.charAt(current);
                    if (ch >= 128) {
                        break;
                    }
                    ads_mobile_sdk.ac3.a(out, address, (byte) ch);
                    current++;
                    address = 1 + address;
                }
                if (current == count) {
                    return (int) address;
                }
                // Uses the same byte layouts and room checks as mode 0, measured against end
                // instead of limit.
                for (; current < count; current++) {
                    char ch = text.charAt(current);
                    if (ch < 128 && address < end) {
                        ads_mobile_sdk.ac3.a(out, address, (byte) ch);
                        address++;
                    } else if (ch < 2048 && address <= end - 2) {
                        long second = address + 1;
                        ads_mobile_sdk.ac3.a(out, address, (byte) ((ch >>> 6) | 960));
                        address += 2;
                        ads_mobile_sdk.ac3.a(out, second, (byte) ((ch & '?') | 128));
                    } else {
                        if ((ch < 55296 || 57343 < ch) && address <= end - 3) {
                            ads_mobile_sdk.ac3.a(out, address, (byte) ((ch >>> '\f') | 480));
                            long third = address + 2;
                            ads_mobile_sdk.ac3.a(out, address + 1, (byte) (((ch >>> 6) & 63) | 128));
                            address += 3;
                            ads_mobile_sdk.ac3.a(out, third, (byte) ((ch & '?') | 128));
                        } else {
                            if (address <= end - 4) {
                                int lowIndex = current + 1;
                                if (lowIndex != count) {
                                    char low = text.charAt(lowIndex);
                                    if (Character.isSurrogatePair(ch, low)) {
                                        int codePoint = Character.toCodePoint(ch, low);
                                        ads_mobile_sdk.ac3.a(out, address, (byte) ((codePoint >>> 18) | 240));
                                        ads_mobile_sdk.ac3.a(out, 1 + address, (byte) (((codePoint >>> 12) & 63) | 128));
                                        long fourth = 3 + address;
                                        ads_mobile_sdk.ac3.a(out, 2 + address, (byte) (((codePoint >>> 6) & 63) | 128));
                                        address += 4;
                                        ads_mobile_sdk.ac3.a(out, fourth, (byte) ((codePoint & 63) | 128));
                                        current = lowIndex;
                                        continue;
                                    }
                                    current = lowIndex;
                                }
                                throw new UnpairedSurrogateException(current - 1, count);
                            }
                            if (55296 <= ch && ch <= 57343 && ((current = current + 1) == count || !Character.isSurrogatePair(ch, text.charAt(current)))) {
                                throw new UnpairedSurrogateException(current - 1, count);
                            }
                            throw new ArrayIndexOutOfBoundsException("Failed writing " + ch + " at index " + address);
                        }
                    }
                }
                return (int) address;
        }
    }

    @Override
    public final String decodeSegment(int offset, int size, byte[] bytes) throws ads_mobile_sdk.InvalidProtocolBufferException {
        switch (this.mode) {
            case 0:
                int next;
                byte following;
                // The bitwise OR of the three values is negative if any one is, so a single test
                // catches a negative offset, a negative size or a range past the array. For
                // example, length 10, offset 4 and size 7 give -1 and throw.
                if ((offset | size | ((bytes.length - offset) - size)) < 0) {
                    throw new ArrayIndexOutOfBoundsException(String.format("buffer length=%d, index=%d, size=%d", Integer.valueOf(bytes.length), Integer.valueOf(offset), Integer.valueOf(size)));
                }
                int limit = size + offset;
                // size chars is always enough: 1-, 2- and 3-byte sequences each yield one char,
                // and a four-byte sequence yields two.
                char[] chars = new char[size];
                int count = 0;
                while (offset < limit) {
                    byte ascii = bytes[offset];
                    if (!Utf8Bytes.isOneByte(ascii)) {
                        break;
                    }
                    offset++;
                    chars[count] = (char) ascii;
                    count++;
                }
                int index = offset;
                // charCount continues from the ASCII prefix written above.
                int charCount = count;
                while (index < limit) {
                    int afterLead = index + 1;
                    byte lead = bytes[index];
                    if (Utf8Bytes.isOneByte(lead)) {
                        chars[charCount] = (char) lead;
                        charCount++;
                        next = afterLead;
                        // After one ASCII byte, the rest of an ASCII run is copied in a tight
                        // loop.
                        while (next < limit) {
                            following = bytes[next];
                            if (!Utf8Bytes.isOneByte(following)) {
                                break;
                            }
                            next++;
                            chars[charCount] = (char) following;
                            charCount++;
                        }
                        index = next;
                    } else if (lead < -32) {
                        if (afterLead >= limit) {
                            throw new ads_mobile_sdk.InvalidProtocolBufferException("Protocol message had invalid UTF-8.");
                        }
                        index = afterLead + 1;
                        Utf8Bytes.decodeTwoBytes(lead, bytes[afterLead], chars, charCount);
                        charCount++;
                    } else if (lead < -16) {
                        if (afterLead >= limit - 1) {
                            throw new ads_mobile_sdk.InvalidProtocolBufferException("Protocol message had invalid UTF-8.");
                        }
                        index = afterLead + 2;
                        Utf8Bytes.decodeThreeBytes(lead, bytes[afterLead], bytes[afterLead + 1], chars, charCount);
                        charCount++;
                    } else {
                        if (afterLead >= limit - 2) {
                            throw new ads_mobile_sdk.InvalidProtocolBufferException("Protocol message had invalid UTF-8.");
                        }
                        following = bytes[afterLead];
                        index = afterLead + 3;
                        Utf8Bytes.decodeFourBytes(lead, following, bytes[afterLead + 1], bytes[afterLead + 2], chars, charCount);
                        // A four-byte sequence fills two char slots, hence +2.
                        charCount += 2;
                    }
                }
                return new String(chars, 0, charCount);
            default:

                // Decodes with ads_mobile_sdk.m41.a. Only when the result holds U+FFFD (65533)
                // does it re-encode and compare with the source slice, and a mismatch throws.
                // Input that round-trips unchanged is accepted even if it contains that char.
                Charset charset = ads_mobile_sdk.m41.a;
                String decoded = new String(bytes, offset, size, charset);
                if (decoded.indexOf(65533) >= 0) {
                    if (!Arrays.equals(decoded.getBytes(charset), Arrays.copyOfRange(bytes, offset, size + offset))) {
                        throw new ads_mobile_sdk.InvalidProtocolBufferException("Protocol message had invalid UTF-8.");
                    }
                }
                return decoded;
        }
    }
}
