package unnamed;

import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.container.NalUnitUtil;
import androidx.media3.extractor.AvcConfig;
import androidx.media3.extractor.TrackOutput;

/**
 * Reads AVC samples from FLV video tags.
 */
public final class AvcSampleReader extends ValueSet {

  // Contains the start code for a NAL unit.
  public final ParsableByteArray nalStartCode;
  // Scratch storage for the length of a NAL unit.
  public final ParsableByteArray nalLengthBuffer;

  /**
   * Byte width of each NAL length prefix, from 1 to 4. It is set from the decoder configuration
   * record before any NAL units are read.
   */
  public int nalLengthSize;

  public boolean sampleWritten;
  public boolean configWritten;
  public int frameType;

  public AvcSampleReader(TrackOutput output) {
    super(output, 1);
    nalStartCode = new ParsableByteArray(NalUnitUtil.NAL_START_CODE);
    nalLengthBuffer = new ParsableByteArray(4);
  }

  @Override
  public final boolean parseVideoTagHeader(ParsableByteArray data) throws ProcessingException {
    int header = data.readUnsignedByte();
    // The high nibble of the header byte is the frame type and the low nibble is the codec id.
    // Only codec 7 is accepted.
    int frameType = (header >> 4) & 0x0F;
    int videoCodec = (header & 0x0F);
    if (videoCodec != 7) {
      throw new ProcessingException("Video format not supported: " + videoCodec);
    }
    this.frameType = frameType;
    // Frame type 5 returns false. Every other frame type goes on to the sample.
    return frameType != 5;
  }

  @Override
  public final boolean readVideoSample(long timeUs, ParsableByteArray data)
      throws CodedIOException {
    int packetType = data.readUnsignedByte();
    // Signed 24-bit composition time offset.
    byte[] bytes = data.getData();
    int position = data.getPosition();
    // Shifting the first byte to the top and then arithmetically right by 8 sign-extends the
    // 24-bit value. For example, FF FF FE gives -2 ms.
    int compositionTimeMs = (((bytes[position] & 0xFF) << 24) >> 8)
        | ((bytes[position + 1] & 0xFF) << 8)
        | (bytes[position + 2] & 0xFF);
    // The bytes were read straight from the array, so the read position must be moved past them
    // here.
    data.setPosition(position + 3);
    // Milliseconds to microseconds. For example, timeUs 1,000,000 with an offset of -2 ms gives
    // pts 998,000.
    long pts = timeUs + compositionTimeMs * 1000L;

    // Only the first sequence header is used. Later ones fall through to the final branch and are
    // ignored.
    if (packetType == 0 && !configWritten) {
      ParsableByteArray videoSequence = new ParsableByteArray(new byte[data.bytesLeft()]);
      data.c(0, data.bytesLeft(), videoSequence.getData());
      AvcConfig config = AvcConfig.parse(videoSequence);
      // Prefixes wider than 4 bytes cannot fit the 4-byte scratch buffer. The config stays
      // unwritten, so the next sequence header is tried again.
      if (config.nalUnitLengthFieldLength < 1 || config.nalUnitLengthFieldLength > 4) {
        return false;
      }
      nalLengthSize = config.nalUnitLengthFieldLength;
      MediaFormatBuilder formatBuilder = new MediaFormatBuilder();
      formatBuilder.sampleMimeType = "video/avc";
      formatBuilder.codecs = config.codecs;
      formatBuilder.frameRate = config.c;
      formatBuilder.bitrate = config.d;
      formatBuilder.rotationDegrees = config.e;
      formatBuilder.initializationData = config.initializationData;
      androidx.media3.common.Format format = new androidx.media3.common.Format(formatBuilder);
      ((TrackOutput) values).format(format);
      configWritten = true;
      return false;
    } else if (packetType == 1 && configWritten) // NAL units
    {
      boolean isKeyframe = this.frameType == 1;
      // Until one sample has been written, non-keyframes are dropped so that output starts on a
      // keyframe.
      if (!sampleWritten && !isKeyframe) {
        return false;
      }

      // Zero the top three bytes of the array that we'll use to parse nal unit lengths, in case
      // they're only 1 or 2 bytes long.
      byte[] nalLengthData = nalLengthBuffer.getData();
      nalLengthData[0] = 0;
      nalLengthData[1] = 0;
      nalLengthData[2] = 0;
      // For example, with nalLengthSize 2 the prefix lands in bytes 2 and 3. The zeroed bytes 0
      // and 1 make it a big-endian int.
      int nalUnitLengthFieldLength = 4 - nalLengthSize;
      // NAL units are length delimited. Loop until we've written the sample to the track output,
      // replacing length delimiters with start codes as we encounter them.
      int bytesWritten = 0;
      while (data.bytesLeft() >= nalLengthSize && data.bytesLeft() > 0) {
        // Read the NAL length so that we know where we find the next one.
        data.c(nalUnitLengthFieldLength, nalLengthSize, nalLengthBuffer.getData());
        nalLengthBuffer.D(0);
        int nalUnitLength = nalLengthBuffer.readInt();
        // A length that reads as negative or runs past the remaining data ends the loop. NAL units
        // already written still form the sample.
        if (nalUnitLength < 0 || nalUnitLength > data.bytesLeft()) {
          break;
        }

        // Write a start code for the current NAL unit.
        nalStartCode.D(0);
        ((TrackOutput) values).writeSampleData(4, nalStartCode);
        // Each length prefix is replaced by 4 start-code bytes, so the sample size counts 4 bytes
        // per NAL unit.
        bytesWritten += 4;

        // Write the NAL unit itself.
        ((TrackOutput) values).writeSampleData(nalUnitLength, data);
        bytesWritten += nalUnitLength;
      }
      // Write the sample metadata.
      ((TrackOutput) values).writeSampleMetadata(pts, isKeyframe ? 1 : 0, bytesWritten, 0, null);
      sampleWritten = true;
      return true;
    } else {
      return false;
    }
  }
}
