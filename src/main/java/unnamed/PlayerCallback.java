/*
 * Callback contract for start, stop, progress, event hand-off and byte-data requests, the last of
 * which may throw CodedIOException.
 */
package unnamed;

import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.ExtractorOutput;

public interface PlayerCallback {
    void onEvent(ExtractorOutput eventInfo, IdGenerator2 generator);

    void onProgress(int state, long position);

    void onRequest(ParsableByteArray data) throws CodedIOException;

    void onStart();

    void onStop();
}
