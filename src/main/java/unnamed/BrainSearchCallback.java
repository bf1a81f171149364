/*
 * Completes a suspended search wait once results arrive. onResult stores the time since
 * startTimeMillis in the shared stats holder and logs it with only the keyword length. Then, if
 * the continuation is still active, it stores the map in resultHolder before resuming with Unit,
 * so the resumed code can already read it.
 */
package unnamed;

import android.os.SystemClock;

import com.hihonor.oldbrain.searchkit.callback.SearchCallback;
import com.hihonor.search.utils.LogUtils;

import java.util.Map;
import kotlin.Unit;
import kotlinx.coroutines.CancellableContinuation;

public final class BrainSearchCallback implements SearchCallback {
    public final LongValueHolder stats;
    public final long startTimeMillis;
    public final String keyword;
    public final CancellableContinuation continuation;
    public final ValueHolder2 resultHolder;

    public BrainSearchCallback(LongValueHolder longValueHolder, long startTime, String keyword, CancellableContinuation resumableContinuation, ValueHolder2 valueHolder) {
        this.stats = longValueHolder;
        this.startTimeMillis = startTime;
        this.keyword = keyword;
        this.continuation = resumableContinuation;
        this.resultHolder = valueHolder;
    }

    @Override
    public final void onResult(Map result) {
        Integer keywordLength;
        // startTimeMillis must be an elapsedRealtime reading; e.g. start 1000 and now 1350 give a
        // cost of 350.
        this.stats.value = SystemClock.elapsedRealtime() - this.startTimeMillis;
        LogUtils logUtils = LogUtils.INSTANCE;
        String keyword = this.keyword;
        if (keyword != null) {
            keywordLength = Integer.valueOf(keyword.length());
        } else {
            keywordLength = null;
        }
        logUtils.i("SearchKit", "brain search client end, keyword:" + keywordLength + ", cost: " + this.stats.value);
        // A continuation that is no longer active, such as a cancelled one, gets neither the
        // result nor a resume, and the map is dropped.
        if (!this.continuation.isActive()) {
            logUtils.i("SearchKit", "local search timeout");
        } else {
            this.resultHolder.value = result;
            this.continuation.resumeWith(Unit.INSTANCE);
        }
    }
}
