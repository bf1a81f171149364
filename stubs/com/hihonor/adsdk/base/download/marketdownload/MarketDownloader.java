// Stand-in for the ad SDK's MarketDownloader (com.hihonor.adsdk), which no registry serves: hands an ad's app downloads
// to the app market. Ads are not rebuilt here and the market is not present, so nothing is queued or sent.
package com.hihonor.adsdk.base.download.marketdownload;

import java.util.List;

public final class MarketDownloader {
    public static void enqueue(MarketDownloader downloader, List items) {
    }

    public static void dispatch(MarketDownloader downloader, List items) {
    }
}
