// Stand-in for the ad SDK's video cache data source (com.hihonor.adsdk.common.video.cache.loader.source), which no
// registry serves (ad video is not rebuilt here): create gives media3's placeholder data source, which opens
// nothing, for any upstream (the upstream's type has no trace in the tree, so it is taken as an Object).
package com.hihonor.adsdk.common.video.cache.loader.source;

import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.PlaceholderDataSource;

public final class AdVideoDataSources {
    private AdVideoDataSources() {
    }

    public static DataSource create(Object upstream) {
        return PlaceholderDataSource.INSTANCE;
    }
}
