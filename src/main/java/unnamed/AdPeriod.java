/*
 * Describes one period (ids, window index, duration, offset in the window, placeholder flag)
 * together with its ad schedule, and answers ad queries against that schedule. The no-argument
 * constructor sets only adPlaybackState, to NONE. set overwrites all seven fields at once, so one
 * instance can be refilled and reused. Position queries compare positions with durationUs and each
 * group's timeUs. A group time of Long.MIN_VALUE marks a group at the period's end, and
 * Long.MIN_VALUE + 1 marks an unset duration.
 */
package unnamed;

import androidx.media3.common.AdPlaybackState;
import android.os.Bundle;
import kotlin.jvm.internal.Intrinsics;

public final class AdPeriod implements Bundleable {
    public boolean isPlaceholder;
    public long positionInWindowUs;
    public Object periodId;
    public long durationUs;
    public AdPlaybackState adPlaybackState;
    public Object windowId;
    public int windowIndex;

    public AdPeriod() {
        adPlaybackState = AdPlaybackState.NONE;
    }

    /**
     * Reads the duration of ad i2 in group i. When the group's count is -1 (number of ads not
     * known), it returns the unset value Long.MIN_VALUE + 1 instead of indexing durationsUs.
     */
    public final long getAdDurationUs(int i, int i2) {
        AdPlaybackState.AdGroup adGroup = adPlaybackState.getAdGroup(i);
        return adGroup.count != -1 ? adGroup.durationsUs[i2] : -9223372036854775807L;
    }

    /**
     * Scans forward from removedAdGroupCount for the first group that lies after positionUs, or is
     * marked for the period's end, and still has an ad to play. For example, with group times 0,
     * 5000000 and Long.MIN_VALUE and positionUs 2000000, group 0 is skipped because 0 is not after
     * the position. Group 1 is returned if it has an unknown count or an ad left; otherwise group
     * 2 is tried.
     */
    public final int getAdGroupIndexForPositionUs(long positionUs) {
        AdPlaybackState.AdGroup adGroup;
        int nextIndex;
        long timeUs;
        AdPlaybackState adPlaybackState = this.adPlaybackState;
        long periodDurationUs = this.durationUs;
        adPlaybackState.getClass();
        if (positionUs == Long.MIN_VALUE) {
            return -1;
        }
        // At or past a known duration no group is ahead; with an unset duration this check is
        // skipped.
        if (periodDurationUs != -9223372036854775807L && positionUs >= periodDurationUs) {
            return -1;
        }
        int index = adPlaybackState.removedAdGroupCount;
        while (true) {
            int groupCount = adPlaybackState.adGroupCount;
            if (index >= groupCount) {
                if (index < groupCount) {
                    return index;
                }
                return -1;
            }
            AdPlaybackState.AdGroup group = adPlaybackState.getAdGroup(index);
            timeUs = group.timeUs;
            if (timeUs == Long.MIN_VALUE || timeUs > positionUs) {
                adGroup = adPlaybackState.getAdGroup(index);
                int adCount = adGroup.count;
                // A group whose next ad index to play is not below its count has nothing left, so
                // the scan moves on.
                if (adCount == -1 || (nextIndex = adGroup.getNextAdIndexToPlay(-1)) < adCount) {
                    break;
                }
            }
            index++;
        }
        return index;
    }

