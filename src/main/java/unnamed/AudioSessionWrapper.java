/*
 * Holds an optional SessionHandle: null on platforms below API 31, or wrapping a LogSessionId on
 * API 31 and above.
 */
package unnamed;

import androidx.media3.common.util.Util;

import android.media.metrics.LogSessionId;

public final class AudioSessionWrapper
{
  public final SessionHandle sessionHandle;

  static {
    if (Util.SDK_INT < 31) {
      new AudioSessionWrapper();
    } else {
      int value = SessionHandle.INITIAL_VALUE;
    }
  }

  public AudioSessionWrapper() {
    this((SessionHandle) null);
    // Throws IllegalStateException on API 31 and above, so the null-handle form can only be built
    // on older platforms.
    com.google.common.base.Preconditions.checkState(Util.SDK_INT < 31);
  }

  public AudioSessionWrapper(LogSessionId sessionId) {
    this(new SessionHandle(sessionId));
  }

  public AudioSessionWrapper(SessionHandle sessionHandle) {
    this.sessionHandle = sessionHandle;
  }
}
