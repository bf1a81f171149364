/*
 * Wraps one SearchServiceClient call on a fixed string argument, chosen by mode. The same object
 * can be passed either as a ConsumerEx that takes a result callback or as a SupplierEx that
 * returns a result. The client and argument go unchanged to static helpers on SearchServiceClient.
 */
package unnamed;

import com.hihonor.searchservice.common.util.ConsumerEx;
import com.hihonor.searchservice.common.util.SupplierEx;
import com.hihonor.searchservice.kit.SearchServiceClient;
import com.hihonor.searchservice.listener.ISearchResultCallback;

public final class StringRemoteTask
        implements ConsumerEx, SupplierEx {

    public final SearchServiceClient client;

    public final String argument;

    public final int mode;  // 选择调用的方法分支

    public StringRemoteTask(SearchServiceClient searchServiceClient, String str, int mode) {
        this.mode = mode;
        this.client = searchServiceClient;
        this.argument = str;
    }

    @Override // com.hihonor.searchservice.common.util.ConsumerEx
    public final void accept(Object obj) {
        // As a consumer only mode 0 differs; every other mode, including the ones get handles,
        // goes to clearIndexFormSafely with the callback.
        switch (this.mode) {
            case 0:
                SearchServiceClient.clearIndexDataCallbackSafely(this.client, this.argument, (ISearchResultCallback) obj);
                break;
            case 1:
            default:
                SearchServiceClient.clearIndexFormSafely(this.client, this.argument, (ISearchResultCallback) obj);
                break;
        }
    }

    @Override // com.hihonor.searchservice.common.util.SupplierEx
    public final Object get() {
        // Modes 1 to 5 each select a helper; 0 and any other value fall to
        // clearIndexFormSafelyAlt, so one mode can mean different calls in accept and get.
        switch (this.mode) {
            case 1:
                return SearchServiceClient.clearIndexDataSafely(this.client, this.argument);
            case 2:
                return SearchServiceClient.indexFormOldSafely(this.client, this.argument);
            case 3:
                return SearchServiceClient.getIndexFormSafely(this.client, this.argument);
            case 4:
                return SearchServiceClient.cancelSearchSafely(this.client, this.argument);
            case 5:
                return SearchServiceClient.thumbnailSafely(this.client, this.argument);
            default:
                return SearchServiceClient.clearIndexFormSafelyAlt(this.client, this.argument);
        }
    }
}
