package unnamed;

import androidx.media3.common.AdPlaybackState;

import androidx.media3.common.util.Util;

import android.os.Bundle;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holder for information about a period: its identifiers, window index, duration, position in the
 * window and ad playback state.
 */
public final class Period2 implements Bundleable {

  // Bundleable implementation.

  static {
    // Touches the shared utility class before the bundle keys are built.
    int sdkInt = Util.SDK_INT;
  }

  /**
   * Keys are the indices 0 to 4 written in base 36, so "0" through "4". Whatever reads these
   * bundles must use the same strings.
   */
  public static final String KEY_WINDOW_INDEX = Integer.toString(0, Character.MAX_RADIX);
  public static final String KEY_DURATION_US = Integer.toString(1, Character.MAX_RADIX);
  public static final String KEY_POSITION_IN_WINDOW_US = Integer.toString(2, Character.MAX_RADIX);
  public static final String KEY_IS_PLACEHOLDER = Integer.toString(3, Character.MAX_RADIX);
  public static final String KEY_AD_PLAYBACK_STATE = Integer.toString(4, Character.MAX_RADIX);

  /** An identifier for the period. Not necessarily unique. */
  public Object id;

  /** A unique identifier for the period, or {@code null}. */
  public Object uid;

  /** The index of the window associated with this period. */
  public int windowIndex;

  /** The duration of this period in microseconds. */
  public long durationUs;

  /**
   * The position of the start of this period relative to the start of the window to which it
   * belongs, in microseconds.
   */
  public long positionInWindowUs;

  /** Whether this period contains placeholder information. */
  public boolean isPlaceholder;

  /** The {@link AdPlaybackState} for this period. */
  public AdPlaybackState adPlaybackState;

  /** Creates a new empty period. */
  public Period2() {
    // Non-null default, so the ad lookups and toBundle, which all dereference adPlaybackState,
    // work on a freshly created period.
    adPlaybackState = AdPlaybackState.NONE;
  }

  /**
   * Returns the duration of the ad with index {@code adIndexInAdGroup} in the ad group with index
   * {@code adGroupIndex} in microseconds, or an unset time if it is not yet known.
   */
  public long getAdDurationUs(int adGroupIndex, int adIndexInAdGroup) {
    AdPlaybackState.AdGroup adGroup = adPlaybackState.getAdGroup(adGroupIndex);
    // A count of -1 means the group's ads are not known yet. Then durationsUs is not read and the
    // unset time (Long.MIN_VALUE + 1) is returned.
    return adGroup.count != -1 ? adGroup.durationsUs[adIndexInAdGroup] : -9223372036854775807L;
  }

  /**
   * Returns the index of the first ad group after {@code positionUs} that still has ads to play,
   * or -1 if there is no such ad group.
   */
  public int getAdGroupIndexAfterPositionUs(long positionUs) {
    AdPlaybackState state = adPlaybackState;
    long periodDurationUs = durationUs;
    // A Long.MIN_VALUE position, or one at or past a known duration, has no group after it.
    if (positionUs == Long.MIN_VALUE
        || (periodDurationUs != -9223372036854775807L && positionUs >= periodDurationUs)) {
      return -1;
    }
    // Removed groups are skipped by starting the scan past them.
    int index = state.removedAdGroupCount;
    for (; index < state.adGroupCount; index++) {
      long timeUs = state.getAdGroup(index).timeUs;
      // A group time of Long.MIN_VALUE counts as later than any position. A group qualifies when
      // its count is unknown or it still has an ad to play.
      if (timeUs == Long.MIN_VALUE || timeUs > positionUs) {
        AdPlaybackState.AdGroup adGroup = state.getAdGroup(index);
        int count = adGroup.count;
        if (count == -1 || adGroup.getNextAdIndexToPlay(-1) < count) {
          break;
        }
      }
    }
    return index < state.adGroupCount ? index : -1;
  }

  /**
   * Returns the index of the ad group at or before {@code positionUs} that still has ads to play,
   * or -1 if there is no such ad group.
   */
  public int getAdGroupIndexForPositionUs(long positionUs) {
    AdPlaybackState state = adPlaybackState;
    long periodDurationUs = durationUs;
    int index;
    // Scans backwards from the last group. A Long.MIN_VALUE position stops the scan at once, so it
    // lands on the last group.
    for (index = state.adGroupCount - 1; index >= 0 && positionUs != Long.MIN_VALUE; index--) {
      long timeUs = state.getAdGroup(index).timeUs;
      // A group timed at Long.MIN_VALUE is reached only when the position is at or past a known
      // period duration.
      if (timeUs == Long.MIN_VALUE
          ? periodDurationUs != -9223372036854775807L && positionUs >= periodDurationUs
          : positionUs >= timeUs) {
        break;
      }
    }
    if (index >= 0) {
      AdPlaybackState.AdGroup adGroup = state.getAdGroup(index);
      int count = adGroup.count;
      // An unknown ad count is treated as still having ads to play.
      if (count == -1) {
        return index;
      }
      for (int adIndex = 0; adIndex < count; adIndex++) {
        int adState = adGroup.states[adIndex];
        // Only ads in state 0 or 1 keep the group. If every ad is in another state, the result is
        // -1.
        if (adState == 0 || adState == 1) {
          return index;
        }
      }
    }
    return -1;
  }

