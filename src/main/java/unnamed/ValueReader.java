package unnamed;

import java.io.IOException;

/**
 * Reads one value through the given gx4 reader; read failures surface as IOException.
 */
public interface ValueReader {
    Object readValue(gx4 reader, float f) throws IOException;
}
