package unnamed;

import android.media.metrics.LogSessionId;
import android.os.Build;

import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Util;

/**
 * Holds an optional {@link LogSessionHolder}. Below API level 31 no holder is kept.
 */

public final class AudioSessionHolder {

  // Runs the API-level specific setup when the class is loaded; nothing is stored.
  static {
    if (Util.SDK_INT < Build.VERSION_CODES.S) {
      new AudioSessionHolder();
    } else {
      int unused = LogSessionHolder.NONE_INDEX;
    }
  }

  /** Wraps a log session holder. */
  public AudioSessionHolder(LogSessionHolder session) {
    this.session = session;
  }

  /**
   * Only for API levels below 31; the state check fails on newer platforms, where a LogSessionId
   * must be passed instead.
   */
  public AudioSessionHolder() {
    this(/* session= */ (LogSessionHolder) null);
    Assertions.checkState(Util.SDK_INT < Build.VERSION_CODES.S);
  }

  /** Wraps a log session id. */
  public AudioSessionHolder(LogSessionId logSessionId) {
    this(new LogSessionHolder(logSessionId));
  }

  /**
   * Null whenever the no-argument constructor was used.
   */
  public final LogSessionHolder session;
}
