/*
 * Holds media format values in mutable public fields and turns them into a media3 Format through
 * Format.Builder, with build simply calling buildFormat. The no-argument constructor seeds unset
 * markers, while the int constructor leaves every field at its Java default.
 */
package unnamed;

import android.os.Parcelable;

import androidx.media3.common.DrmInitData;
import androidx.media3.common.Metadata;

import java.util.List;

/** A builder for media3 {@link androidx.media3.common.Format} instances. */
public final class MediaFormatBuilder {
  public Object metadata;
  public Parcelable drmInitData;
  public String sampleMimeType;
  public String containerMimeType;
  public int bitrate;
  public String codecs;
  public int channelCount;
  public int sampleRate;
  public List initializationData;
  public int width;
  public int height;
  public int stereoMode;
  public int accessibilityChannel;
  public int maxInputSize;
  public byte[] projectionData;
  public int cryptoType;
  public Object extraData;
  public String id;
  public String language;
  public int selectionFlags;
  public int roleFlags;
  public int encoderDelay;
  public int encoderPadding;
  public float frameRate;
  public String label;
  public long subsampleOffsetUs;
  public int tileWidth;
  public int tileHeight;
  public int colorInfo;
  public int pixelAspectRatio;
  public int pcmEncoding;
  public float rotationDegrees;

  public MediaFormatBuilder() {
    // -1 matches media3's NO_VALUE marker for values not yet set.
    maxInputSize = -1;
    width = -1;
    height = -1;
    // This literal is Long.MAX_VALUE.
    subsampleOffsetUs = 9223372036854775807L;
    this.frameRate = -1.0F;
    this.bitrate = -1;
    this.pixelAspectRatio = -1;
    // This value reaches setPixelWidthHeightRatio in buildFormat, so 1.0 gives a 1:1 pixel ratio
    // by default.
    this.rotationDegrees = 1.0F;
    this.stereoMode = -1;
    this.colorInfo = -1;
    this.encoderDelay = -1;
    this.encoderPadding = -1;
    this.accessibilityChannel = -1;
    cryptoType = -1;
    this.tileWidth = -1;
    // tileHeight starts at -1 like tileWidth.
    this.tileHeight = -1;
  }

  /**
   * bitrate feeds both average and peak bitrate. metadata and drmInitData are passed on only when
   * they are the media3 types, and null is set otherwise.
   */
  public final androidx.media3.common.Format buildFormat() {
    // media3's Format takes its builder's values only through Format.Builder.
    return new androidx.media3.common.Format.Builder().setId(id).setLabel(label).setLanguage(language)
        .setSelectionFlags(selectionFlags).setRoleFlags(roleFlags).setAverageBitrate(bitrate).setPeakBitrate(bitrate)
        .setCodecs(codecs).setMetadata(metadata instanceof Metadata ? (Metadata) metadata : null)
        .setContainerMimeType(containerMimeType).setSampleMimeType(sampleMimeType).setMaxInputSize(maxInputSize)
        .setInitializationData(initializationData).setDrmInitData(drmInitData instanceof DrmInitData ? (DrmInitData) drmInitData : null)
        .setSubsampleOffsetUs(subsampleOffsetUs).setWidth(width).setHeight(height).setFrameRate(frameRate)
        .setPixelWidthHeightRatio(rotationDegrees).setProjectionData(projectionData).setStereoMode(stereoMode)
        .setChannelCount(channelCount).setSampleRate(sampleRate).setPcmEncoding(pcmEncoding)
        .setEncoderDelay(encoderDelay).setEncoderPadding(encoderPadding).setAccessibilityChannel(accessibilityChannel)
        .setTileCountHorizontal(tileWidth).setTileCountVertical(tileHeight).setCryptoType(cryptoType).build();
  }

  public final androidx.media3.common.Format build() {
    return buildFormat();
  }

  /**
   * Skips the unset markers, so for example width and height stay 0 and the pixel ratio passed on
   * is 0.0.
   */
  public MediaFormatBuilder(int i) {}
}
