package unnamed;

import android.media.MediaDrmResetException;

/** A helper function for checking whether an error is a {@link MediaDrmResetException}. */
public abstract class MediaDrmResetChecker {

  /**
   * Returns whether {@code error} indicates that MediaDrm needs to be recreated.
   *
   * <p>Specifically this is checking for {@link MediaDrmResetException} 'errors' which
   * happen when mediadrmserver resets.
   */
  public static boolean isResetException(Throwable error) {
    // Any other throwable, including null, gives false.
    return error instanceof MediaDrmResetException;
  }
}
