/*
 * Reads audio packets that open with a one-byte header and turns them into a track format and
 * samples on a TrackOutput, in two parallel copies: parseSampleHeader with consumeSampleData for
 * ExoPlayer 2 types, and the Buffer methods for androidx.media3 types. For each packet the header
 * method runs first and consumes the leading byte, and only the first header is decoded; it fixes
 * audioFormat and sends a format at once for MP3, A-law or mu-law. For AAC the format is sent
 * instead from the first sequence-header packet that the consume method sees. headerParsed,
 * audioFormat and formatSent are shared by both copies and are never reset in this class.
 */
package unnamed;

import java.util.Collections;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.util.ParsableBitArray;
import com.google.android.exoplayer2.audio.AacUtil;

public final class AudioTrackParser extends ValueSet {
  /**
   * Set once the first header byte has been decoded; later header bytes are skipped unread.
   */
  public boolean headerParsed;
  public int audioFormat;
  /**
   * For AAC this stays false until the sequence header arrives, which lets the consume method send
   * the AAC format only once.
   */
  public boolean formatSent;
  /**
   * Indexed by the two-bit rate field: header 0x2E gives format (0x2E >> 4) & 0x0F = 2 and index
   * (0x2E >> 2) & 0x03 = 3, so 44100 Hz.
   */
  public static final int[] SAMPLE_RATE_TABLE = new int[]{5512, 11025, 22050, 44100};

  private static final int AUDIO_FORMAT_MP3 = 2;
  private static final int AUDIO_FORMAT_ALAW = 7;
  private static final int AUDIO_FORMAT_ULAW = 8;
  private static final int AUDIO_FORMAT_AAC = 10;
  private static final int AAC_PACKET_TYPE_SEQUENCE_HEADER = 0;
  private static final int AAC_PACKET_TYPE_AAC_RAW = 1;

  public AudioTrackParser(Object output, int i) {
    super(output, i);
  }

  /**
   * Returns true on every path that does not throw; it throws when the first header names a format
   * other than 2, 7, 8 or 10, and because headerParsed then stays false, the next call decodes a
   * header again.
   */
  public boolean parseSampleHeader(ParsableByteArray bytesData)
      throws AudioFormatException {
    if (!headerParsed) {
      int header = bytesData.readUnsignedByte();
      // Upper four bits hold the audio format, bits 2-3 the sample rate index.
      audioFormat = (header >> 4) & 0x0F;

      if (audioFormat == AUDIO_FORMAT_MP3) {
        int sampleRateIndex = (header >> 2) & 0x03;
        int sampleRate = SAMPLE_RATE_TABLE[sampleRateIndex];
        MediaFormatBuilder formatBuilder = new MediaFormatBuilder();
        formatBuilder.sampleMimeType = "audio/mpeg";
        formatBuilder.channelCount = 1;
        formatBuilder.sampleRate = sampleRate;
        Format format = formatBuilder.build();
        ((TrackOutput) values).format(format);
        formatSent = true;
      } else if (audioFormat == AUDIO_FORMAT_ALAW || audioFormat == AUDIO_FORMAT_ULAW) {
        String mimeType = (audioFormat == AUDIO_FORMAT_ALAW) ? "audio/g711-alaw" : "audio/g711-mlaw";
        MediaFormatBuilder formatBuilder = new MediaFormatBuilder();
        formatBuilder.sampleMimeType = mimeType;
        formatBuilder.channelCount = 1;
        // A-law and mu-law get a fixed 8000 Hz mono format; the rate field is not read for them.
        formatBuilder.sampleRate = 8000;
        Format format = formatBuilder.build();
        ((TrackOutput) values).format(format);
        formatSent = true;
      } else if (audioFormat != AUDIO_FORMAT_AAC) {
        throw new AudioFormatException("Audio format not supported: " + audioFormat);
      }
      headerParsed = true;
    } else {
      // After the first packet the header byte is only skipped, which leaves the buffer at the
      // byte that the consume method reads next.
      bytesData.skipBytes(1);
    }
    return true;
  }

  /**
   * Follows the same steps as parseSampleHeader on media3 types, reading rates from
   * SAMPLE_RATE_TABLE_MEDIA3 and throwing ProcessingException for unsupported formats.
   */
  public boolean parseSampleHeaderBuffer(androidx.media3.common.util.ParsableByteArray sampleBuffer) throws ProcessingException {
    if (!headerParsed) {
      int header = sampleBuffer.readUnsignedByte();
      audioFormat = (header >> 4) & 0x0F;

      if (audioFormat == AUDIO_FORMAT_MP3) {
        int sampleRateIndex = (header >> 2) & 0x03;
        int sampleRate = SAMPLE_RATE_TABLE_MEDIA3[sampleRateIndex];
        MediaFormatBuilder formatBuilder = new MediaFormatBuilder();
        formatBuilder.sampleMimeType = "audio/mpeg";
        formatBuilder.channelCount = 1;
        formatBuilder.sampleRate = sampleRate;
        androidx.media3.common.Format format = formatBuilder.buildFormat();
        ((androidx.media3.extractor.TrackOutput) values).format(format);
        formatSent = true;
      } else if (audioFormat == AUDIO_FORMAT_ALAW || audioFormat == AUDIO_FORMAT_ULAW) {
        String mimeType = (audioFormat == AUDIO_FORMAT_ALAW) ? "audio/g711-alaw" : "audio/g711-mlaw";
        MediaFormatBuilder formatBuilder = new MediaFormatBuilder();
        formatBuilder.sampleMimeType = mimeType;
        formatBuilder.channelCount = 1;
        formatBuilder.sampleRate = 8000;
        androidx.media3.common.Format format = formatBuilder.buildFormat();
        ((androidx.media3.extractor.TrackOutput) values).format(format);
        formatSent = true;
      } else if (audioFormat != AUDIO_FORMAT_AAC) {
        throw new ProcessingException("Audio format not supported: " + audioFormat);
      }
      headerParsed = true;
    } else {
      sampleBuffer.skipBytes(1);
    }
    return true;
  }

