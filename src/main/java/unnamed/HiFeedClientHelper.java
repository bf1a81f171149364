/*
 * Static helpers for the feed SDK. buildJumpIntent turns a supported deep link into the SDK's jump
 * intent, and it runs initSdk and preloadWebView first when the SDK is not yet set up. The static
 * sdkInitialized and webViewPreloaded flags let each setup step be skipped once it has completed.
 * reportExposure shifts a timestamp by a lazily computed offset before sending one exposure
 * record.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.hihonor.feed.client.FeedConfig;
import com.hihonor.feed.client.HiFeedClient;
import com.hihonor.feed.ui.newsdetailpage.NewsDetailWebViewPool;
import com.hihonor.search.feature.mainpage.data.remote.model.HomeFeed;
import com.hihonor.search.feature.mainpage.data.remote.model.HomeFeedContentCard;
import com.hihonor.search.feature.mainpage.data.remote.model.InfoStreamExt;
import com.hihonor.search.utils.LogUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;

public abstract class HiFeedClientHelper {
    // Epoch time of boot (DispatchSupplier kind 1): turns an elapsed-realtime stamp into wall-clock time.
    public static final Lazy exposureOffset = kotlin.LazyKt.lazy(new DispatchSupplier(1));
    public static boolean sdkInitialized;
    public static boolean webViewPreloaded;

    public static final Intent buildJumpIntent(Context context, Uri uri) {
        Intrinsics.checkNotNullParameter(context, "context");
        MainPageConfigManager mainPageConfigManager = MainPageConfigManager.INSTANCE;
        // Every gate logs a reason and returns null, so callers must treat null as no intent. The
        // checks run in order: service agreement, then the area and feature checks, then the shape
        // of the deep link.
        if (!MainPageConfigManager.isServiceAgreed()) {
            LogUtils.INSTANCE.i("HiFeedClientHelper", "service unAgreed");
            return null;
        } else if (!AreaControl.isDr1() || !FeatureFlags2.isFeatureD()) {
            LogUtils.INSTANCE.i("HiFeedClientHelper", "area unsupported");
            return null;
        } else {
            // Only the honorsearch scheme with path /router/huoshan is accepted; any other link
            // falls through to the "deeplink unsupported" log.
            if (Intrinsics.areEqual(uri.getScheme(), "honorsearch") && Intrinsics.areEqual(uri.getPath(), "/router/huoshan")) {
                String queryParameter = null;
                try {
                    queryParameter = uri.getQueryParameter("channel");
                } catch (Throwable e) {
                    // an unreadable parameter counts as missing
                }
                // Missing values become empty strings, so the single blank check below covers both
                // absent and whitespace-only parameters.
                if (queryParameter == null) {
                    queryParameter = "";
                }
                String queryParameter2 = null;
                try {
                    queryParameter2 = uri.getQueryParameter("extInfo");
                } catch (Throwable e) {
                    // an unreadable parameter counts as missing
                }
                if (queryParameter2 == null) {
                    queryParameter2 = "";
                }
                String queryParameter3 = null;
                try {
                    queryParameter3 = uri.getQueryParameter("honorInfoId");
                } catch (Throwable e) {
                    // an unreadable parameter counts as missing
                }
                if (queryParameter3 == null) {
                    queryParameter3 = "";
                }
                // channel, extInfo and honorInfoId must all be non-blank; any blank one aborts
                // with a log and null.
                if (StringsKt.isBlank(queryParameter) || StringsKt.isBlank(queryParameter2) || StringsKt.isBlank(queryParameter3)) {
                    LogUtils.INSTANCE.i("HiFeedClientHelper", "required parameter is missing");
                    return null;
                }
                // Setup runs here only when the SDK is not yet initialized, so on this path
                // preloadWebView is reached only together with a first initSdk.
                if (!sdkInitialized) {
                    initSdk(context);
                    preloadWebView();
                }
                return HiFeedClient.INSTANCE.createJumpIntent(context, new FeedJumpRequest(queryParameter, queryParameter2, uri, queryParameter3));
            }
            LogUtils.INSTANCE.i("HiFeedClientHelper", "deeplink unsupported");
            return null;
        }
    }

    public static final void initSdk(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The flag is set only after every SDK call returns, so if one throws, the next call
        // retries the whole setup.
        if (!sdkInitialized) {
            SearchCallbackHub feedConfig = new SearchCallbackHub();
            FeedConfig build = new FeedConfig.Builder().setClientName("honorSearch").setUDID(AnalyticsHolder.getUdid()).setFeedConfigManager(feedConfig).build();
            HiFeedClient.INSTANCE.initSdk(context, build);
            HiFeedClient.INSTANCE.initConfig();
            // A non-null HomeFeedsCloudCtrl.cachedText is passed to updateSession after
            // initConfig; null skips the update.
            String str2 = HomeFeedsCloudCtrl.cachedText;
            if (str2 != null) {
                HiFeedClient.INSTANCE.updateSession(str2);
            }
            sdkInitialized = true;
        }
    }

    public static final void preloadWebView() {
        LogUtils.INSTANCE.i("HiFeedClientHelper", "webViewPreInit: " + webViewPreloaded);
        if (!webViewPreloaded) {
            NewsDetailWebViewPool.Companion companion = NewsDetailWebViewPool.Companion;
            NewsDetailWebViewPool companion2 = companion.getInstance();
            // The temp preload URL is set to about:blank before preCreate, and the flag flips only
            // after both calls return.
            companion2.setTempPreloadUrl("about:blank");
            companion2.preCreate();
            webViewPreloaded = true;
        }
    }

    public static final void reportExposure(HomeFeed homeFeed, long j, long j2) {
        // The offset is computed on first use and then reused. Example: an offset of 1,000,000
        // with j = 500 gives exposureTime 1,000,500; j2 passes through unchanged.
        long exposureTime = ((Number) exposureOffset.getValue()).longValue() + j;
        // A null homeFeed or content card yields a null InfoStreamExt rather than an exception,
        // and the record is still reported.
        HomeFeedContentCard contentCard = homeFeed != null ? homeFeed.getContentCard() : null;
        InfoStreamExt infoStreamExt = contentCard != null ? contentCard.getInfoStreamExt() : null;
        ExposureParams exposureParams = new ExposureParams(infoStreamExt, homeFeed, j2, exposureTime);
        HiFeedClient.INSTANCE.reportExposure(CollectionsKt.listOf(exposureParams));
    }
}
