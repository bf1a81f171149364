/*
 * Carries only the common response data that Response and its builder hold. of hands a fresh
 * Builder to the function and builds the builder it returns, and each builder builds once.
 */
package com.hihonor.smartsearch.dev.response;

import com.hihonor.smartsearch.dev.util.ObjectBuilder;

import java.util.function.Function;

/**
 * The search service's answer to cancelling a running search.
 */
public class InterruptResponse extends Response {
    private static final long serialVersionUID = 0L;

    private InterruptResponse(Builder builder) {
        super(builder);
    }

    public static InterruptResponse of(Function<Builder, ObjectBuilder<InterruptResponse>> fn) {
        return fn.apply(new Builder()).build();
    }

    public static class Builder extends Response.AbstractBuilder<Builder> implements ObjectBuilder<InterruptResponse> {
        @Override
        public Builder self() {
            return this;
        }

        @Override
        public InterruptResponse build() {
            checkSingleUse();
            return new InterruptResponse(this);
        }
    }
}
