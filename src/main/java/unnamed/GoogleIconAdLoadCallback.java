/*
 * Handles a failed icon ad load for one request. It logs the error and reports a failed fetch with
 * the request's card, feed, unit, trace, request time, title and position. It then resumes the
 * waiting coroutine, if that is still reachable, with a failed ad result.
 */
package unnamed;

import com.hihonor.search.feature.mainpage.presentation.floor.ads.AdError;
import com.hihonor.search.feature.mainpage.presentation.floor.ads.GoogleAdData;
import com.hihonor.search.utils.LogUtils;

import java.lang.ref.WeakReference;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CancellableContinuation;

public final class GoogleIconAdLoadCallback implements AdFailureListener {
    public final String adUnitId;
    public final String adapterName;
    public final String cardId;
    /**
     * Held weakly, so this callback does not keep the waiting coroutine alive.
     */
    public final WeakReference continuationRef;
    public final String feedId;
    public final int position;
    public final long requestTime;
    public final String title;
    public final String traceId;

    public GoogleIconAdLoadCallback(String moduleName, String adUnitId, String cardId, String feedId, String traceId, long requestTime, String title, int position, WeakReference continuationRef) {
        this.adapterName = moduleName;
        this.adUnitId = adUnitId;
        this.cardId = cardId;
        this.feedId = feedId;
        this.traceId = traceId;
        this.requestTime = requestTime;
        this.title = title;
        this.position = position;
        this.continuationRef = continuationRef;
    }

    public final void onAdFailedToLoad(AdLoadError adError) {
        LogUtils logUtils = LogUtils.INSTANCE;
        String errorMessage = adError.errorMessage;
        String message = "moduleName=" + this.adapterName + " Icon ad failed to load,adUnitId= " + this.adUnitId + ",err:" + errorMessage;
        logUtils.i("GoogleAdManager", message);
        String cardId = this.cardId;
        String feedId = this.feedId;
        String adUnitId = this.adUnitId;
        String traceId = this.traceId;
        long requestTime = this.requestTime;
        // The error code is reported and returned as text, paired with the same message.
        String code = adError.code.toString();
        String extra = "";
        AdError reportError = new AdError(code, errorMessage);
        String adapterName = this.adapterName;
        String title = this.title;
        int position = this.position;
        // The false marks the fetch as failed. The extra field is sent empty.
        AdReportLogger.reportAdFetchResult(cardId, feedId, adUnitId, false, traceId, requestTime, reportError, adapterName, extra, title, position);
        // get returns null once the continuation has been collected; then only the log and report
        // happen.
        Continuation continuation = (CancellableContinuation) this.continuationRef.get();
        if (continuation != null) {
            // The failure travels inside the returned data as a success value, carrying the code,
            // message, unit, trace, title and position, rather than resuming with an exception.
            continuation.resumeWith(new GoogleAdData(null, false, feedId, code, errorMessage, adUnitId, traceId, title, position, position, 2, null));
        }
    }
}
