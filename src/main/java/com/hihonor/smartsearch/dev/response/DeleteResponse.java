/*
 * Represents the reply to a delete write. Its builder presets the result to Deleted when it is
 * constructed, so responses from `of` carry that value before the caller's function runs.
 * Everything else comes from WriteResponseBase.
 */
package com.hihonor.smartsearch.dev.response;

import com.hihonor.smartsearch.dev.util.ObjectBuilder;

import java.util.function.Function;

public class DeleteResponse extends WriteResponseBase {
    private static final long serialVersionUID = 0L;

    public DeleteResponse(WriteResponseBase.AbstractBuilder<?> builder) {
        super(builder);
    }

    public static DeleteResponse of(Function<Builder, ObjectBuilder<DeleteResponse>> fn) {
        return fn.apply(new Builder()).build();
    }


    public static class Builder extends WriteResponseBase.AbstractBuilder<Builder> implements ObjectBuilder<DeleteResponse> {
        @Override
        public Builder self() {
            return this;
        }

        public Builder() {
            // Set in the constructor, so the preset is in place before any caller configuration.
            this.result(WriteResponseBase.Result.Deleted);
        }

        public DeleteResponse build() {
            this.checkSingleUse();
            return new DeleteResponse(this);
        }


    }
}