  public static final int[] SAMPLE_RATE_TABLE_MEDIA3 = new int[]{5512, 11025, 22050, 44100};

  /**
   * Returns true when a sample was written, and false when the packet only carried configuration
   * or was AAC of a non-raw type.
   */
  public boolean consumeSampleData(long timestampUs, ParsableByteArray bytesData) throws ParserException {
    if (audioFormat == AUDIO_FORMAT_MP3) {
      // MP3 has no packet-type byte, so the whole remaining payload becomes one sample stamped
      // with timestampUs.
      int size = bytesData.bytesLeft();
      ((TrackOutput) values).sampleData(size, bytesData);
      ((TrackOutput) values).sampleMetadata(timestampUs, 1, size, 0, null);
      return true;
    }

    // This byte is consumed for every format other than MP3, including A-law and mu-law, whose
    // remaining bytes are then written as a sample below.
    int aacPacketType = bytesData.readUnsignedByte();
    if (aacPacketType == AAC_PACKET_TYPE_SEQUENCE_HEADER && !formatSent) {
      int size = bytesData.bytesLeft();
      byte[] aacSpecificConfig = new byte[size];
      // The rest of the packet is parsed for the codec string, channel count and rate, and the
      // same bytes are kept as the format's initialization data.
      bytesData.readBytes(0, size, aacSpecificConfig);
      AacUtil.Config audioSpecificConfig = AacUtil.parseAudioSpecificConfig(new ParsableBitArray(aacSpecificConfig), false);

      MediaFormatBuilder formatBuilder = new MediaFormatBuilder();
      formatBuilder.sampleMimeType = "audio/mp4a-latm";
      formatBuilder.codecs = audioSpecificConfig.codecs;
      formatBuilder.channelCount = audioSpecificConfig.channelCount;
      formatBuilder.sampleRate = audioSpecificConfig.sampleRateHz;
      formatBuilder.initializationData = Collections.singletonList(aacSpecificConfig);
      Format format = new Format(formatBuilder);
      ((TrackOutput) values).format(format);

      formatSent = true;
      return false;
    } else if (audioFormat == AUDIO_FORMAT_AAC && aacPacketType != AAC_PACKET_TYPE_AAC_RAW) {
      return false;
    }

    int size = bytesData.bytesLeft();
    ((TrackOutput) values).sampleData(size, bytesData);
    ((TrackOutput) values).sampleMetadata(timestampUs, 1, size, 0, null);
    return true;
  }

  public boolean consumeSampleDataBuffer(long timestampUs, androidx.media3.common.util.ParsableByteArray sampleBuffer) throws CodedIOException {
    if (audioFormat == AUDIO_FORMAT_MP3) {
      int size = sampleBuffer.bytesLeft();
      ((androidx.media3.extractor.TrackOutput) values).sampleData(size, sampleBuffer);
      ((androidx.media3.extractor.TrackOutput) values).sampleMetadata(timestampUs, 1, size, 0, null);
      return true;
    }

    int aacPacketType = sampleBuffer.readUnsignedByte();
    if (aacPacketType == AAC_PACKET_TYPE_SEQUENCE_HEADER && !formatSent) {
      int size = sampleBuffer.bytesLeft();
      byte[] aacSpecificConfig = new byte[size];
      sampleBuffer.readBytes(0, size, aacSpecificConfig);
      androidx.media3.extractor.AacUtil.Config audioSpecificConfig = androidx.media3.extractor.AacUtil.parseAudioSpecificConfig(new androidx.media3.common.util.ParsableBitArray(aacSpecificConfig), false);

      MediaFormatBuilder formatBuilder = new MediaFormatBuilder();
      formatBuilder.sampleMimeType = "audio/mp4a-latm";
      formatBuilder.codecs = audioSpecificConfig.codecs;
      formatBuilder.channelCount = audioSpecificConfig.channelCount;
      formatBuilder.sampleRate = audioSpecificConfig.sampleRateHz;
      formatBuilder.initializationData = Collections.singletonList(aacSpecificConfig);
      androidx.media3.common.Format format = new androidx.media3.common.Format(formatBuilder);
      ((androidx.media3.extractor.TrackOutput) values).format(format);

      formatSent = true;
      return false;
    } else if (audioFormat == AUDIO_FORMAT_AAC && aacPacketType != AAC_PACKET_TYPE_AAC_RAW) {
      return false;
    }

    int size = sampleBuffer.bytesLeft();
    ((androidx.media3.extractor.TrackOutput) values).sampleData(size, sampleBuffer);
    ((androidx.media3.extractor.TrackOutput) values).sampleMetadata(timestampUs, 1, size, 0, null);
    return true;
  }
}