    /**
     * Returns the latest group the position has reached if that group has an unknown count or an
     * ad in state 0 or 1, and otherwise -1, without looking at earlier groups. With group times 0
     * and 5000000, positionUs 6000000 checks only group 1.
     */
    public final int getAdGroupIndexAfterPositionUs(long positionUs) {
        AdPlaybackState adPlaybackState = this.adPlaybackState;
        long periodDurationUs = this.durationUs;
        int i;
        // Walk back to the last group the position has reached; a group without a time counts once the period's end is reached.
        for (i = adPlaybackState.adGroupCount - 1; i >= 0 && positionUs != Long.MIN_VALUE; i--) {
            long timeUs = adPlaybackState.getAdGroup(i).timeUs;
            if (timeUs == Long.MIN_VALUE ? periodDurationUs != -9223372036854775807L && positionUs >= periodDurationUs : positionUs >= timeUs) {
                break;
            }
        }
        // An end-of-source position ends the loop at once with i at the last group, so that group
        // is still checked; only no groups, or none reached, gives -1.
        if (i < 0) {
            return -1;
        }
        AdPlaybackState.AdGroup adGroup = adPlaybackState.getAdGroup(i);
        if (adGroup.count == -1) {
            return i;
        }
        for (int adIndex = 0; adIndex < adGroup.count; adIndex++) {
            int state = adGroup.states[adIndex];
            if (state == 0 || state == 1) {
                return i;
            }
        }
        return -1;
    }

    public final long getAdGroupTimeUs(int i) {
        return adPlaybackState.getAdGroup(i).timeUs;
    }

    /**
     * Gives state 0 for a group whose ad count is unknown instead of reading states.
     */
    public final int getAdState(int i, int i2) {
        AdPlaybackState.AdGroup adGroup = adPlaybackState.getAdGroup(i);
        return adGroup.count != -1 ? adGroup.states[i2] : 0;
    }

    public final int getFirstAdIndexToPlay(int i) {
        return adPlaybackState.getAdGroup(i).getNextAdIndexToPlay(-1);
    }

    public final long getPositionInWindowUs() {
        return positionInWindowUs;
    }

    public final boolean isServerSideInserted(int i) {
        return adPlaybackState.getAdGroup(i).isServerSideInserted;
    }

    /**
     * Matches only an object of exactly this class with all seven fields equal; ids and ad state
     * compare with null-tolerant areEqual.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !AdPeriod.class.equals(obj.getClass())) {
            return false;
        }
        AdPeriod period = (AdPeriod) obj;
        return Intrinsics.areEqual(periodId, period.periodId) && Intrinsics.areEqual(windowId, period.windowId) && windowIndex == period.windowIndex && durationUs == period.durationUs && positionInWindowUs == period.positionInWindowUs && isPlaceholder == period.isPlaceholder && Intrinsics.areEqual(adPlaybackState, period.adPlaybackState);
    }

    /**
     * Folds the same seven fields as equals with multiplier 31 from seed 217, XOR-ing each long's
     * high and low halves.
     */
    @Override
    public final int hashCode() {
        Object obj = periodId;
        int hashCode = (217 + (obj == null ? 0 : obj.hashCode())) * 31;
        Object obj2 = windowId;
        return adPlaybackState.hashCode() + ((((((((((hashCode + (obj2 != null ? obj2.hashCode() : 0)) * 31) + windowIndex) * 31) + ((int) (durationUs ^ (durationUs >>> 32)))) * 31) + ((int) (positionInWindowUs ^ (positionInWindowUs >>> 32)))) * 31) + (isPlaceholder ? 1 : 0)) * 31);
    }

    public final void set(Object periodId, Object windowId, int windowIndex, long durationUs, long positionInWindowUs, AdPlaybackState adPlaybackState, boolean isPlaceholder) {
        this.periodId = periodId;
        this.windowId = windowId;
        this.windowIndex = windowIndex;
        this.durationUs = durationUs;
        this.positionInWindowUs = positionInWindowUs;
        this.adPlaybackState = adPlaybackState;
        this.isPlaceholder = isPlaceholder;
    }

    @Override
    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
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

    /**
     * Keys are the base-36 strings "0" to "4".
     */
    public static final String KEY_WINDOW_INDEX = Integer.toString(0, 36);
    public static final String KEY_DURATION_US = Integer.toString(1, 36);
    public static final String KEY_POSITION_IN_WINDOW_US = Integer.toString(2, 36);
    public static final String KEY_IS_PLACEHOLDER = Integer.toString(3, 36);
    public static final String KEY_AD_PLAYBACK_STATE = Integer.toString(4, 36);
}
