/*
 * Loads a SolarTimes from a SeekableInput at an offset; onIdle does nothing by default.
 */
package unnamed;

import java.io.IOException;

public interface Loader2 {
    default void onIdle() {
    }

    SolarTimes load(SeekableInput seekableInput, long offset) throws IOException;
}
