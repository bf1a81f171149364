/*
 * Sets this tracker's channel name and app id as fixed strings, and builds its HiAnalytics
 * configuration from a collect URL passed in by the caller.
 */
package unnamed;

import com.hihonor.hianalytics.process.HiAnalyticsConfig;
import kotlin.jvm.internal.Intrinsics;

public final class AgreeTrackerConfig extends BaseHiAnalyticsTracker {

    @Override
    public final String getChannel() {
        return "TrackerAgree";
    }

    @Override
    public final String getAppId() {
        return "ha_honor_search_tag_agree";
    }

    @Override
    public final HiAnalyticsConfig buildConfig(String collectUrl) {
        // The config sends events to collectUrl, turns UUID off and sets the cache expire time to
        // 2; build() is checked non-null so the Kotlin-style return stays non-null.
        HiAnalyticsConfig build = new HiAnalyticsConfig.Builder().setCollectURL(collectUrl).setEnableUUID(false).setCacheExpireTime(2).build();
        Intrinsics.checkNotNullExpressionValue(build, "build(...)");
        return build;
    }
}
