/*
 * Holds a name and an input stream; it does not read or close the stream.
 */
package unnamed;

import java.io.InputStream;

public final class StreamTypeface {
    public final String name;
    public final InputStream stream;

    public StreamTypeface(String name, InputStream stream) {
        this.name = name;
        this.stream = stream;
    }
}
