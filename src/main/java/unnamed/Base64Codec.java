/*
 * Maps every three input bytes to four alphabet characters by splitting a 24-bit block into 6-bit
 * indices, and decode reverses it. encodeInto handles whole triples itself and hands a one- or
 * two-byte tail to encodeTail. decode strips padding, checks the length against the alphabet's
 * valid lengths, then rebuilds bytes from groups of up to four characters. withAlphabet lets the
 * base class build a variant of this codec with another alphabet or padding.
 */
package unnamed;

import com.google.common.io.BaseEncoding;
import com.google.common.base.Preconditions;
import java.io.IOException;

/** Base64 encoding over a 64-character alphabet. */
public final class Base64Codec extends BaseCodec {

    public Base64Codec(String name, String alphabetChars, Character paddingChar) {
        this(new Alphabet(name, alphabetChars.toCharArray()), paddingChar);
    }

    @Override
    public final BaseCodec withAlphabet(Alphabet alphabet, Character paddingChar) {
        return new Base64Codec(alphabet, paddingChar);
    }

    public Base64Codec(Alphabet alphabet, Character paddingChar) {
        super(alphabet, paddingChar);
        // Rejects any alphabet that does not have exactly 64 characters with
        // IllegalArgumentException, since each character must stand for one 6-bit value.
        Preconditions.checkArgument((alphabet.chars.length == 64 ? 1 : 0) != 0);
    }

    @Override
    public final void encodeInto(StringBuilder dataOut, byte[] bytes, int len) throws IOException {
        int length = bytes.length;
        // Throws IndexOutOfBoundsException unless 0 <= len <= bytes.length, so only the first len
        // bytes are encoded.
        Preconditions.checkPositionIndexes(0, len, length);
        int offset = 0;
        int remaining = len;
        while (true) {
            if (remaining < 3) {
                break;
            }
            int high = (bytes[offset] & 255) << 16;
            int thirdIndex = offset + 2;
            int withSecond = high | ((bytes[offset + 1] & 255) << 8);
            offset += 3;
            // Example: bytes 0x4D, 0x61, 0x6E form block 0x4D616E, whose 6-bit groups from the top
            // are indices 19, 22, 5 and 46.
            int block = withSecond | (bytes[thirdIndex] & 255);
            StringBuilder out = dataOut.append(this.alphabet.chars[block >>> 18]);
            char[] chars = this.alphabet.chars;
            out.append(chars[(block >>> 12) & 63]).append(chars[(block >>> 6) & 63]).append(chars[block & 63]);
            remaining -= 3;
        }
        // Fewer than three bytes are left over.
        if (offset < len) {
            encodeTail(dataOut, bytes, offset, len - offset);
        }
    }

    @Override
    public final int decode(byte[] bytes, CharSequence charSequence) throws BaseEncoding.DecodingException {
        CharSequence stripPadding = stripPadding(charSequence);
        int length = stripPadding.length();
        Alphabet alphabet = this.alphabet;
        // Once padding is stripped, the remainder modulo blockSize must be an allowed one, or a
        // BaseEncoding.DecodingException is thrown.
        if (alphabet.validLengths[length % alphabet.blockSize]) {
            int inputIndex = 0;
            int outputIndex = 0;
            // Each pass consumes up to four characters; a final group of two yields one byte and a
            // group of three yields two, as the length checks below decide.
            while (inputIndex < stripPadding.length()) {
                int high = alphabet.indexOf(stripPadding.charAt(inputIndex)) << 18;
                int thirdIndex = inputIndex + 2;
                int indexOf = high | (alphabet.indexOf(stripPadding.charAt(inputIndex + 1)) << 12);
                int nextOutput = outputIndex + 1;
                // Bits 16 to 23 of the gathered value form the first byte.
                bytes[outputIndex] = (byte) (indexOf >>> 16);
                if (thirdIndex < stripPadding.length()) {
                    int fourthIndex = inputIndex + 3;
                    int indexOf2 = indexOf | (alphabet.indexOf(stripPadding.charAt(thirdIndex)) << 6);
                    outputIndex = nextOutput + 1;
                    bytes[nextOutput] = (byte) ((indexOf2 >>> 8) & 255);
                    if (fourthIndex < stripPadding.length()) {
                        inputIndex += 4;
                        bytes[outputIndex] = (byte) ((indexOf2 | alphabet.indexOf(stripPadding.charAt(fourthIndex))) & 255);
                        outputIndex++;
                    } else {
                        inputIndex = fourthIndex;
                    }
                } else {
                    outputIndex = nextOutput;
                    inputIndex = thirdIndex;
                }
            }
            // Returns the number of bytes written into bytes, counted from index 0.
            return outputIndex;
        }
        throw new BaseEncoding.DecodingException("Invalid input length " + stripPadding.length());
    }
}
