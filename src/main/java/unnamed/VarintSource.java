package unnamed;

import java.io.IOException;

/** The input VarIntReader reads a variable-length integer's bytes from; used by its two reads. */
public interface VarintSource {
    boolean readFullyOptional(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException;

    void readFully(byte[] target, int offset, int length) throws IOException;
}
