/*
 * Deferred search-index call that captures a SearchServiceClient, an IIndexChangeListener and an
 * index name. On run it forwards them to one of two static client methods, chosen by kind.
 */
package unnamed;

import com.hihonor.searchservice.basic.kit.listener.IIndexChangeListener;
import com.hihonor.searchservice.common.util.RunnableEx;
import com.hihonor.searchservice.kit.SearchServiceClient;

public final class IndexChangeTask implements RunnableEx {
    public final SearchServiceClient client;
    public final IIndexChangeListener listener;
    public final String indexName;
    public final int kind;

    public IndexChangeTask(SearchServiceClient client, IIndexChangeListener listener, String indexName, int kind) {
        this.kind = kind;
        this.client = client;
        this.listener = listener;
        this.indexName = indexName;
    }

    @Override
    public final void run() {
        // kind 0 selects E1, and every other value, not just 1, selects U0.
        switch (kind) {
            case 0:
                SearchServiceClient.E1(client, listener, indexName);
                return;
            default:
                SearchServiceClient.U0(client, listener, indexName);
        }
    }
}
