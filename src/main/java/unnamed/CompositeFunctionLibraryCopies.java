package unnamed;

import com.hihonor.searchservice.common.errorcode.ClientErrorCode;
import com.hihonor.searchservice.kit.SearchServiceClient;
import com.hihonor.smartsearch.dev.querydsl.SearchRequest;

import java.util.List;
import java.util.function.Function;

/**
 * Kind 2 (the domain statistics request builder) and the default (the index form failure report) of
 * CompositeFunction.apply, unchanged (kept out of the build): no file creates
 * CompositeFunction with those kinds (only 0, IndexSearchFactory, and 1, SessionUtil), and
 * SearchServiceClient holds neither member.
 */
final class CompositeFunctionLibraryCopies implements Function {
    public final int kind;
    public final Object first;
    public final Object second;

    CompositeFunctionLibraryCopies(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object apply(Object input) {
        switch (kind) {
            // first holds fields and second sorts, applied to the incoming request builder.
            case 2:
                List fields = (List) first;
                List sorts = (List) second;
                SearchRequest.Builder builder = (SearchRequest.Builder) input;
                return SearchServiceClient.domainStatisticsRequestBuilder(fields, sorts, builder);
            // Every other kind reports an index form failure for the given client, action and
            // error code.
            default:
                SearchServiceClient searchClient = (SearchServiceClient) first;
                String action = (String) second;
                ClientErrorCode error = (ClientErrorCode) input;
                return SearchServiceClient.indexFormFailure(searchClient, action, error);
        }
    }
}
