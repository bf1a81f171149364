/*
 * Holds the arguments of one call to run later: an instance built from a SearchServiceClient is
 * run through accept, which adds the ISearchResultCallback it receives, while an instance built
 * from a b0 is run through apply, where kind picks between b0.k and b0.y. Every field is final and
 * set once by whichever constructor built the instance.
 */
package unnamed;

import android.content.ContentValues;

import com.hihonor.hianalytics.threads.Function1;
import com.hihonor.searchservice.common.queryu.QueryRequest;
import com.hihonor.searchservice.common.util.ConsumerEx;
import com.hihonor.searchservice.kit.SearchServiceClient;
import com.hihonor.searchservice.listener.ISearchResultCallback;

import java.util.List;
import java.util.Map;

public final class DeferredCall implements Function1, ConsumerEx {
    public final int kind;
    public final Object arg;
    public final Object target;
    public final Object payload;
    public final int pageSize;
    public final boolean flag;
    public final int pageIndex;

    /**
     * This constructor fixes kind at 2, so apply would take its non-zero branch; instances built
     * here are meant for accept.
     */
    public DeferredCall(SearchServiceClient target, QueryRequest payload, List arg, int pageSize, boolean flag, int pageIndex) {
        this.kind = 2;
        this.target = target;
        this.payload = payload;
        this.arg = arg;
        this.pageSize = pageSize;
        this.flag = flag;
        this.pageIndex = pageIndex;
    }

    @Override
    public final void accept(Object obj) {
        // Only works on an instance from the SearchServiceClient constructor, since target and
        // payload are cast to that client and QueryRequest.
        SearchServiceClient.L1((SearchServiceClient) this.target, (QueryRequest) this.payload, (List) this.arg, this.pageSize, this.flag, this.pageIndex, (ISearchResultCallback) obj);
    }

    @Override
    public final Object apply() {
        // Kind 0 passes arg as a List to b0.k; every other kind passes it as a Map to b0.y, each
        // with pageSize, pageIndex and flag in that order.
        switch (this.kind) {
            case 0:
                return com.hihonor.hianalytics.hnha.b0.k((com.hihonor.hianalytics.hnha.b0) this.target, (List) this.arg,
                        (ContentValues) this.payload, this.pageSize, this.pageIndex, this.flag);
            default:
                return com.hihonor.hianalytics.hnha.b0.y((com.hihonor.hianalytics.hnha.b0) this.target, (Map) this.arg,
                        (ContentValues) this.payload, this.pageSize, this.pageIndex, this.flag);
        }
    }

    /**
     * arg must be a List when kind is 0 and a Map otherwise, or the cast in apply throws
     * ClassCastException.
     */
    public DeferredCall(com.hihonor.hianalytics.hnha.b0 target, Object arg, ContentValues payload, int pageSize, int pageIndex, boolean flag, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
        this.payload = payload;
        this.pageSize = pageSize;
        this.pageIndex = pageIndex;
        this.flag = flag;
    }
}
