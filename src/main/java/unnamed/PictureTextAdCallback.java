/*
 * Receives the result of a picture-text ad request and hands it back to a suspended coroutine. On
 * success, each ad is wrapped with the request's extra info and slot id, and the fetch is reported
 * with the ad count and the joined ad ids; the continuation then resumes with the wrapper list. On
 * failure, the report carries the error code and message, and the continuation resumes with null.
 * In both cases the continuation is resumed only while it is active, and module "4" then sets
 * HonorAdSdk.enabledFlag to false.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import com.hihonor.adsdk.base.api.feed.PictureTextAdLoadListener;
import com.hihonor.adsdk.base.api.feed.PictureTextExpressAd;
import com.hihonor.search.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CancellableContinuationImpl;

public final class PictureTextAdCallback implements PictureTextAdLoadListener {

    /**
     * Comes from bit 0x10 of the constructor mask, not from an argument.
     */
    public final String adPosition;

    public final String query;

    public final String requestId;

    public final String datasourceType;

    public final String pageNum;

    /**
     * Replaced in the constructor by the slot id resolved from module, and copied onto each
     * wrapper as its adUnitId.
     */
    public String sessionKey;

    public final CancellableContinuationImpl continuation;

    public final String module;

    public final long requestTime;

    public final String extraInfo;

    // Set bits of defaultMask make the matching arguments fall back to "".
    public PictureTextAdCallback(CancellableContinuationImpl continuation, String module, long requestTime, String extraInfo, String query, String bRequestId, String datasourceType, String pageNum, int defaultMask) {
        // Example: a mask of 0x28 sets bits 8 and 0x20, so extraInfo and query become "" while the
        // other arguments keep their values.
        if ((defaultMask & 8) != 0) {
            extraInfo = "";
        }
        String adPosition;
        if ((defaultMask & 0x10) != 0) {
            adPosition = "";
        } else {
            adPosition = null;
        }
        if ((defaultMask & 0x20) != 0) {
            query = "";
        }
        if ((defaultMask & 0x40) != 0) {
            bRequestId = "";
        }
        if ((defaultMask & 0x80) != 0) {
            datasourceType = "";
        }
        if ((defaultMask & 0x100) != 0) {
            pageNum = "";
        }
        Intrinsics.checkNotNullParameter(adPosition, "adPosition");
        Intrinsics.checkNotNullParameter(query, "bQuery");
        Intrinsics.checkNotNullParameter(bRequestId, "bRequestId");
        Intrinsics.checkNotNullParameter(datasourceType, "datasourceType");
        Intrinsics.checkNotNullParameter(pageNum, "pageNum");
        this.adPosition = adPosition;
        this.query = query;
        this.requestId = bRequestId;
        this.datasourceType = datasourceType;
        this.pageNum = pageNum;
        this.sessionKey = "";
        this.continuation = continuation;
        this.module = module;
        this.requestTime = requestTime;
        this.extraInfo = extraInfo;
        // Overwrites the "" assigned above with the slot id for this module.
        this.sessionKey = HonorAdSdk.resolveSlotId(module);
    }

    @Override
    public void onAdLoaded(List adViewList) {
        Intrinsics.checkNotNullParameter(adViewList, "adViewList");
        String module = this.module;
        LogUtils.INSTANCE.i("CustomAdLoadListener", "module:" + module + "  fetchAds suc size=" + adViewList.size());
        // This list is the one later passed to the continuation, so each wrapper added below lands
        // in the result.
        ArrayList createListLogged = new ArrayList();
        ArrayList arrayList = new ArrayList();
        for (PictureTextExpressAd pictureTextExpressAd : (List<PictureTextExpressAd>) adViewList) {
            LogUtils.INSTANCE.i("CustomAdLoadListener", "moduleName: " + this.module + " package:" + pictureTextExpressAd.getAppPackage() + " " + pictureTextExpressAd.getPromotionPurpose() + " name:" + pictureTextExpressAd.getBrand() + " hasVideo:" + pictureTextExpressAd.hasVideo());
            String adId = pictureTextExpressAd.getAdId();
            Intrinsics.checkNotNullExpressionValue(adId, "getAdId(...)");
            arrayList.add(adId);
            PictureTextExpressAdWrapper pictureTextExpressAdWrapper = new PictureTextExpressAdWrapper(pictureTextExpressAd);
            pictureTextExpressAdWrapper.pictureTextExpressAd = pictureTextExpressAd;
            String extraInfo = this.extraInfo;
            Intrinsics.checkNotNullParameter(extraInfo, "<set-?>");
            pictureTextExpressAdWrapper.mediaRequestId = extraInfo;
            String sessionKey = this.sessionKey;
            Intrinsics.checkNotNullParameter(sessionKey, "<set-?>");
            pictureTextExpressAdWrapper.adUnitId = sessionKey;
            createListLogged.add(pictureTextExpressAdWrapper);
        }
        // An empty list reports request id "-1" and count "0". Otherwise the report uses the first
        // ad's request id and the list size, for example "3" for three ads.
        boolean isNotEmpty = !adViewList.isEmpty();
        String pageIdOf = HonorAdSdk.toReportModuleName(module);
        long requestTime = this.requestTime;
        String extraInfo = this.extraInfo;
        String requestId = isNotEmpty ? ((PictureTextExpressAd) adViewList.get(0)).getRequestId() : "-1";
        Intrinsics.checkNotNull(requestId);
        // Ad ids are joined with commas and no limit, so two ads give "a1,a2".
        HonorAdSdk.reportFetchResult(pageIdOf, requestTime, null, null, extraInfo, requestId, isNotEmpty ? String.valueOf(adViewList.size()) : "0", this.adPosition, this.query, this.requestId, this.sessionKey, CollectionsKt.joinToString(arrayList, ",", "", "", -1, "...", null), this.datasourceType, this.pageNum, 12);
        CancellableContinuationImpl continuation = this.continuation;
        // Only a continuation that is still active is resumed, so a waiter that has already been
        // cancelled receives nothing.
        if (continuation.isActive()) {
            continuation.resumeWith(createListLogged);
        }
        if (Intrinsics.areEqual(module, "4")) {
            HonorAdSdk.enabledFlag = false;
        }
    }

    @Override
    public void onFailed(String code, String errorMsg) {
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(errorMsg, "errorMsg");
        String module = this.module;
        LogUtils.INSTANCE.i("CustomAdLoadListener", "module:" + module + " fetchAds fail code=" + code + " errorMsg=" + errorMsg);
        // The failure detail joins the code, the message and a fixed suffix. For example, code 500
        // and message timeout give "500,timeout," followed by the suffix.
        HonorAdSdk.reportFetchResult(HonorAdSdk.toReportModuleName(module), this.requestTime, code, code + ',' + errorMsg + ",1.0.26.301", this.extraInfo, null, null, this.adPosition, this.query, this.requestId, this.sessionKey, null, this.datasourceType, this.pageNum, 2144);
        CancellableContinuationImpl continuation = this.continuation;
        if (continuation.isActive()) {
            // Null tells the waiting coroutine the fetch failed, in contrast to the list passed on
            // success.
            continuation.resumeWith(null);
        }
        if (Intrinsics.areEqual(module, "4")) {
            HonorAdSdk.enabledFlag = false;
        }
    }
}
