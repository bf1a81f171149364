/*
 * Contract for a playback component: listener and callback setters, active and ready queries, a
 * flag set, and lifecycle calls.
 */
package unnamed;

import java.util.Set;

public interface PlaybackController {
  void setListener(PlaybackListener listener);

  boolean isActive();

  boolean isReady();

  void setFlags(Set format);

  void setCallback(PlaybackCallback callback);

  void start();

  void pause();

  void stop();

  void clear();

  void prepare();

  void flush();

  void release();

  void wake();
}
