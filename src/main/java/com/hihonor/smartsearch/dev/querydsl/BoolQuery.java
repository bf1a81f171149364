/*
 * Immutable bool query holding four clause lists (filter, must, mustNot, should) and an optional
 * minimumShouldMatch. Callers fill a Builder directly or through BoolQuery.of with a lambda. Each
 * clause method accepts a list, one or more queries, or a function that configures a fresh
 * Query.Builder. build() calls checkSingleUse, then the constructor passes each list through
 * ApiTypeHelper.unmodifiable.
 */
package com.hihonor.smartsearch.dev.querydsl;

import com.hihonor.smartsearch.dev.util.ApiTypeHelper;
import com.hihonor.smartsearch.dev.util.ObjectBuilder;
import com.hihonor.smartsearch.dev.util.ObjectBuilderBase;

import java.util.List;
import java.util.Objects;
import java.util.function.Function;

/**
 * BoolQuery. Compounds other queries by boolean logic.
 *
 */
public class BoolQuery extends QueryBase {
    private static final long serialVersionUID = 0L;

    private final List<Query> filter;

    private final Double minimumShouldMatch;

    private final List<Query> must;

    private final List<Query> mustNot;

    private final List<Query> should;

    private BoolQuery(Builder builder) {
        // Each builder list goes through ApiTypeHelper.unmodifiable before it is stored.
        // minimumShouldMatch is stored as given and may be null.
        super(builder);
        this.filter = ApiTypeHelper.unmodifiable(builder.filter);
        this.minimumShouldMatch = builder.minimumShouldMatch;
        this.must = ApiTypeHelper.unmodifiable(builder.must);
        this.mustNot = ApiTypeHelper.unmodifiable(builder.mustNot);
        this.should = ApiTypeHelper.unmodifiable(builder.should);
    }

    public static BoolQuery of(Function<BoolQuery.Builder, ObjectBuilder<BoolQuery>> fn) {
        // Runs fn on a new Builder and builds whatever builder fn returns. Normally fn returns the
        // builder it was given.
        return fn.apply(new BoolQuery.Builder()).build();
    }

    /**
     * getFilter.
     *
     * @return List
     */
    public List<Query> getFilter() {
        return filter;
    }

    /**
     * getMinimumShouldMatch.
     *
     * @return Double
     */
    public Double getMinimumShouldMatch() {
        return minimumShouldMatch;
    }

    /**
     * getMust.
     *
     * @return List
     */
    public List<Query> getMust() {
        return must;
    }

    /**
     * getMustNot.
     *
     * @return List
     */
    public List<Query> getMustNot() {
        return mustNot;
    }

    /**
     * getShould.
     *
     * @return List
     */
    public List<Query> getShould() {
        return should;
    }

    @Override
    public Query.Kind queryKind() {
        return Query.Kind.Bool;
    }

    @Override
    public int hashCode() {
        // Null fields hash as 0. minimumShouldMatch is hashed through its primitive double value,
        // and the superclass hash is mixed in last.
        return Objects.hash(this.filter == null ? 0 : this.filter, this.minimumShouldMatch == null ? 0 :
            this.minimumShouldMatch.doubleValue(), this.must == null ? 0 : this.must, this.mustNot == null ? 0 : this.mustNot,
            this.should == null ? 0 : this.should, super.hashCode());
    }

    /**
     * Builder for {@link  BoolQuery BoolQuery}.
     *
     */
    public static class Builder extends QueryBase.AbstractBuilder<BoolQuery.Builder> implements
        ObjectBuilder<BoolQuery> {
        private List<Query> filter;
        private Double minimumShouldMatch;
        private List<Query> must;
        private List<Query> mustNot;
        private List<Query> should;

        /**
         * Builder.
         *
         */
        public Builder() {
        }

        public final BoolQuery.Builder filter(List<Query> value) {
            // Passes the current list, which is null on the first call, to
            // ObjectBuilderBase.listAddAll and keeps the list it returns. must, mustNot and should
            // follow the same pattern.
            this.filter = ObjectBuilderBase.listAddAll(this.filter, value);
            return this;
        }

        public final BoolQuery.Builder filter(Query value, Query... values) {
            // The signature requires at least one query, and more can follow as varargs in the
            // same call.
            this.filter = ObjectBuilderBase.listAdd(this.filter, value, values);
            return this;
        }

        public final BoolQuery.Builder filter(Function<Query.Builder, ObjectBuilder<Query>> fn) {
            // Builds the inner Query immediately from a fresh Query.Builder and adds it as one
            // filter clause. The function overloads of must, mustNot and should work the same way.
            return this.filter(fn.apply(new Query.Builder()).build());
        }

        public final BoolQuery.Builder minimumShouldMatch(Double value) {
            // Stored as given. Null leaves it unset, and it then hashes as 0.
            this.minimumShouldMatch = value;
            return this;
        }

        public final BoolQuery.Builder must(List<Query> value) {
            this.must = ObjectBuilderBase.listAddAll(this.must, value);
            return this;
        }

        public final BoolQuery.Builder must(Query value, Query... values) {
            this.must = ObjectBuilderBase.listAdd(this.must, value, values);
            return this;
        }

        public final BoolQuery.Builder must(Function<Query.Builder, ObjectBuilder<Query>> fn) {
            return this.must(fn.apply(new Query.Builder()).build());
        }

        public final BoolQuery.Builder mustNot(List<Query> value) {
            this.mustNot = ObjectBuilderBase.listAddAll(this.mustNot, value);
            return this;
        }

        public final BoolQuery.Builder mustNot(Query value, Query... values) {
            this.mustNot = ObjectBuilderBase.listAdd(this.mustNot, value, values);
            return this;
        }

        public final BoolQuery.Builder mustNot(Function<Query.Builder, ObjectBuilder<Query>> fn) {
            return this.mustNot(fn.apply(new Query.Builder()).build());
        }

        public final BoolQuery.Builder should(List<Query> value) {
            this.should = ObjectBuilderBase.listAddAll(this.should, value);
            return this;
        }

        public final BoolQuery.Builder should(Query value, Query... values) {
            this.should = ObjectBuilderBase.listAdd(this.should, value, values);
            return this;
        }

        public final BoolQuery.Builder should(Function<Query.Builder, ObjectBuilder<Query>> fn) {
            // NestedFieldForm's helpers add child default queries through the single-query form of
            // should, not through this function form.
            return this.should(fn.apply(new Query.Builder()).build());
        }

        /**
         * self.
         *
         * @return Builder
         */
        @Override
        public BoolQuery.Builder self() {
            return this;
        }

        /**
         * build.
         *
         * @return BoolQuery
         */
        @Override
        public BoolQuery build() {
            // checkSingleUse is called before the instance is created. The constructor checks no
            // clause list.
            this.checkSingleUse();
            return new BoolQuery(this);
        }
    }
}
