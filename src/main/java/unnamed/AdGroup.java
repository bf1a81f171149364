/*
 * An immutable ad group describing the ads at one content time. It holds parallel per-ad arrays
 * (states, uris, durations) plus group-level counts, a resume offset and a placeholder flag.
 * findNextIndex walks the states array to pick the next ad to play. equals and hashCode compare
 * every field, arrays by content. toBundle writes each field under a short fixed key.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;

import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

import java.util.ArrayList;
import java.util.Arrays;

public final class AdGroup implements Bundleable {
    public static final String FIELD_ALLOCATED_COUNT;
    public static final String FIELD_CONTENT_RESUME_OFFSET_US;
    public static final String FIELD_COUNT;

    public static final TypedDispatcher CREATOR;

    public static final String FIELD_DURATIONS_US;

    public static final String FIELD_IS_PLACEHOLDER;
    public static final String FIELD_STATES;
    public static final String FIELD_TIME_US;
    public static final String FIELD_URIS;
    public final int allocatedCount;
    public final int count;
    public final long[] durationsUs;
    public final long contentResumeOffsetUs;
    public final boolean isPlaceholder;
    public final int[] states;
    public final Uri[] uris;

    public final long timeUs;

    static {
        final int n = Util.SDK_INT;
        FIELD_TIME_US = Integer.toString(0, 36);
        FIELD_COUNT = Integer.toString(1, 36);
        FIELD_URIS = Integer.toString(2, 36);
        FIELD_STATES = Integer.toString(3, 36);
        FIELD_DURATIONS_US = Integer.toString(4, 36);
        FIELD_CONTENT_RESUME_OFFSET_US = Integer.toString(5, 36);
        FIELD_IS_PLACEHOLDER = Integer.toString(6, 36);
        FIELD_ALLOCATED_COUNT = Integer.toString(7, 36);
        CREATOR = new TypedDispatcher(7);
    }

    /**
     * states and uris must be the same length, because both are indexed per ad. durationsUs is not
     * checked against them. The arrays are stored as passed, not copied.
     */
    public AdGroup(final long timeUs, final int count, final int allocatedCount, final int[] states, final Uri[] uris, final long[] durationsUs, final long contentResumeOffsetUs, final boolean isPlaceholder) {
        final int length = states.length;
        final int length2 = uris.length;
        Assertions.checkArgument(length == length2);
        this.timeUs = timeUs;
        this.count = count;
        this.allocatedCount = allocatedCount;
        this.states = states;
        this.uris = uris;
        this.durationsUs = durationsUs;
        this.contentResumeOffsetUs = contentResumeOffsetUs;
        this.isPlaceholder = isPlaceholder;
    }

    /**
     * Returns the index after n of the first ad whose state is 0 or 1; ads in any other state are
     * skipped. For a placeholder group it returns n + 1 at once. If no match is found the result
     * is states.length. Example: states [2, 3, 0] and n = -1: i = 0 skips, i = 1 skips, i = 2
     * breaks, giving 2.
     */
    public final int findNextIndex(final int n) {
        int i = n + 1;
        while (i < this.states.length && !this.isPlaceholder) {
            final int state = this.states[i];
            if (state == 0 || state == 1) {
                break;
            }
            ++i;
        }
        return i;
    }

    @Override
    public final boolean equals(final Object o) {
        final boolean b = true;
        if (this == o) {
            return true;
        }
        if (o == null || AdGroup.class != o.getClass()) {
            return false;
        }
        final AdGroup adGroup = (AdGroup)o;
        return this.timeUs == adGroup.timeUs && this.count == adGroup.count && this.allocatedCount == adGroup.allocatedCount && Arrays.equals(this.uris, adGroup.uris) && Arrays.equals(this.states, adGroup.states) && Arrays.equals(this.durationsUs, adGroup.durationsUs) && this.contentResumeOffsetUs == adGroup.contentResumeOffsetUs && this.isPlaceholder == adGroup.isPlaceholder && b;
    }

    @Override
    public final int hashCode() {
        final int n = (this.count * 31 + this.allocatedCount) * 31;
        final long timeUs = this.timeUs;
        // Each long is folded into an int by XORing its high and low 32 bits, then mixed in with
        // the usual multiply-by-31 chain.
        final int n2 = ((n + (int)(timeUs ^ timeUs >>> 32)) * 31 + Arrays.hashCode(this.uris)) * 31;
        final int n3 = (Arrays.hashCode(this.states) + n2) * 31;
        final int n4 = (Arrays.hashCode(this.durationsUs) + n3) * 31;
        final long contentResumeOffsetUs = this.contentResumeOffsetUs;
        return (n4 + (int)(contentResumeOffsetUs ^ contentResumeOffsetUs >>> 32)) * 31 + (this.isPlaceholder ? 1 : 0);
    }

    @Override
    public final Bundle toBundle() {
        final Bundle bundle = new Bundle();
        bundle.putLong(AdGroup.FIELD_TIME_US, this.timeUs);
        bundle.putInt(AdGroup.FIELD_COUNT, this.count);
        bundle.putInt(AdGroup.FIELD_ALLOCATED_COUNT, this.allocatedCount);
        // Bundle stores Uri lists only as an ArrayList of Parcelables, so the array is copied into
        // one.
        final ArrayList<Uri> list = new ArrayList<>(Arrays.asList(this.uris));
        bundle.putParcelableArrayList(AdGroup.FIELD_URIS, list);
        bundle.putIntArray(AdGroup.FIELD_STATES, this.states);
        bundle.putLongArray(AdGroup.FIELD_DURATIONS_US, this.durationsUs);
        bundle.putLong(AdGroup.FIELD_CONTENT_RESUME_OFFSET_US, this.contentResumeOffsetUs);
        bundle.putBoolean(AdGroup.FIELD_IS_PLACEHOLDER, this.isPlaceholder);
        return bundle;
    }
}
