/*
 * Maps a client error code to a result. It forwards the code, together with the captured client,
 * result reference and query string, to one of the SearchServiceClient static helpers, chosen by
 * requestType. Each instance is fixed to one request kind at construction, and apply only
 * dispatches. All further work, including any use of the shared AtomicReference, happens inside
 * the selected helper.
 */
package unnamed;

import com.hihonor.searchservice.common.errorcode.ClientErrorCode;
import com.hihonor.searchservice.kit.SearchServiceClient;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Function;

public final class SearchRequestFunction implements Function {
    /**
     * Picks the helper in apply. Values 0 through 15 each have their own case, and every other
     * value goes to the default helper.
     */
    public final int requestType;
    public final SearchServiceClient client;
    public final AtomicReference resultRef;
    public final String query;

    /**
     * Parameter order differs from field order: the trailing int becomes requestType, and the
     * string becomes query.
     */
    public SearchRequestFunction(SearchServiceClient client, AtomicReference atomicReference, String str, int i) {
        this.requestType = i;
        this.client = client;
        this.resultRef = atomicReference;
        this.query = str;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        int i = this.requestType;
        AtomicReference atomicReference = this.resultRef;
        SearchServiceClient client = this.client;
        String str = this.query;
        // The input is cast to ClientErrorCode before dispatch, so an argument of any other type
        // throws ClassCastException.
        ClientErrorCode errorCode = (ClientErrorCode) obj;
        switch (i) {
            case 0:
                return SearchServiceClient.r1(client, atomicReference, str, errorCode);
            case 1:
                return SearchServiceClient.t(client, atomicReference, str, errorCode);
            case 2:
                return SearchServiceClient.Q(client, atomicReference, str, errorCode);
            case 3:
                return SearchServiceClient.H(client, atomicReference, str, errorCode);
            case 4:
                return SearchServiceClient.C1(client, atomicReference, str, errorCode);
            case 5:
                return SearchServiceClient.B0(client, atomicReference, str, errorCode);
            case 6:
                return SearchServiceClient.P0(client, atomicReference, str, errorCode);
            case 7:
                return SearchServiceClient.C0(client, atomicReference, str, errorCode);
            case 8:
                return SearchServiceClient.N(client, atomicReference, str, errorCode);
            case 9:
                return SearchServiceClient.O1(client, atomicReference, str, errorCode);
            case 10:
                return SearchServiceClient.P1(client, atomicReference, str, errorCode);
            case 11:
                return SearchServiceClient.o1(client, atomicReference, str, errorCode);
            case 12:
                return SearchServiceClient.T(client, atomicReference, str, errorCode);
            case 13:
                return SearchServiceClient.K1(client, atomicReference, str, errorCode);
            case 14:
                return SearchServiceClient.d2(client, atomicReference, str, errorCode);
            case 15:
                return SearchServiceClient.x1(client, atomicReference, str, errorCode);
            // Values outside 0 to 15, such as 16 or -1, reach this branch instead of failing.
            default:
                return SearchServiceClient.y0(client, atomicReference, str, errorCode);
        }
    }
}
