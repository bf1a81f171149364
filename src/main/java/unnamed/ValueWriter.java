/*
 * Closeable sink that writes a byte array, double, long, null or string value at an integer index.
 */
package unnamed;

import java.io.Closeable;

public interface ValueWriter extends Closeable {
    void writeBytes(int index, byte[] value);

    void writeDouble(int index, double value);

    void writeLong(int index, long value);

    void writeNull(int index);

    void writeString(int index, String value);
}
