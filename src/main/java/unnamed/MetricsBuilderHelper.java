/*
 * Static helpers that create and fill the platform's android.media.metrics builders, available
 * from API level 31: PlaybackMetrics.Builder for a playback summary and TrackChangeEvent.Builder
 * for track switches. Each helper forwards one value to the framework builder and holds no state,
 * so they can be applied in any order before build(). Only the player name and version helpers
 * return the builder, so just those two can be chained.
 */
package unnamed;

import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.TrackChangeEvent;

public abstract class MetricsBuilderHelper {

  /**
   * Returns a new error event builder with no fields set.
   */
  public static PlaybackErrorEvent.Builder createErrorEventBuilder() {
    return new PlaybackErrorEvent.Builder();
  }

  public static PlaybackMetrics.Builder setPlayerVersion(PlaybackMetrics.Builder builder) {
    // Reports a fixed version string, not one read from the running player.
    return builder.setPlayerVersion("2.18.7");
  }

  public static PlaybackMetrics.Builder setPlayerName(PlaybackMetrics.Builder builder) {
    return builder.setPlayerName("AndroidXMedia3");
  }

  /**
   * streamSource should be one of the PlaybackMetrics STREAM_SOURCE_ constants.
   */
  public static void setPlaybackStreamSource(
      PlaybackMetrics.Builder builder, int streamSource) {
    builder.setStreamSource(streamSource);
  }

  /**
   * Frame counts, like the other int setters here, pass straight through without checks.
   */
  public static void setVideoFramesPlayed(PlaybackMetrics.Builder builder, int videoFramesPlayed) {
    builder.setVideoFramesPlayed(videoFramesPlayed);
  }

  public static void setVideoFramesDropped(
      PlaybackMetrics.Builder builder, int videoFramesDropped) {
    builder.setVideoFramesDropped(videoFramesDropped);
  }

  public static void setAudioUnderrunCount(PlaybackMetrics.Builder builder, int audioUnderruns) {
    builder.setAudioUnderrunCount(audioUnderruns);
  }

  public static void setNetworkTransferDurationMillis(
      PlaybackMetrics.Builder builder, long networkTimeMs) {
    builder.setNetworkTransferDurationMillis(networkTimeMs);
  }

  public static void setNetworkBytesRead(PlaybackMetrics.Builder builder, long networkBytes) {
    builder.setNetworkBytesRead(networkBytes);
  }

  /**
   * drmType should be one of the PlaybackMetrics DRM_TYPE_ constants.
   */
  public static void setDrmType(PlaybackMetrics.Builder builder, int drmType) {
    builder.setDrmType(drmType);
  }

  /**
   * reason should be one of the TrackChangeEvent TRACK_CHANGE_REASON_ constants.
   */
  public static void setTrackChangeReason(TrackChangeEvent.Builder builder, int reason) {
    builder.setTrackChangeReason(reason);
  }

  public static void setTrackChannelCount(TrackChangeEvent.Builder builder, int channelCount) {
    builder.setChannelCount(channelCount);
  }

  public static void setTrackCodecName(TrackChangeEvent.Builder builder, String codecName) {
    builder.setCodecName(codecName);
  }

  public static void setLanguage(TrackChangeEvent.Builder builder, String language) {
    builder.setLanguage(language);
  }

  public static void setLanguageRegion(TrackChangeEvent.Builder builder, String languageRegion) {
    builder.setLanguageRegion(languageRegion);
  }

  public static void setSampleMimeType(TrackChangeEvent.Builder builder, String mimeType) {
    builder.setSampleMimeType(mimeType);
  }

  public static void setContainerMimeType(TrackChangeEvent.Builder builder, String mimeType) {
    builder.setContainerMimeType(mimeType);
  }

  /**
   * Marks the track as turned on; setTrackStateOff below is its counterpart.
   */
  public static void setTrackStateOn(TrackChangeEvent.Builder builder) {
    builder.setTrackState(TrackChangeEvent.TRACK_STATE_ON);
  }

  public static void setTrackStateOff(TrackChangeEvent.Builder builder) {
    builder.setTrackState(TrackChangeEvent.TRACK_STATE_OFF);
  }

  public static void setTrackHeight(TrackChangeEvent.Builder builder, int height) {
    builder.setHeight(height);
  }

  public static void setTrackWidth(TrackChangeEvent.Builder builder, int width) {
    builder.setWidth(width);
  }

  public static void setAudioSampleRate(TrackChangeEvent.Builder builder, int audioSampleRate) {
    builder.setAudioSampleRate(audioSampleRate);
  }

  public static void setBitrate(TrackChangeEvent.Builder builder, int bitrate) {
    builder.setBitrate(bitrate);
  }

  /**
   * Frame rate is a float in frames per second.
   */
  public static void setVideoFrameRate(TrackChangeEvent.Builder builder, float videoFrameRate) {
    builder.setVideoFrameRate(videoFrameRate);
  }
}
