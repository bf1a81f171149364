/*
 * Passes an ad loader's callbacks on to a waiting coroutine. The CancellableContinuation captured
 * at construction is resumed from onAdLoaded or onFailed, and only while it is still active. On
 * success each CloneExpressAd is logged and wrapped in a RecoveryAdWrapper that carries this
 * listener's searchId and traceId. The wrappers are collected into the list that becomes the
 * resume value. On failure the coroutine resumes with null. Both paths first send a result event
 * through AdEventReporter with this listener's module id, start time and trace id.
 */
package unnamed;

import com.hihonor.adsdk.clone.api.CloneAdLoadListener;
import com.hihonor.adsdk.clone.api.CloneExpressAd;
import com.hihonor.search.utils.LogUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CancellableContinuation;
import kotlin.collections.CollectionsKt;

/**
 * ad loader callback
 */
public final class RecoveryAdLoadListener implements CloneAdLoadListener {

    /**
     * Resumed only while isActive, so a coroutine that was already cancelled or completed is left
     * untouched.
     */
    public final CancellableContinuation continuation;

    public final String searchId;

    public final long startTime;

    public final String moduleId;

    /**
     * Always empty; passed as-is into both result reports.
     */
    public final String sourceTag = "";

    public final String sourcePage = "";

    /**
     * Created once per listener from module "13", so every wrapper and report from one load shares
     * the same trace id.
     */
    public String traceId = "";

    public RecoveryAdLoadListener(CancellableContinuation cancellableContinuation,
                                  long l,
                                  String str) {
        this.continuation = cancellableContinuation;
        moduleId = "13";
        startTime = l;
        searchId = str;
        AdEventReporter adEventReporter = AdEventReporter.INSTANCE;
        traceId = AdEventReporter.createTraceId("13");
    }

    @Override
    public final void onAdLoaded(List list) {
        Intrinsics.checkNotNullParameter(list, "adViewList");
        LogUtils logUtils = LogUtils.INSTANCE;
        int size = list.size();
        String moduleId = this.moduleId;
        // Wrappers are appended to the list this helper returns, and that same list is what the
        // continuation receives.
        ArrayList arrayList = StringFormatter.logAndCreateList(logUtils, "RecoveryCloneLoadListener", "module:" + moduleId + "  fetchAds suc size=" + size, new Object[0]);
        ArrayList arrayList2 = new ArrayList();
        for (CloneExpressAd cloneExpressAd : (List<CloneExpressAd>) list) {
            LogUtils logUtils2 = LogUtils.INSTANCE;
            StringBuilder t
                    = StringUtils3.builderWithStrings("moduleName: ", moduleId, " package:", cloneExpressAd.getAppPackage(), " ");
            t.append(cloneExpressAd.getPromotionPurpose());
            t.append(" name:");
            t.append(cloneExpressAd.getBrand());
            logUtils2.i("RecoveryCloneLoadListener", t.toString());
            String adId = cloneExpressAd.getAdId();
            // Throws if an ad has no id, which stops the loop before the coroutine is resumed.
            Intrinsics.checkNotNullExpressionValue(adId, "getAdId(...)");
            // Ids are joined with commas and no limit for the report; ids a and b are reported as
            // "a,b".
            arrayList2.add(adId);
            RecoveryAdWrapper cloneAdWrapper = new RecoveryAdWrapper(cloneExpressAd);
            cloneAdWrapper.cloneExpressAd = cloneExpressAd;
            String str = this.searchId;
            Intrinsics.checkNotNullParameter(str, "<set-?>");
            cloneAdWrapper.searchId = str;
            String str2 = this.traceId;
            Intrinsics.checkNotNullParameter(str2, "<set-?>");
            cloneAdWrapper.traceId = str2;

            arrayList.add(cloneAdWrapper);
        }
        // Three ads report the count "3" and the first ad's request id; an empty list reports "0"
        // and the request id "-1".
        boolean z = !((Collection) list).isEmpty();
        AdEventReporter adEventReporter = AdEventReporter.INSTANCE;
        String str3 = this.moduleId;
        long j = this.startTime;
        String searchId
                = this.searchId;
        String requestId
                = z ? ((CloneExpressAd) list.get(0)).getRequestId() : "-1";
        Intrinsics.checkNotNull(requestId);
        AdEventReporter.reportAdResult(str3, j, null, null,
                searchId, requestId, z ? String.valueOf(list.size()) : "0",
                null, sourceTag, sourcePage,
                this.traceId, CollectionsKt.joinToString(arrayList2,","
                        ,"","",-1,"...",null),
                null, null, 12428);

        CancellableContinuation cancellableContinuation = this.continuation;
        if (cancellableContinuation.isActive()) {
            cancellableContinuation.resumeWith(arrayList);
        }
    }

    @Override
    public final void onFailed(String str, String str2) {
        Intrinsics.checkNotNullParameter(str, "code");
        Intrinsics.checkNotNullParameter(str2, "errorMsg");
        LogUtils logUtils = LogUtils.INSTANCE;
        StringBuilder sb = new StringBuilder("module:");
        StringUtils3.appendFour(sb, this.moduleId, " fetchAds fail code=", str, " errorMsg=");
        sb.append(str2);
        logUtils.i("RecoveryCloneLoadListener", sb.toString());
        AdEventReporter adEventReporter = AdEventReporter.INSTANCE;
        // The error detail joins the code and the message with commas and adds a fixed suffix.
        AdEventReporter.reportAdResult(this.moduleId, this.startTime, str,
                StringFormat.concat(str, ",", str2, ",1.0.26.301"),
                this.searchId, null, null, null,
                this.sourceTag, this.sourcePage, this.traceId,
                null, null, null, 14560);

        CancellableContinuation cancellableContinuation = this.continuation;
        if (cancellableContinuation.isActive()) {
            // Null tells the waiting coroutine that no ads were loaded.
            cancellableContinuation.resumeWith(null);
        }
    }
}
