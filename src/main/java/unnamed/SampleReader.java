package unnamed;

public interface SampleReader {

  /**
   * Whether data can be read without blocking.
   */
  boolean isReady();

  void maybeThrowError();

  int readData(
      SampleFormatHolder formatHolder,
      DecoderInputBase buffer,
      int readFlags);


  int skipData(long positionUs);
}
