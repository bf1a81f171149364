/*
 * Adapts one SearchServiceClient to three functional interfaces, with the static client method to
 * call chosen by the selector fixed at construction. run and get each switch on the selector and
 * fall back to a default branch for unlisted values. Because of that fallback, calling the
 * interface that a selector was not meant for still invokes some client method. accept ignores the
 * selector entirely.
 */
package unnamed;

import com.hihonor.searchservice.common.util.ConsumerEx;
import com.hihonor.searchservice.common.util.RunnableEx;
import com.hihonor.searchservice.common.util.SupplierEx;
import com.hihonor.searchservice.kit.SearchServiceClient;
import com.hihonor.searchservice.listener.ISearchResultCallback;

public final class ClientDispatcher implements SupplierEx, RunnableEx, ConsumerEx {
    public final SearchServiceClient client;
    public final int selector;

    public ClientDispatcher(SearchServiceClient searchServiceClient, int i) {
        this.selector = i;
        this.client = searchServiceClient;
    }

    @Override
    public final void run() {
        switch (this.selector) {
            case 1:
                SearchServiceClient.A1(this.client);
                return;
            case 5:
                SearchServiceClient.O0(this.client);
                return;
            // Every selector other than 1 or 5 lands here, including the even ones that get
            // handles.
            default:
                SearchServiceClient.a2(this.client);
                return;
        }
    }

    @Override
    public final Object get() {
        switch (this.selector) {
            case 0:
                return SearchServiceClient.J(this.client);
            case 2:
                return SearchServiceClient.z(this.client);
            case 4:
                return SearchServiceClient.n0(this.client);
            case 6:
                return SearchServiceClient.y1(this.client);
            // Selectors 1, 3, 5 and any unlisted value all reach Q0.
            default:
                return SearchServiceClient.Q0(this.client);
        }
    }

    @Override
    public final void accept(Object obj) {
        // The argument must be an ISearchResultCallback, or the cast throws ClassCastException
        // before the client is called.
        SearchServiceClient.i1(this.client, (ISearchResultCallback) obj);
    }
}
