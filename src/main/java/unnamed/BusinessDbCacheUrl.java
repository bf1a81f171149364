package unnamed;

import com.hihonor.search.feature.mainpage.domain.logic.TrackingAppInfo;
import com.hihonor.search.feature.mainpage.domain.logic.business.bean.UrlParams;

/**
 * One tracking URL of a TrackEvent as it is sent (NetworkTrackHelper.sendRequest): the event's module
 * and business type, its class type, the URL and its index in the event's URL list, the URL parameters
 * and the app it concerns. bid is the cache row's id, copied from the stored entry on a resend.
 * Used by its callers (NetworkTrackHelper, WebCallbackAdapter, AdTrackerHub); BusinessDbCacheUrlOld
 * is the older Room row of the business_cache_url table, without urlParams or appInfo.
 */
public final class BusinessDbCacheUrl {
    public long bid;

    public final String moduleName;

    public final String businessType;

    public final int classType;

    public final String url;

    public final int urlIndex;

    public final UrlParams urlParams;

    public final TrackingAppInfo appInfo;

    public BusinessDbCacheUrl(long bid, String moduleName, String businessType, int classType, String url, int urlIndex, UrlParams urlParams, TrackingAppInfo appInfo) {
        this.bid = bid;
        this.moduleName = moduleName;
        this.businessType = businessType;
        this.classType = classType;
        this.url = url;
        this.urlIndex = urlIndex;
        this.urlParams = urlParams;
        this.appInfo = appInfo;
    }

    // The entry for one URL of the event: module = the event's data type, business type = its event id.
    public static BusinessDbCacheUrl buildCacheUrl(TrackEvent event, String url, int urlIndex) {
        return new BusinessDbCacheUrl(0L, event.dataType, event.eventId, event.reportType, url, urlIndex, event.urlParams, event.trackingAppInfo);
    }

    public static BusinessDbCacheUrl copyOf(BusinessDbCacheUrl other) {
        return new BusinessDbCacheUrl(other.bid, other.moduleName, other.businessType, other.classType, other.url, other.urlIndex, other.urlParams, other.appInfo);
    }

    @Override
    public String toString() {
        return "BusinessDbCacheUrl(bid=" + bid + ", moduleName=" + moduleName + ", businessType=" + businessType + ", classType=" + classType + ", url=" + url + ", urlIndex=" + urlIndex + ")";
    }
}
