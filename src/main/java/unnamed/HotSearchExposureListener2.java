/*
 * Reacts to exposure changes of hot search items by reporting analytics events and stamping
 * exposure times onto tracking objects. When an item becomes exposed and its event id is one of
 * three handled ids, the bind map is reported (for one id possibly only after an asynchronous
 * installed-state query). The item's extra data is then timestamped and, depending on its type,
 * handed to TrackingController. When an item of event 881301171 stops being exposed, the show URL
 * from its app info gets the elapsed exposure time and is requested over HTTP. The exposure time
 * stored on the exposed path is the base of that elapsed time, so the exposed call has to come
 * first.
 */
package unnamed;

import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchAppClient;
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchAppInfoClient;
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchWordsClient;
import com.hihonor.search.feature.mainpage.data.remote.model.IHotSearch;
import com.hihonor.search.feature.mainpage.data.remote.model.RawDataInfo;
import com.hihonor.search.feature.mainpage.domain.logic.TrackingParams;
import com.hihonor.search.feature.mainpage.domain.logic.business.bean.UrlParams;
import com.hihonor.search.utils.LogUtils;
import com.hihonor.search.widget.exposure.ExposureData;
import com.hihonor.search.widget.exposure.IExposureStateChangeListener;
import com.hihonor.servicecore.utils.MoshiUtils;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.util.LinkedHashMap;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.text.StringsKt;

public final class HotSearchExposureListener2 implements IExposureStateChangeListener {

    /**
     * The aggregated page's HotSearchViewHolder, a home hot search card (BaseHotSearchViewHolder) or
     * the hot list itself.
     */
    public final Object viewHolder;

    public HotSearchExposureListener2(HotSearchViewHolder hotSearchViewHolder) {
        this.viewHolder = hotSearchViewHolder;
    }

    public HotSearchExposureListener2(BaseHotSearchViewHolder baseHotSearchViewHolder) {
        this.viewHolder = baseHotSearchViewHolder;
    }

    /** The aggregated page's card grid (HotAggregatedAdapter), which gives its hot list itself. */
    public HotSearchExposureListener2(IHotSearch hotSearch) {
        this.viewHolder = hotSearch;
    }

    /**
     * Resolves the hot list behind whichever holder was given. An IHotSearch is used directly and
     * a BaseHotSearchViewHolder gives its hotSearch field. Anything else is cast to
     * HotSearchViewHolder, which the constructors make the only remaining case.
     */
    private IHotSearch hotSearch() {
        if (this.viewHolder instanceof IHotSearch) {
            return (IHotSearch) this.viewHolder;
        }
        return this.viewHolder instanceof BaseHotSearchViewHolder ? ((BaseHotSearchViewHolder) this.viewHolder).hotSearch
                : ((HotSearchViewHolder) this.viewHolder).getHotSearch();
    }

