/*
 * Search callback that passes a search result back into a suspended coroutine. It records the
 * elapsed time and logs it, then stores the result map and resumes the continuation if the
 * continuation is still active.
 */
package unnamed;

import android.os.SystemClock;

import com.hihonor.oldbrain.searchkit.callback.SearchCallback;
import com.hihonor.search.utils.LogUtils;

import java.util.Map;
import kotlin.Unit;
import kotlinx.coroutines.CancellableContinuation;

public final class SearchResultCallback2 implements SearchCallback {
    public final CancellableContinuation continuation;
    public final String keyword;
    public final ValueHolder2 result;
    public final long startTime;
    public final LongValueHolder timer;

    public SearchResultCallback2(LongValueHolder longValueHolder, long j, String str, CancellableContinuation sd2, ValueHolder2 tt2) {
        this.timer = longValueHolder;
        this.startTime = j;
        this.keyword = str;
        this.continuation = sd2;
        this.result = tt2;
    }

    @Override
    public final void onResult(Map map) {
        // Stores the elapsed milliseconds since startTime in the shared timer; for example, a
        // start at 1000 and an answer at 1250 give 250.
        this.timer.value = SystemClock.elapsedRealtime() - this.startTime;
        // Only the keyword's length is logged, or null when there is no keyword.
        Integer keywordLength = this.keyword != null ? Integer.valueOf(this.keyword.length()) : null;
        LogUtils.INSTANCE.i("SearchKit", "brain search client end, keyword:" + keywordLength + ", cost: " + this.timer.value);
        // When the continuation is no longer active, the map is dropped and only a timeout message
        // is logged.
        if (this.continuation.isActive()) {
            this.result.value = map;
            this.continuation.resumeWith(Unit.INSTANCE);
            return;
        }
        LogUtils.INSTANCE.i("SearchKit", "local search timeout");
    }
}
