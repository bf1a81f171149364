/*
 * Pairs a 512-byte ByteArrayOutputStream with a DataOutputStream that writes into it, so
 * everything written through output collects in buffer.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

public final class DataWriterBuffer {
    public final ByteArrayOutputStream buffer;
    public final DataOutputStream output;

    public DataWriterBuffer(int i) {
        // Both branches build the same pair, so the argument does not change the result.
        switch (i) {
            case 1:
                this.buffer = new ByteArrayOutputStream(512);
                this.output = new DataOutputStream(this.buffer);
                return;
            default:
                this.buffer = new ByteArrayOutputStream(512);
                this.output = new DataOutputStream(this.buffer);
                return;
        }
    }
}
