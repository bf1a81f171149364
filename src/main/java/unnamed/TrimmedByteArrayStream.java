/*
 * Byte buffer whose text form drops one trailing carriage return and decodes the rest in the
 * charset held by charsetHolder.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

public final class TrimmedByteArrayStream extends ByteArrayOutputStream {
    public final qp8 charsetHolder;

    public TrimmedByteArrayStream(qp8 reader, int i) {
        super(i);
        this.charsetHolder = reader;
    }

    @Override
    public final String toString() {
        int i = this.count;
        // For bytes a, b, CR the count 3 becomes 2, giving "ab"; a CR followed by LF stays.
        if (i > 0 && this.buf[i - 1] == 13) {
            i--;
        }
        try {
            return new String(this.buf, 0, i, this.charsetHolder.c.name());
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }
}
