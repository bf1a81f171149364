/*
 * Holds a search client, a query and an app id, so one object can serve as both a consumer and a
 * runnable. accept treats its argument as an ISearchResultCallback and passes it, with the three
 * stored values, to SearchServiceClient.f0. run passes only the three values to
 * SearchServiceClient.g1.
 */
package unnamed;

import com.hihonor.searchservice.common.util.ConsumerEx;
import com.hihonor.searchservice.common.util.RunnableEx;
import com.hihonor.searchservice.kit.SearchServiceClient;
import com.hihonor.searchservice.listener.ISearchResultCallback;

/**
 * 把调用转给{@link SearchServiceClient}的任务
 */
public final class SearchClientTask implements ConsumerEx, RunnableEx {
    public final SearchServiceClient client;
    public final String              query;
    public final String              appId;


    public SearchClientTask(SearchServiceClient client, String query, String appId) {
        this.client = client;
        this.query = query;
        this.appId = appId;
    }

    @Override
    public final void accept(Object value) {
        String appId = this.appId;
        ISearchResultCallback callback = (ISearchResultCallback) value;
        SearchServiceClient.f0(client, query, appId, callback);
    }

    @Override
    public final void run() {
        String query = this.query;
        String appId = this.appId;
        SearchServiceClient.g1(client, query, appId);
    }
}
