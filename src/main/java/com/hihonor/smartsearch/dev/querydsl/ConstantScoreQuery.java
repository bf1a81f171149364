/*
 * Query that wraps exactly one filter Query, assembled through a Builder or ConstantScoreQuery.of.
 * The constructor sends the filter through ApiTypeHelper.requireNonNull, so a builder with no
 * filter set is rejected when it is built.
 */
package com.hihonor.smartsearch.dev.querydsl;

import com.hihonor.smartsearch.dev.util.ApiTypeHelper;
import com.hihonor.smartsearch.dev.util.ObjectBuilder;

import java.util.Objects;
import java.util.function.Function;

/**
 * ConstantScoreQuery. Wraps a filter query.
 */
public class ConstantScoreQuery extends QueryBase {
    private static final long serialVersionUID = 0L;

    private final Query filter;

    private ConstantScoreQuery(ConstantScoreQuery.Builder builder) {
        super(builder);
        // Passing this and the name "filter" lets the failure identify the object and the missing
        // property.
        this.filter = ApiTypeHelper.requireNonNull(builder.filter, this, "filter");
    }

    public static ConstantScoreQuery of(Function<ConstantScoreQuery.Builder, ObjectBuilder<ConstantScoreQuery>> fn) {
        return fn.apply(new ConstantScoreQuery.Builder()).build();
    }

    /**
     * getFilter.
     *
     * @return Query
     */
    public Query getFilter() {
        return this.filter;
    }

    @Override
    public int hashCode() {
        // Combines the filter (0 if null) with the superclass hash, passed as an explicit Object
        // array.
        return Objects.hash(new Object[]{this.filter == null ? 0 : this.filter, super.hashCode()});
    }

    @Override
    public Query.Kind queryKind() {
        return Query.Kind.ConstantScore;
    }

    /**
     * Builder for {@link ConstantScoreQuery}.
     *
     */
    public static class Builder extends QueryBase.AbstractBuilder<Builder> implements ObjectBuilder<ConstantScoreQuery> {
        private Query filter;

        public Builder() {
        }

        /**
         * filter.
         *
         * @param value value
         * @return Builder
         */
        public final ConstantScoreQuery.Builder filter(Query value) {
            // Assignment, not accumulation: a second call replaces the earlier filter.
            this.filter = value;
            return this;
        }

        /**
         * filter.
         *
         * @param fn Function
         * @return Builder
         */
        public final ConstantScoreQuery.Builder filter(Function<Query.Builder, ObjectBuilder<Query>> fn) {
            // Builds the filter from a fresh Query.Builder at call time. A later call replaces it.
            return this.filter(fn.apply(new Query.Builder()).build());
        }

        /**
         * self.
         *
         * @return Builder
         */
        @Override
        public ConstantScoreQuery.Builder self() {
            return this;
        }

        /**
         * build.
         *
         * @return ConstantScoreQuery
         */
        public ConstantScoreQuery build() {
            // checkSingleUse runs before the constructor's null check on the filter.
            this.checkSingleUse();
            return new ConstantScoreQuery(this);
        }
    }
}
