/*
 * Adds no fields of its own: hits, totals and aggregations come from SearchResponseBody and its
 * AbstractBuilder, and this class only fixes the builder type so that of and build return a
 * SearchResponse.
 */
package com.hihonor.smartsearch.dev.response;

import com.hihonor.smartsearch.dev.util.ObjectBuilder;

import java.util.function.Function;

/**
 * The search service's answer to a search request: hits, totals and aggregations.
 */
public class SearchResponse extends SearchResponseBody {
    private static final long serialVersionUID = 0L;

    private SearchResponse(Builder builder) {
        super(builder);
    }

    public static SearchResponse of(Function<Builder, ObjectBuilder<SearchResponse>> fn) {
        return fn.apply(new Builder()).build();
    }

    public static class Builder extends SearchResponseBody.AbstractBuilder<Builder>
        implements ObjectBuilder<SearchResponse> {

        @Override
        public Builder self() {
            return this;
        }

        @Override
        public SearchResponse build() {
            // A second build on the same builder throws IllegalStateException from checkSingleUse.
            checkSingleUse();
            return new SearchResponse(this);
        }
    }
}
