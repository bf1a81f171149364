/*
 * Response carrying a map of statistics next to the common fields. Its builder extends the search
 * builder, so paging, hit and aggregation setters can be called, but the constructor reads only
 * the Response fields and the statistics map. Unlike SetFormResponse, build() does not call
 * checkSingleUse.
 */
package com.hihonor.smartsearch.dev.response;

import com.hihonor.smartsearch.dev.util.ObjectBuilder;

import java.util.Map;
import java.util.function.Function;

public class StatisticsResponse extends Response {
    private static final long serialVersionUID = 0L;

    private final Map<String, Object> statistics;

    public StatisticsResponse(Builder builder) {
        super(builder);
        // Keeps the builder's map reference as is; it may be null and is not wrapped or copied.
        statistics = builder.statistics;
    }

    public static StatisticsResponse of(Function<Builder, ObjectBuilder<StatisticsResponse>> function) {
        return function.apply(new Builder()).build();
    }

    public Map<String, Object> statistics() {
        return statistics;
    }


    public static class Builder extends SearchResponseBody.AbstractBuilder<Builder> implements ObjectBuilder<StatisticsResponse> {
        private Map<String, Object> statistics;

        @Override
        public StatisticsResponse build() {
            return new StatisticsResponse(this);
        }

        @Override
        public Builder self() {
            return this;
        }

        public Builder statistics(Map<String, Object> statistics) {
            this.statistics = statistics;
            return this.self();
        }
    }
}
