/*
 * Holds one HotAggregatedFragment reference, fixed at construction and read through the public
 * final field.
 */
package unnamed;

import com.hihonor.search.feature.mainpage.presentation.floor.hotaggregated.HotAggregatedFragment;

public final class HotAggregatedFragmentHolder {
    public final HotAggregatedFragment fragment;

    public HotAggregatedFragmentHolder(HotAggregatedFragment fragment) {
        this.fragment = fragment;
    }
}