  /** Returns the timestamp of the ad group with index {@code adGroupIndex} in microseconds. */
  public long getAdGroupTimeUs(int adGroupIndex) {
    return adPlaybackState.getAdGroup(adGroupIndex).timeUs;
  }

  /**
   * Returns the state of the specified ad in the specified ad group, or 0 if no ads are available
   * in the ad group yet.
   */
  public int getAdState(int adGroupIndex, int adIndexInAdGroup) {
    AdPlaybackState.AdGroup adGroup = adPlaybackState.getAdGroup(adGroupIndex);
    return adGroup.count != -1 ? adGroup.states[adIndexInAdGroup] : 0;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || !Period2.class.equals(o.getClass())) {
      return false;
    }
    Period2 period2 = (Period2) o;
    return Intrinsics.areEqual(id, period2.id)
        && Intrinsics.areEqual(uid, period2.uid)
        && windowIndex == period2.windowIndex
        && durationUs == period2.durationUs
        && positionInWindowUs == period2.positionInWindowUs
        && isPlaceholder == period2.isPlaceholder
        && Intrinsics.areEqual(adPlaybackState, period2.adPlaybackState);
  }

  /** Returns the index of the first ad in the specified ad group that should be played. */
  public int getFirstAdIndexToPlay(int adGroupIndex) {
    return adPlaybackState.getAdGroup(adGroupIndex).getNextAdIndexToPlay(-1);
  }

  /**
   * Returns the position of the start of this period relative to the start of the window to which
   * it belongs, in microseconds.
   */
  public long getPositionInWindowUs() {
    return positionInWindowUs;
  }

  /** Whether the content of the specified ad group was inserted server-side. */
  public boolean isServerSideInserted(int adGroupIndex) {
    return adPlaybackState.getAdGroup(adGroupIndex).isServerSideInserted;
  }

  @Override
  public int hashCode() {
    // Must combine the same fields as equals. Each long folds its high and low 32 bits together,
    // as Long.hashCode does.
    int result = 7;
    result = 31 * result + (id == null ? 0 : id.hashCode());
    result = 31 * result + (uid == null ? 0 : uid.hashCode());
    result = 31 * result + windowIndex;
    result = 31 * result + (int) (durationUs ^ (durationUs >>> 32));
    result = 31 * result + (int) (positionInWindowUs ^ (positionInWindowUs >>> 32));
    result = 31 * result + (isPlaceholder ? 1 : 0);
    result = 31 * result + adPlaybackState.hashCode();
    return result;
  }

  /** Sets information about the period. */
  public void set(
      Object id,
      Object uid,
      int windowIndex,
      long durationUs,
      long positionInWindowUs,
      AdPlaybackState adPlaybackState,
      boolean isPlaceholder) {
    this.id = id;
    this.uid = uid;
    this.windowIndex = windowIndex;
    this.durationUs = durationUs;
    this.positionInWindowUs = positionInWindowUs;
    this.adPlaybackState = adPlaybackState;
    this.isPlaceholder = isPlaceholder;
  }

  @Override
  public Bundle toBundle() {
    Bundle bundle = new Bundle();
    // Fields left at their defaults (0, unset duration, false, NONE) are not written, so a fresh
    // period gives an empty bundle and a missing key stands for the default.
    if (windowIndex != 0) {
      bundle.putInt(KEY_WINDOW_INDEX, windowIndex);
    }
    if (durationUs != -9223372036854775807L) {
      bundle.putLong(KEY_DURATION_US, durationUs);
    }
    if (positionInWindowUs != 0) {
      bundle.putLong(KEY_POSITION_IN_WINDOW_US, positionInWindowUs);
    }
    if (isPlaceholder) {
      bundle.putBoolean(KEY_IS_PLACEHOLDER, isPlaceholder);
    }
    if (!adPlaybackState.equals(AdPlaybackState.NONE)) {
      bundle.putBundle(KEY_AD_PLAYBACK_STATE, adPlaybackState.toBundle());
    }
    return bundle;
  }
}
