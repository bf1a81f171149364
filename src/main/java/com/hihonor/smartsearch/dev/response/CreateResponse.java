/*
 * Represents the reply to a write that created something. Its builder presets the result to
 * Created in its constructor, so responses made through `of` start with that value before the
 * caller's function runs. All other fields and their handling come from WriteResponseBase.
 */
package com.hihonor.smartsearch.dev.response;

import com.hihonor.smartsearch.dev.util.ObjectBuilder;

import java.util.function.Function;

public class CreateResponse extends WriteResponseBase {
    private static final long serialVersionUID = 0L;

    /**
     * Accepts any WriteResponseBase builder, not just this class's own Builder.
     */
    public CreateResponse(WriteResponseBase.AbstractBuilder<?> builder) {
        super(builder);
    }

    public static CreateResponse of(Function<Builder, ObjectBuilder<CreateResponse>> fn) {
        return fn.apply(new Builder()).build();
    }


    public static class Builder extends WriteResponseBase.AbstractBuilder<Builder> implements ObjectBuilder<CreateResponse> {


        @Override
        public Builder self() {
            return this;
        }

        public Builder() {
            // This runs before the caller's function in `of`, so every response from `of` starts
            // out as Created.
            this.result(Result.Created);
        }

        public CreateResponse build() {
            this.checkSingleUse();
            return new CreateResponse(this);
        }


    }

}
