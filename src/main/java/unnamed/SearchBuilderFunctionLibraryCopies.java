/*
 * Maps a kind number to one call on its argument, casting obj to the type that kind expects. Kinds
 * 0, 4, 5, 6, 7, 9, 11 and 12 hand a response builder to SearchServiceClient. Kinds 1, 8 and 10
 * hand an exception to one of its fallbacks. Kind 2 turns a query builder into a match-all query,
 * and kind 3 applies a terms aggregation through the client. The caller must pair each kind with
 * the right argument type, since a mismatch fails at the cast with ClassCastException.
 */
package unnamed;

import com.hihonor.searchservice.kit.SearchServiceClient;
import com.hihonor.searchservice.tool.KitDataReportUtil;
import com.hihonor.searchservice.tool.SearchServiceTool;
import com.hihonor.smartsearch.dev.querydsl.BoolQuery;
import com.hihonor.smartsearch.dev.querydsl.ExistsQuery;
import com.hihonor.smartsearch.dev.querydsl.MatchQuery;
import com.hihonor.smartsearch.dev.querydsl.Query;
import com.hihonor.smartsearch.dev.querydsl.TermQuery;
import com.hihonor.smartsearch.dev.querydsl.aggregation.Aggregation;
import com.hihonor.smartsearch.dev.response.CreateResponse;
import com.hihonor.smartsearch.dev.response.DeleteFormResponse;
import com.hihonor.smartsearch.dev.response.DeleteResponse;
import com.hihonor.smartsearch.dev.response.MigrateResponse;
import com.hihonor.smartsearch.dev.response.Response;
import com.hihonor.smartsearch.dev.response.StatisticsResponse;
import com.hihonor.smartsearch.dev.response.UpdateResponse;
import java.util.function.Function;

// SearchBuilderFunctionLibraryCopies.java: kinds 0 to 12 of SearchBuilderFunction (same package), unchanged,
// kept out of the build (build-excludes.txt). The tree creates SearchBuilderFunction only as kinds 13 to 29 (the
// search service tool's query filters); these kinds call the search service client's invalid-parameter builders and
// fallbacks, which the tree's SearchServiceClient does not hold.
final class SearchBuilderFunctionLibraryCopies {
    /**
     * obj is never checked for null: a null passes every cast unchanged and reaches the callee,
     * and for kind 2 the instance call on it throws NullPointerException.
     */
    static Object apply(int kind, Object obj) {
        switch (kind) {
            case 0:
                return SearchServiceClient.insertInvalidParamsBuilderAlt((CreateResponse.Builder) obj);
            case 1:
                return SearchServiceClient.thumbnailFallback((Exception) obj);
            case 2:
                return ((Query.Builder) obj).matchAll();
            case 3:
                return SearchServiceClient.applyTermsAggregation((Aggregation.Builder) obj);
            case 4:
                return SearchServiceClient.updatePartInvalidParamsBuilderAlt((UpdateResponse.Builder) obj);
            case 5:
                // Kinds 5 and 9 both take a DeleteResponse.Builder but hand it to different client
                // methods, so the two numbers are not interchangeable.
                return SearchServiceClient.deleteByQueryBuilder((DeleteResponse.Builder) obj);
            case 6:
                return SearchServiceClient.migrateIndexInvalidParamsBuilder((MigrateResponse.Builder) obj);
            case 7:
                return SearchServiceClient.statisticsInvalidParamsBuilder((StatisticsResponse.Builder) obj);
            case 8:
                return SearchServiceClient.setSearchSwitchFallback((Exception) obj);
            case 9:
                return SearchServiceClient.deleteByQueryInvalidParamsBuilder((DeleteResponse.Builder) obj);
            case 10:
                return SearchServiceClient.cloudCrawlerFallback((Exception) obj);
            case 11:
                return SearchServiceClient.deleteInvalidParamsBuilder((DeleteResponse.Builder) obj);
            case 12:
                return SearchServiceClient.clearIndexFormInvalidParamsBuilder((DeleteFormResponse.Builder) obj);
            // Any kind outside 0 to 12, negative ones included, returns null without touching obj.
            default:
                return null;
        }
    }
}
