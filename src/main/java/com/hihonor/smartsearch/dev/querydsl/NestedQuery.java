/*
 * Wraps an inner query together with an optional score mode, on top of the field handling that
 * FieldQueryBase provides. It is built through the nested Builder, directly or via of with a
 * configuring function. The inner query may be given as a Query or assembled from a fresh
 * Query.Builder.
 */
package com.hihonor.smartsearch.dev.querydsl;

import com.hihonor.smartsearch.dev.util.ApiTypeHelper;
import com.hihonor.smartsearch.dev.util.ObjectBuilder;

import java.util.Objects;
import java.util.function.Function;

public class NestedQuery extends FieldQueryBase {
    private static final long serialVersionUID = 0L;

    private final Query query;

    private final ScoreMode scoreMode;

    private NestedQuery(final Builder builder) {
        super(builder);
        // The inner query goes through ApiTypeHelper.requireNonNull labelled "query", while
        // scoreMode is copied as is and may be null.
        this.query = ApiTypeHelper.requireNonNull(builder.query, this, "query");
        this.scoreMode = builder.scoreMode;
    }

    public static NestedQuery of(final Function<Builder, ObjectBuilder<NestedQuery>> function) {
        return function.apply(new Builder()).build();
    }

    public Query getQuery() {
        return this.query;
    }

    public ScoreMode getScoreMode() {
        return this.scoreMode;
    }

    @Override
    public int hashCode() {
        return Objects.hash((this.query == null) ? 0 : this.query, super.hashCode());
    }

    public Query.Kind queryKind() {
        // Reports Nested as its kind. Code that dispatches on the kind will handle this
        // object as that kind.
        return Query.Kind.Nested;
    }

    public static class Builder extends AbstractBuilder<Builder> implements ObjectBuilder<NestedQuery> {
        private Query query;

        private ScoreMode scoreMode;

        public final Builder query(Query value) {
            this.query = value;
            return this;
        }

        public Builder self() {
            return this;
        }

        public NestedQuery build() {
            checkSingleUse();
            return new NestedQuery(this);
        }

        /**
         * Builds the inner query from a new Query.Builder using the caller's function, then stores
         * it through the plain query setter.
         */
        public final Builder query(Function<Query.Builder, ObjectBuilder<Query>> fn) {
            return query(fn.apply(new Query.Builder()).build());
        }

        public final Builder scoreMode(ScoreMode value) {
            this.scoreMode = value;
            return this;
        }
    }
}
