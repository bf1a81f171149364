package unnamed;

import androidx.media3.common.ParserException;
import androidx.media3.common.util.ParsableByteArray;

/**
 * Callbacks for the playback lifecycle; onError may throw a checked exception.
 */
public interface PlaybackCallback {

  void onProgress(int id, long value);

  void onError(ParsableByteArray buffer) throws ParserException;

  void onStart();

  void onStop();

  void onReady(TaskCallback2 callback, IdGenerator2 generator);
}
