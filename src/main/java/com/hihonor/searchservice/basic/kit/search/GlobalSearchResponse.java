/*
 * Wraps a search result body with a device id and a list of grouped results. A Builder is filled
 * either field by field or from a transport SearchResponse. Filling from a SearchResponse copies
 * the shared hit, count, status and timing fields and turns each bucket of one named terms
 * aggregation into a GroupResult. build hands the builder to the constructor, which reads the two
 * extra fields through the Builder's static accessors. build calls checkSingleUse before
 * constructing.
 */
package com.hihonor.searchservice.basic.kit.search;

import com.hihonor.searchservice.common.transport.SearchResponse;
import com.hihonor.smartsearch.dev.response.SearchResponseBody;
import com.hihonor.smartsearch.dev.response.aggregate.Aggregate;
import com.hihonor.smartsearch.dev.response.aggregate.TermsBucket;
import com.hihonor.smartsearch.dev.util.ObjectBuilder;
import com.hihonor.smartsearch.dev.util.ObjectBuilderBase;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
*
* global search response
*
*/
public class GlobalSearchResponse extends SearchResponseBody {
    private final String deviceId;

    /**
     * Holds whatever list the builder ended up with; it stays null when groupResults was never
     * called on the builder.
     */
    private final List<GroupResult> groupResults;

    public GlobalSearchResponse(Builder builder) {
        super(builder);
        this.deviceId = Builder.getDeviceId(builder);
        this.groupResults = Builder.getGroupResults(builder);
    }

    /**
     * Gives a fresh Builder to the function, which sets fields and returns an ObjectBuilder whose
     * build result is returned here.
     */
    public static GlobalSearchResponse of(Function<Builder, ObjectBuilder<GlobalSearchResponse>> function) {
        return function.apply(new Builder()).build();
    }

    public String deviceId() {
        return deviceId;
    }

    public List<GroupResult> groupResults() {
        return groupResults;
    }

    public static class Builder extends AbstractBuilder<Builder> implements ObjectBuilder<GlobalSearchResponse> {
        private String deviceId;

        private List<GroupResult> groupResults;

        @Override
        public GlobalSearchResponse build() {
            checkSingleUse();
            return new GlobalSearchResponse(this);
        }

        public Builder deviceId(String str) {
            this.deviceId = str;
            return this;
        }

        public Builder groupResults(List<GroupResult> list) {
            // The list held so far and the new list both go to listAddAll, and its result becomes
            // the held list, so successive calls feed one list rather than each call standing
            // alone.
            this.groupResults = ObjectBuilderBase.listAddAll(this.groupResults, list);
            return this;
        }

        public Builder from(SearchResponse searchResponse) {
            // The default aggregation name is the same text as Constant.GLOBAL_SEARCH.
            return from(searchResponse, "global_search");
        }

        public Builder from(SearchResponse searchResponse, String str) {
            hits(searchResponse.hits());
            hitCount(searchResponse.hitCount());
            maxScore(searchResponse.maxScore());
            total(searchResponse.total());
            successful(searchResponse.successful());
            code(searchResponse.code());
            message(searchResponse.message());
            took(searchResponse.took());
            timeOut(searchResponse.timeOut());
            extras(searchResponse.extras());

            List arrayList = new ArrayList();
            // When the response has no aggregation under this name, the list stays empty, so
            // groupResults is still called but with nothing to add; asking for "global_search" on
            // a response that only holds a "personal_search" aggregation gives no groups.
            Aggregate aggregate = searchResponse.aggregations().get(str);
            if (aggregate != null) {
                // Each terms bucket becomes one GroupResult, in the order the buckets array gives
                // them.
                arrayList = (List) aggregate.terms()
                    .buckets()
                    .array()
                    .stream()
                    .map(Builder::toGroupResult)
                    .collect(Collectors.toList());
            }
            return groupResults(arrayList);
        }

        public static GroupResult toGroupResult(TermsBucket termsBucket) {
            return buildGroupResult(termsBucket);
        }

        @Override
        public Builder self() {
            return this;
        }

        /**
         * Document count and hit count are taken separately: a bucket with docCount 40 whose hits
         * list carries 10 entries yields a GroupResult holding 40 and 10.
         */
        private static GroupResult buildGroupResult(TermsBucket termsBucket) {
            return new GroupResult(termsBucket.keyAsString(), termsBucket.maxScore(), termsBucket.docCount(),
                termsBucket.hits().size(), termsBucket.hits());
        }

        /**
         * Static accessors let the constructor read the builder's private fields.
         */
        public static String getDeviceId(Builder builder) {
            return builder.deviceId;
        }

        public static List getGroupResults(Builder builder) {
            return builder.groupResults;
        }
    }
}
