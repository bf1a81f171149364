/*
 * Callback contract with progress, error, start, stop and ready notifications. onError may throw
 * ParserException while it handles the given buffer.
 */
package unnamed;

import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.util.ParsableByteArray;

public interface PlaybackCallback {

  void onProgress(int id, long value);

  void onError(ParsableByteArray buffer) throws ParserException;

  void onStart();

  void onStop();

  void onReady(TaskCallback2 callback, IdGenerator2 generator);
}
