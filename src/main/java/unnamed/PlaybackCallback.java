package unnamed;

/**
 * Callbacks for the playback lifecycle; onError may throw a checked exception.
 */
public interface PlaybackCallback {

  void onProgress(int id, long value);

  void onError(HeaderBuffer buffer) throws iq6;

  void onStart();

  void onStop();

  void onReady(TaskCallback2 callback, IdGenerator2 generator);
}
