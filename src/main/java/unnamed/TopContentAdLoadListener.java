/*
 * Receives the result of a brand ad load, reports it, and hands it to a waiting continuation. The
 * constructor captures the request details and a trace id from AdReporter. onAdLoaded wraps each
 * ad in a BrandAdWrapper tagged with the user and trace ids, reports the fetch with the ad count
 * and ids, then resumes with the wrapper list. onFailed reports the error code and message and
 * resumes with null. Both callbacks resume only while the continuation reports itself active.
 */
package unnamed;

import com.hihonor.adsdk.brand.api.BrandAdLoadListener;
import com.hihonor.adsdk.brand.api.BrandExpressAd;
import com.hihonor.search.utils.LogUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class TopContentAdLoadListener implements BrandAdLoadListener {
    public final PendingContinuation continuation;
    public final long requestTime;
    public final String userId;
    public final String adPosition;
    public final String source;
    public final String requestId;
    public String traceId;

    public final String moduleCode;

    /**
     * adPosition and bRequestId must be non-null, or the checks throw. traceId starts empty and is
     * then replaced by the id AdReporter resolves for this module code.
     */
    public TopContentAdLoadListener(PendingContinuationImpl pendingContinuation, long requestTime, String userId, String adPosition, String source, String bRequestId) {
        Intrinsics.checkNotNullParameter(adPosition, "adPosition");
        Intrinsics.checkNotNullParameter(bRequestId, "bRequestId");
        this.source = source;
        this.requestId = bRequestId;
        this.traceId = "";
        this.continuation = pendingContinuation;
        this.moduleCode = "11";
        this.requestTime = requestTime;
        this.userId = userId;
        this.adPosition = adPosition;
        AdReporter adReporter = AdReporter.instance;
        this.traceId = AdReporter.resolveSlotId("11");
    }

    @Override // com.hihonor.adsdk.brand.api.BrandAdLoadListener
    public final void onAdLoaded(List list) {
        String firstRequestId;
        Intrinsics.checkNotNullParameter(list, "adViewList");
        LogUtils logUtils = LogUtils.INSTANCE;
        StringBuilder message = new StringBuilder("module:");
        message.append(this.moduleCode);
        message.append("  fetchAds suc size=");
        message.append(list.size());
        // The list returned here collects the wrappers that become the continuation's result.
        ArrayList wrappers = LogListHelper.logAndCreateList(logUtils, "TopContentCardAdLoadListener", message.toString(), new Object[0]);
        ArrayList adIds = new ArrayList();
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            BrandExpressAd brandExpressAd = (BrandExpressAd) iterator.next();
            list.indexOf(brandExpressAd);
            brandExpressAd.getBrand();
            brandExpressAd.getPromotionPurpose();
            brandExpressAd.getImages().size();
            brandExpressAd.getCreativeTemplateId();
            brandExpressAd.getButtonText();
            brandExpressAd.getDeveloperName();
            String adId = brandExpressAd.getAdId();
            Intrinsics.checkNotNullExpressionValue(adId, "getAdId(...)");
            adIds.add(adId);
            BrandAdWrapper brandAdWrapper = new BrandAdWrapper(brandExpressAd);
            brandAdWrapper.brandExpressAd = brandExpressAd;
            String wrapperUserId = this.userId;
            Intrinsics.checkNotNullExpressionValue(wrapperUserId, "<set-?>");
            // Each wrapper gets the listener's user and trace ids. A null userId or traceId fails
            // the non-null check and throws before any report or resume.
            brandAdWrapper.userId = wrapperUserId;
            String wrapperTraceId = this.traceId;
            Intrinsics.checkNotNullExpressionValue(wrapperTraceId, "<set-?>");
            brandAdWrapper.traceId = wrapperTraceId;
            wrappers.add(brandAdWrapper);
        }
        // An empty list still reports and resumes: the request id falls back to "-1" and the count
        // to "0".
        boolean hasAds = !list.isEmpty();
        AdReporter adReporter = AdReporter.instance;
        String module = this.moduleCode;
        long time = this.requestTime;
        String user = this.userId;
        if (hasAds) {
            firstRequestId = ((BrandExpressAd) list.get(0)).getRequestId();
        } else {
            firstRequestId = "-1";
        }
        Intrinsics.checkNotNull(firstRequestId);
        AdReporter.reportFetchResult(module, time, null, null, user, firstRequestId, hasAds ? String.valueOf(list.size()) : "0", this.adPosition, this.source, this.requestId, this.traceId, ListUtils.joinItems(adIds, ",", null, null, 0, null, null, 62), null, null, 12300);
        PendingContinuation pendingContinuation = this.continuation;
        // The continuation resumes only while isActive is true, so a callback that arrives after
        // the continuation has ended is dropped.
        if (pendingContinuation.isActive()) {
            pendingContinuation.resumeWith(wrappers);
        }
    }

    @Override // com.hihonor.adsdk.brand.api.BrandAdLoadListener
    public final void onFailed(String code, String errorMsg) {
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(errorMsg, "errorMsg");
        LogUtils.INSTANCE.i("TopContentCardAdLoadListener", "fetchAds fail code=" + code + " errorMsg=" + errorMsg);
        AdReporter adReporter = AdReporter.instance;
        // The error detail sent to the report joins the code, the message and a fixed suffix with
        // commas. The request id and count are passed as null.
        AdReporter.reportFetchResult(this.moduleCode, this.requestTime, code, code + "," + errorMsg + ",1.0.26.301", this.userId, null, null, this.adPosition, this.source, this.requestId, this.traceId, null, null, null, 14432);
        PendingContinuation pendingContinuation = this.continuation;
        if (pendingContinuation.isActive()) {
            // A null result tells the waiting caller that the load failed, which sets it apart
            // from the list that onAdLoaded delivers.
            pendingContinuation.resumeWith(null);
        }
    }
}
