/*
 * Carries a count request's total on top of the common response data. of hands a fresh Builder to
 * the given function and builds whatever builder that function returns.
 */
package com.hihonor.smartsearch.dev.response;

import com.hihonor.smartsearch.dev.util.ObjectBuilder;

import java.util.function.Function;

/**
 * The number of documents a count request matches.
 */
public class CountResponse extends Response {
    private static final long serialVersionUID = 0L;

    private final long total;

    private CountResponse(Builder builder) {
        super(builder);
        this.total = builder.total;
    }

    public static CountResponse of(Function<Builder, ObjectBuilder<CountResponse>> fn) {
        return fn.apply(new Builder()).build();
    }

    public long total() {
        return total;
    }

    public static class Builder extends Response.AbstractBuilder<Builder> implements ObjectBuilder<CountResponse> {
        /**
         * Stays 0 when total is never set, so a missing total reads as zero matching documents.
         */
        private long total;

        public final Builder total(long value) {
            this.total = value;
            return this;
        }

        @Override
        public Builder self() {
            return this;
        }

        @Override
        public CountResponse build() {
            checkSingleUse();
            return new CountResponse(this);
        }
    }
}