    @Override
    public final void onExposureStateChange(
            String eventId, Object bindExposureData, int index, boolean isExposed, ExposureData exposureData) {

        Intrinsics.checkNotNullParameter(eventId, "eventId");
        Intrinsics.checkNotNullParameter(bindExposureData, "bindExposureData");
        Intrinsics.checkNotNullParameter(exposureData, "exposureData");
        LinkedHashMap<String, String> bindMap = exposureData.getBindMap();
        // The stored first effective time is used when positive; a value of 0 or below falls back
        // to the current clock, so the stamps written below are never 0 or negative.
        long effectiveFirstTime = 
            exposureData.getEffectiveFirstTime() > 0 ? exposureData.getEffectiveFirstTime() 
                                                     : System.currentTimeMillis();

        if (isExposed) {
            // Only these three event ids are handled on exposure; any other id does nothing here.
            if (Intrinsics.areEqual(eventId, "881301171") || 
                Intrinsics.areEqual(eventId, "881301172") || 
                Intrinsics.areEqual(eventId, "881301010052")) {
                if (Intrinsics.areEqual(eventId, "881301172")) {
                    IHotSearch iHotSearch = hotSearch();
                    // Game-coded hot word lists are reported straight away, without any
                    // installed-state lookup.
                    if ((iHotSearch instanceof HotSearchWordsClient) && 
                        Intrinsics.areEqual(iHotSearch != null ? iHotSearch.searchCode() : null, "game")) {
                        AnalyticsHolder.tracker.report(eventId, bindMap);
                    } else {
                        String packageName = bindMap.get("package_name");
                        // With no usable package name, is_installed is set to an empty string so
                        // the field is still present in the report.
                        if (packageName == null || StringsKt.isBlank(packageName)) {
                            bindMap.put("is_installed", "");
                            AnalyticsHolder.tracker.report(eventId, bindMap);
                        } else {
                            ConcurrentHashMap concurrentHashMap = TrackingController.appStatusCache;
                            // Otherwise the report is not made here: the app status of the package
                            // is queried, with an InstalledFlagHandler holding the event id and
                            // bind map passed as its callback.
                            TrackingController.queryAppStatus(packageName, new InstalledFlagHandler(3, eventId, bindMap));
                        }
                    }
                } else {
                    AnalyticsHolder.tracker.report(eventId, bindMap);
                }

                // The type of the extra data decides what else happens, and only the first
                // matching type among TrackEvent, HotSearchAppInfoClient and TrackingParams is
                // handled.
                if (exposureData.extData() instanceof TrackEvent) {
                    Object extData = exposureData.extData();
                    TrackEvent trackEvent = extData instanceof TrackEvent ? (TrackEvent) extData : null;
                    if (trackEvent != null) {
                        UrlParams urlParams = trackEvent.urlParams;
                        if (urlParams != null) {
                            urlParams.setTime(effectiveFirstTime);
                        }
                        // For event 881301172, data type "10" queries a fixed package name with
                        // flag code 3, while other data types query the item's own package (an
                        // empty string when missing) with code 4. The other two events query the
                        // fixed package with code 5.
                        if (Intrinsics.areEqual(eventId, "881301172")) {
                            if (Intrinsics.areEqual(trackEvent.dataType, "10")) {
                                ConcurrentHashMap concurrentHashMap = TrackingController.appStatusCache;
                                TrackingController.queryAppStatus("com.hihonor.appmarket", new TrackingFlagSetter(trackEvent, 3));
                            } else {
                                ConcurrentHashMap concurrentHashMap = TrackingController.appStatusCache;
                                String packageName = bindMap.get("package_name");
                                TrackingController.queryAppStatus(packageName != null ? packageName : "", new TrackingFlagSetter(trackEvent, 4));
                            }
                        } else {
                            ConcurrentHashMap concurrentHashMap = TrackingController.appStatusCache;
                            TrackingController.queryAppStatus("com.hihonor.appmarket", new TrackingFlagSetter(trackEvent, 5));
                        }
                    }
                } else if (exposureData.extData() instanceof HotSearchAppInfoClient) {
                    Object extData = exposureData.extData();
                    HotSearchAppInfoClient hotSearchAppInfoClient = extData instanceof HotSearchAppInfoClient ? (HotSearchAppInfoClient) extData : null;
                    if (hotSearchAppInfoClient != null) {
                        // This stored time is what the unexposed path later subtracts from the
                        // current time to fill __TIME__.
                        hotSearchAppInfoClient.setExposureTime(effectiveFirstTime);
                    }
                } else if (exposureData.extData() instanceof TrackingParams) {
                    Object extData = exposureData.extData();
                    TrackingParams trackingParams = extData instanceof TrackingParams ? (TrackingParams) extData : null;
                    if (trackingParams != null) {
                        trackingParams.setTime(effectiveFirstTime);
                        String moduleName = trackingParams.getModuleName();
                        if (moduleName == null) {
                            // A missing module name falls back to "1" when the hot list is a
                            // HotSearchAppClient and to "6" otherwise, before the params are
                            // queued.
                            moduleName = (hotSearch() instanceof HotSearchAppClient) ? "1" : "6";
                        }
                        ConcurrentHashMap concurrentHashMap = TrackingController.appStatusCache;
                        TrackingController.enqueueEvent(moduleName, trackingParams);
                    }
                }
            }
        }

        // When an item disappears, only event 881301171 with HotSearchAppInfoClient extra data
        // does anything.
        if (!isExposed) {
            if (Intrinsics.areEqual(eventId, "881301171")) {
                if (exposureData.extData() instanceof HotSearchAppInfoClient) {
                    Object extData = exposureData.extData();
                    HotSearchAppInfoClient hotSearchAppInfoClient = extData instanceof HotSearchAppInfoClient ? (HotSearchAppInfoClient) extData : null;
                    if (hotSearchAppInfoClient != null) {
                        String rawData = hotSearchAppInfoClient.getAppInfo().getRawData();
                        RawDataInfo rawDataInfo;
                        // The raw JSON of the app info is parsed into RawDataInfo. A null string,
                        // a parse failure or any other throwable all leave rawDataInfo null, which
                        // skips the request.
                        if (rawData != null) {
                            try {
                                Moshi moshi = MoshiUtils.INSTANCE.getMoshiBuild();
                                Object parsed;
                                try {
                                    JsonAdapter adapter = moshi.adapter(RawDataInfo.class);
                                    Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
                                    parsed = adapter.fromJson(rawData);
                                } catch (Throwable e) {
                                    parsed = ResultKt.createFailure(e);
                                }
                                // exceptionOrNull picks the throwable out of the failure wrapper
                                // made above; a failure is logged and turned into null instead of
                                // being cast.
                                Throwable error = ResultValue.exceptionOrNull(parsed);
                                if (error != null) {
                                    LogUtils.INSTANCE.e("MoshiUtils", "fromJson exception: " + error.getMessage());
                                    parsed = null;
                                }
                                rawDataInfo = (RawDataInfo) parsed;
                            } catch (Throwable unused) {
                                rawDataInfo = null;
                            }
                        } else {
                            rawDataInfo = null;
                        }
                        // For example, an exposure at 1000 ms and a current time of 3500 ms turn
                        // every case-sensitive __TIME__ in the show URL into 2500. Without a show
                        // URL no request is made.
                        String showUrl = rawDataInfo != null ? rawDataInfo.getShowUrl() : null;

                        // Put the time elapsed since exposure into the show URL
                        String replaced = showUrl != null
                                ? StringsKt.replace(showUrl, "__TIME__", String.valueOf(System.currentTimeMillis() - hotSearchAppInfoClient.getExposureTime()), false)
                                : null;

                        LogUtils utils = LogUtils.INSTANCE;
                        System.currentTimeMillis();
                        hotSearchAppInfoClient.getExposureTime();

                        // The GET is sent asynchronously on the shared OkHttpClient from
                        // HttpClientHolder, with SearchCallbackHub passed as the callback.
                        Request request = replaced != null ? new Request.Builder().url(replaced).get().build() : null;
                        if (request != null) {
                            ((OkHttpClient) HttpClientHolder.INSTANCE.configCache.getValue())
                                    .newCall(request).enqueue(new SearchCallbackHub());
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onItemRangeRemoved() {
        // Removal of items is left to the default implementation of the interface.
        IExposureStateChangeListener.DefaultImpls.onItemRangeRemoved(this);
    }
}
