/*
 * Write response for update operations with no fields beyond WriteResponseBase. Its Builder
 * presets the outcome to Result.Updated, and of(...) runs a configuring function on a fresh
 * builder before building it.
 */
package com.hihonor.smartsearch.dev.response;

import com.hihonor.smartsearch.dev.util.ObjectBuilder;

import java.util.function.Function;

public class UpdateResponse extends WriteResponseBase {
    private static final long serialVersionUID = 0L;

    public UpdateResponse(AbstractBuilder<?> builder) {
        super(builder);
    }

    public static UpdateResponse of(Function<Builder, ObjectBuilder<UpdateResponse>> function) {
        return function.apply(new Builder()).build();
    }

    public static class Builder extends WriteResponseBase.AbstractBuilder<Builder> implements ObjectBuilder<UpdateResponse> {
        public Builder() {
            // Preset in the constructor so callers need not set it; a later result(...) call
            // overrides it.
            result(Result.Updated);
        }

        @Override
        public UpdateResponse build() {
            // checkSingleUse from the builder base runs before the response is constructed.
            checkSingleUse();
            return new UpdateResponse(this);
        }

        @Override
        public Builder self() {
            return this;
        }
    }
}
