/*
 * Holds an immutable pair: a stable-ids flag and a ConcatAdapter stable-id mode.
 */
package unnamed;

import androidx.recyclerview.widget.ConcatAdapter.Config.StableIdMode;

public final class StableIdConfig {
    /**
     * DEFAULT sets the flag to true while its mode is NO_STABLE_IDS.
     */
    public static final StableIdConfig DEFAULT = new StableIdConfig(true, StableIdMode.NO_STABLE_IDS);

    public final boolean hasStableIds;

    public final StableIdMode stableIdMode;

    public StableIdConfig(boolean hasStableIds, StableIdMode stableIdMode) {
        this.hasStableIds = hasStableIds;
        this.stableIdMode = stableIdMode;
    }
}
