/*
 * Presents an ExtractorInput as if it began at offset. getPosition, getPeekPosition and getLength
 * subtract offset from the delegate's values, and every other call goes to the delegate with its
 * arguments and result unchanged. Reads therefore advance the shared delegate, and the shifted
 * positions follow it.
 */
package unnamed;

import java.io.IOException;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.common.util.Assertions;

public final class OffsetExtractorInput implements ExtractorInput {
    public final ExtractorInput delegate;
    public final long offset;

    public OffsetExtractorInput(ExtractorInput delegate, long offset) {
        this.delegate = delegate;
        // The delegate must already be at or past offset, so the reported position starts at zero
        // or above. For example, delegate position 100 with offset 40 reports 60.
        Assertions.checkArgument(delegate.getPosition() >= offset);
        this.offset = offset;
    }

    @Override
    public final void a(int start, int length, byte[] buffer) throws IOException {
        this.delegate.a(start, length, buffer);
    }

    @Override
    public final boolean b(byte[] buffer, int start, int length, boolean allowEnd) throws IOException {
        return this.delegate.b(buffer, start, length, allowEnd);
    }

    @Override
    public final int c(int start, int length, byte[] buffer) throws IOException {
        return this.delegate.c(start, length, buffer);
    }

    @Override
    public final boolean d(byte[] buffer, int start, int length, boolean allowEnd) throws IOException {
        return this.delegate.d(buffer, start, length, allowEnd);
    }

    @Override
    public final long getPeekPosition() {
        // Shifted the same way as getPosition, so peek and read positions stay comparable.
        return this.delegate.getPeekPosition() - this.offset;
    }

    @Override
    public final void f(int length) throws IOException {
        this.delegate.f(length);
    }

    @Override
    public final long getLength() {
        // For example, delegate length 1000 with offset 40 gives 960.
        return this.delegate.getLength() - this.offset;
    }

    @Override
    public final long getPosition() {
        return this.delegate.getPosition() - this.offset;
    }

    @Override
    public final void resetPeekPosition() {
        this.delegate.resetPeekPosition();
    }

    @Override
    public final void i(int length) throws IOException {
        this.delegate.i(length);
    }

    @Override
    public final boolean j(int length, boolean allowEnd) throws IOException {
        return this.delegate.j(length, allowEnd);
    }

    @Override
    public final int m() throws IOException {
        return this.delegate.m();
    }

    @Override
    public final int read(byte[] buffer, int start, int length) throws IOException {
        return this.delegate.read(buffer, start, length);
    }

    @Override
    public final void readFully(byte[] buffer, int start, int length) throws IOException {
        this.delegate.readFully(buffer, start, length);
    }
}
