/*
 * Runs a search through the owner's client, measures the time since a start timestamp supplied by
 * the caller, logs it, and stores a LocalSearchResult in the shared holder. The holder is the only
 * output; invoke itself returns Unit. If the owner has no client, no search happens and the stored
 * result has a null response but still carries the elapsed time.
 */
package unnamed;

import android.os.SystemClock;

import com.hihonor.search.utils.LogUtils;
import com.hihonor.searchservice.basic.kit.SearchServiceClientBase;
import com.hihonor.searchservice.basic.kit.search.GlobalSearchResponse;

import java.util.Collection;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Runs a local search and stores the response with its elapsed time.
 */
public final class LocalSearchTask implements Function0 {
    public final SearchServiceImpl owner;
    public final String keyword;
    public final String scope;
    public final List domains;
    /**
     * A fixed limit of 10, passed to the client as the maximum result count.
     */
    public final int maxResults = 10;
    public final long startTime;
    public final ValueHolder2 result;

    public LocalSearchTask(SearchServiceImpl owner, String keyword, String scope,
                    List domains, long startTime, ValueHolder2 result) {
        this.owner = owner;
        this.keyword = keyword;
        this.scope = scope;
        this.domains = domains;
        this.startTime = startTime;
        this.result = result;
    }

    @Override
    public Object invoke() {
        SearchServiceClientBase client;

        ValueHolder2 result = this.result;

        // These checks fail fast if the captured owner, domains or holder are null; keyword and
        // scope are not checked.
        Intrinsics.checkNotNullParameter(this.owner, "this$0");
        Intrinsics.checkNotNullParameter(this.domains, "$domains");
        Intrinsics.checkNotNullParameter(result, "$result");

        String keyword = this.keyword;
        GlobalSearchResponse response = null;

        client = this.owner.client;
        if (client != null) {
            // The domains are copied into a String array, so every element must be a String or
            // toArray throws ArrayStoreException.
            response = client.search(keyword, this.scope, (String[]) ((Collection)this.domains).toArray(new String[0]),
                    this.maxResults);
        }

        // startTime must come from SystemClock.elapsedRealtime, the same clock read here. For
        // example, a start of 1000 and a current reading of 1250 give 250 ms.
        long elapsed = SystemClock.elapsedRealtime() - this.startTime;
        Integer keywordLength = null;
        // Only the keyword's length is logged, not its text. A null keyword logs "null".
        if (this.keyword != null) {
            keywordLength = this.keyword.length();
        }

        LogUtils.INSTANCE.i("SearchKit", "getLocalData keyword:" + keywordLength + " , " + elapsed);
        result.value = new LocalSearchResult(response, null, elapsed);

        return Unit.INSTANCE;
    }
}
