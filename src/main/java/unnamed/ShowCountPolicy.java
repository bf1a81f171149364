/*
 * Picks how many items an entry shows. defaultShowCount is fixed at class load, 6 when DeviceUtil2
 * allows split layout and 3 otherwise; it is returned unless the entry is 113,
 * SearchTrackUtil.trackDisabled is true and custom ranking is enabled, in which case a configured
 * default count is used.
 */
package unnamed;

import com.hihonor.search.feature.mainpage.data.remote.model.NewResultPageCfg;
import com.hihonor.search.utils.LogUtils;

public abstract class ShowCountPolicy {
    public static int defaultShowCount = DeviceUtil2.isSplitAllowed() ? 6 : 3;

    public static final int resolveShowCount(int entryId, int maxShowCount, boolean customRankEnabled) {
        if (entryId != 113) {
            return defaultShowCount;
        }

        if (!SearchTrackUtil.trackDisabled) {
            return defaultShowCount;
        }

        if (!customRankEnabled) {
            return defaultShowCount;
        }

        // Any null link in this chain leaves dftCount null and falls back to the default.
        NewResultPageCfg.NewResultPageStyle style = ResultPageController.newResultPageCfg.getPageStyle();
        Integer dftCount = null;
        if (style != null) {
            NewResultPageCfg.AppLocation appLocation = style.getAppLocation();
            if (appLocation != null) {
                NewResultPageCfg.AppLocationStyle compStyle = appLocation.getCompStyle();
                if (compStyle != null) {
                    dftCount = compStyle.getDftShowCounts();
                }
            }
        }

        if (dftCount == null) {
            return defaultShowCount;
        }

        LogUtils logger = LogUtils.INSTANCE;

        // On split-capable devices an odd count within the limit is rounded up to an even one
        if (DeviceUtil2.isSplitAllowed() && dftCount <= maxShowCount) {
            // Example on a split device with max 8: 5 becomes 6, while 9 exceeds the limit and is
            // returned as is.
            int value = dftCount;
            if ((value % 2) != 0) {
                return value + 1;
            }
        }

        return dftCount;
    }
}
