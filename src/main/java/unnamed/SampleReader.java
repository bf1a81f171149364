/*
 * Declares readiness, error, sample-read and skip operations for an implementation to supply.
 */
package unnamed;

import androidx.media3.exoplayer.FormatHolder;

public interface SampleReader {

  boolean isReady();

  void maybeThrowError();

  int readData(
      FormatHolder formatHolder,
      DecoderInputBase buffer,
      int readFlags);


  int skipData(long positionUs);
}
