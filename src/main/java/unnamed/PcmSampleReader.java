/*
 * Turns raw PCM bytes into timed samples. The constructor checks that the block size matches
 * channels times sample width, then builds the output Format. outputSample publishes the seek map
 * and that format. read gathers up to maxInputSize bytes and emits only whole frames, carrying any
 * partial frame over to the next call. seek resets the counters so timestamps restart from the new
 * position.
 */
package unnamed;

import java.io.IOException;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.common.ParserException;
import androidx.media3.common.Format;
import androidx.media3.extractor.TrackOutput;

/** {@link SampleSource} implementation for raw PCM audio. */
public final class PcmSampleReader implements SampleSource {

  public final TaskCallback2 extractorOutput;
  public final PcmFormat format;
  public final int maxInputSize;

  public int bytesInBlock;
  public long startPositionUs;
  public long sampleCount;

    public final TrackOutput trackOutput;

  public final Format wavFormat;

    /**
     * @param extractorOutput The {@link TaskCallback2} to output the seek map.
     * @param trackOutput The {@link Result2} to output the samples and format.
     * @param format The format of the samples.
     * @param mimeType The sample MIME type.
     * @param pcmEncoding The encoding of the PCM samples.
     * @throws ParserException If the block size of the format is invalid.
     */
  public PcmSampleReader(TaskCallback2 extractorOutput, TrackOutput trackOutput, PcmFormat format, String mimeType, int pcmEncoding) throws ParserException {
      this.extractorOutput = extractorOutput;
      this.trackOutput = trackOutput;
      this.format = format;
      // For example, 2 channels of 16-bit audio give 2 * 16 / 8 = 4 bytes per frame. Any other
      // block size throws.
      int expectedBlockSize = format.channels * format.bitsPerSample / 8;
      if (format.blockSize != expectedBlockSize) {
          throw ParserException.create("Expected block size: " + expectedBlockSize + "; got: " + format.blockSize, null);
      } else {
          // At 44100 frames per second and 4 bytes per frame this is 44100 * 4 * 8 = 1,411,200
          // bits per second, used as both the average and peak bitrate.
          int bitRate = format.frameRate * expectedBlockSize * 8;
          // About a tenth of a second of audio, but never less than one frame. At 44100 frames of
          // 4 bytes this is 17640 bytes.
          this.maxInputSize = Math.max(expectedBlockSize, (format.frameRate * expectedBlockSize) / 10);
          MediaFormatBuilder mp = new MediaFormatBuilder();
          mp.sampleMimeType = mimeType;
          mp.averageBitrate = bitRate;
          mp.peakBitrate = bitRate;
          mp.maxInputSize = this.maxInputSize;
          mp.channelCount = format.channels;
          mp.sampleRate = format.frameRate;
          mp.pcmEncoding = pcmEncoding;
          this.wavFormat = new Format(mp);
      }
  }

    @Override
  public void seek(long timeUs) {
    startPositionUs = timeUs;
    bytesInBlock = 0;
    sampleCount = 0;
  }

  @Override
  public void outputSample(int flag, long position) {
      SeekMapStub segmentIndex = new SeekMapStub(this.format, 1, flag, position);
    extractorOutput.setListener(segmentIndex);
    trackOutput.format(wavFormat);
  }

  @Override
  public boolean read(ExtractorInput input, long bytesLeft) throws IOException {
    // -1 from sampleData means the input has ended and is treated as no bytes left. This ends the
    // loop and makes read return true.
    while (bytesLeft > 0 && bytesInBlock < maxInputSize) {
      int toReadInBlock = (int) Math.min(maxInputSize - bytesInBlock, bytesLeft);
      int bytesSampleData = trackOutput.sampleData(input, toReadInBlock, true);
      if (bytesSampleData == -1) {
        bytesLeft = 0;
      } else {
        bytesInBlock += bytesSampleData;
        bytesLeft -= bytesSampleData;
      }
    }

    int frameSize = format.blockSize;
    // Integer division keeps only whole frames. For example, 17642 bytes with 4-byte frames give
    // 4410 frames (17640 bytes), and the 2 leftover bytes remain in bytesInBlock.
    int framesInBlock = bytesInBlock / frameSize;
    if (framesInBlock > 0) {
        // The timestamp is the start position plus elapsed frames times 1,000,000 / frameRate. For
        // example, 44100 frames at 44100 Hz add one second.
        long timeUs = startPositionUs + BinarySearch.scaleLargeValue(sampleCount, 1000000L, format.frameRate);
      int blockSize = framesInBlock * frameSize;
      int blockStartOffset = bytesInBlock - blockSize;
      // Flag 1 marks each sample as a key frame. The offset tells the track output that the last 2
      // bytes in the example belong to the next sample.
      trackOutput.sampleMetadata(timeUs, 1, blockSize, blockStartOffset, null);
      sampleCount += framesInBlock;
      bytesInBlock = blockStartOffset;
    }
      // True when this call consumed all the bytes it was given.
      return bytesLeft <= 0;
  }
}
