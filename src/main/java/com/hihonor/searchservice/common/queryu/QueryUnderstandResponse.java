/*
 * Wraps a QueryUnderstandResult in the shared Response type. Callers build it through of(), which
 * hands a fresh Builder to a lambda and builds whatever the lambda returns. The Builder extends
 * Response.AbstractBuilder, so the base response fields and the result are set in one chain.
 */
package com.hihonor.searchservice.common.queryu;

import com.hihonor.smartsearch.dev.response.Response;
import com.hihonor.smartsearch.dev.util.ObjectBuilder;

import lombok.Getter;

import java.io.Serial;
import java.util.function.Function;

@Getter
public class QueryUnderstandResponse extends Response {
    @Serial
    private static final long serialVersionUID = 0L;

    private final QueryUnderstandResult result;

    public QueryUnderstandResponse(Builder builder) {
        super(builder);
        // With no result set, an empty one is built instead: a newly generated request id, empty
        // query strings and the result class's defaults. This means getResult does not return
        // null.
        this.result =
                builder.result == null ? QueryUnderstandResult.of(b -> b) :
                builder.result;
    }

    public static QueryUnderstandResponse of(Function<Builder, ObjectBuilder<QueryUnderstandResponse>> fn) {
        return fn.apply(new Builder()).build();
    }

    public static class Builder extends Response.AbstractBuilder<Builder>
            implements ObjectBuilder<QueryUnderstandResponse> {
        private QueryUnderstandResult result;

        public Builder result(QueryUnderstandResult value) {
            this.result = value;
            return this;
        }

        public Builder result(Function<QueryUnderstandResult.Builder,
                ObjectBuilder<QueryUnderstandResult>> fn) {
            return this.result(fn.apply(new QueryUnderstandResult.Builder())
                    .build());
        }

        @Override
        public Builder self() {
            return this;
        }

        @Override
        public QueryUnderstandResponse build() {
            return new QueryUnderstandResponse(this);
        }
    }

    /**
     * Returns the same builder under the raw ObjectBuilder type, for callers whose lambda must
     * yield that type.
     */
    public static ObjectBuilder asResultObjectBuilder(QueryUnderstandResult.Builder builder) {
        return builder;
    }
}
