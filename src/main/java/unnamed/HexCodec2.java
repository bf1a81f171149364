/*
 * A hex codec over a 16-character alphabet. Encoding looks up a 512-entry table built once in the
 * constructor, two characters per byte. Decoding pairs input characters and combines the results
 * of the alphabet's a() for each into one byte. g() builds a fresh codec for a different alphabet.
 */
package unnamed;

import java.io.IOException;
import com.google.common.base.Preconditions;
import com.google.common.io.BaseEncoding;

public final class HexCodec2 extends zi0 {
    public final char[] hexChars;

    public HexCodec2(vi0 alphabet) {
        super(alphabet, null);
        this.hexChars = new char[512];
        char[] chars = alphabet.b;
        // Exactly 16 symbols are required, one per nibble value. Any other length throws
        // IllegalArgumentException.
        Preconditions.checkArgument(chars.length == 16);
        // lower half holds the high nibble digit, upper half the low nibble digit
        for (int i = 0; i < 256; i++) {
            char[] table = this.hexChars;
            // Example: for i = 0xA7, slot 0xA7 gets chars[10] and slot 0x1A7 gets chars[7].
            table[i] = chars[i >>> 4];
            table[i | 256] = chars[i & 15];
        }
    }

    @Override // unnamed.zi0
    public final int b(byte[] bytes, CharSequence charSequence) throws BaseEncoding.DecodingException {
        // Odd lengths are rejected up front, so charAt(i + 1) in the loop always has a partner
        // character.
        if (charSequence.length() % 2 == 1) {
            throw new BaseEncoding.DecodingException("Invalid input length " + charSequence.length());
        }
        int i = 0;
        int i2 = 0;
        while (i < charSequence.length()) {
            char charAt = charSequence.charAt(i);
            vi0 alphabet = this.a;
            // The first character's value is shifted into the high nibble and OR-ed with the
            // second's. The byte count written, half the input length, is returned.
            bytes[i2] = (byte) (alphabet.a(charAt) << 4 | alphabet.a(charSequence.charAt(i + 1)));
            i += 2;
            i2++;
        }
        return i2;
    }

    @Override // unnamed.zi0
    public final void e(StringBuilder sb, byte[] bytes, int i) throws IOException {
        int length = bytes.length;
        // Requires 0 <= i <= bytes.length and throws IndexOutOfBoundsException otherwise. Only the
        // first i bytes are encoded.
        Preconditions.checkPositionIndexes(0, i, length);
        for (int i2 = 0; i2 < i; i2++) {
            int i3 = bytes[i2] & 255;
            char[] table = this.hexChars;
            // The byte is made unsigned first. For example, -89 becomes 167, which emits
            // table[167] and then table[423].
            sb.append(table[i3]);
            sb.append(table[i3 | 256]);
        }
    }

    @Override // unnamed.zi0
    public final zi0 g(vi0 alphabet, Character ch) {
        return new HexCodec2(alphabet);
    }
}
