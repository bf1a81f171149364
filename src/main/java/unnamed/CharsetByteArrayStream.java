/*
 * Byte buffer whose toString decodes the bytes written so far with the holder's charset, by
 * charset name.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

public final class CharsetByteArrayStream extends ByteArrayOutputStream {
    public final CharsetHolder encoding;

    public CharsetByteArrayStream(CharsetHolder encoding, int size) {
        super(size);
        this.encoding = encoding;
    }

    // A trailing carriage return is left out of the text
    @Override
    public final String toString() {
        int length;
        int count = this.count;
        if (count > 0) {
            byte[] bytes = this.buf;
            // Only the last byte is checked. For example, bytes 'a', 13, 'b', 13 give "a\rb",
            // while an empty buffer takes the second path and gives "".
            if (bytes[count - 1] == 13) {
                length = count - 1;
                try {
                    return new String(this.buf, 0, length, this.encoding.charset.name());
                } catch (UnsupportedEncodingException e) {
                    // The name comes from an existing Charset object, so an unknown encoding is
                    // reported as an AssertionError rather than a checked exception.
                    throw new AssertionError(e);
                }
            }
        }
        length = count;
        try {
            return new String(this.buf, 0, length, this.encoding.charset.name());
        } catch (UnsupportedEncodingException e2) {
            throw new AssertionError(e2);
        }
    }
}
