/*
 * Describes a k-nearest-neighbour vector query on one field: the builder collects the query
 * vector, a candidate count, an optional minimum score and an optional filter query. build()
 * produces an immutable query whose queryKind() is Knn. The field name is handled by
 * FieldQueryBase.
 */
package com.hihonor.smartsearch.dev.querydsl;

import com.hihonor.smartsearch.dev.util.ObjectBuilder;
import com.hihonor.smartsearch.dev.util.ObjectBuilderBase;

import java.util.List;
import java.util.Objects;
import java.util.function.Function;

public class KnnQuery extends FieldQueryBase {
    private static final long serialVersionUID = 0L;

    private final int numCandidates;
    private final List<Float> queryVector;
    private final Float minScore;
    private final Query queryFilter;

    private KnnQuery(KnnQuery.Builder builder) {
        super(builder);
        // numCandidates is boxed in the builder so that an unset value can be told apart from a
        // set one. An unset value defaults to 10, while an explicit 0 stays 0.
        this.numCandidates = builder.numCandidates == null ? 10 : builder.numCandidates;
        this.queryVector = builder.queryVector;
        this.minScore = builder.minScore;
        this.queryFilter = builder.queryFilter;
    }

    public static KnnQuery of(
        Function<KnnQuery.Builder, ObjectBuilder<KnnQuery>> fn) {
        return fn.apply(new KnnQuery.Builder()).build();
    }

    public Float getMinScore() {
        return this.minScore;
    }

    public int getNumCandidates() {
        return this.numCandidates;
    }

    public Query getQueryFilter() {
        return this.queryFilter;
    }

    public List<Float> getQueryVector() {
        return this.queryVector;
    }

    /**
     * Only numCandidates, queryVector and the inherited hash are mixed in; minScore and
     * queryFilter do not take part.
     */
    @Override
    public int hashCode() {
        return Objects
            .hash(this.numCandidates, this.queryVector == null ? 0 : this.queryVector,
                super.hashCode());
    }

    @Override
    public Query.Kind queryKind() {
        return Query.Kind.Knn;
    }

    public static class Builder extends FieldQueryBase.AbstractBuilder<KnnQuery.Builder> implements
        ObjectBuilder<KnnQuery> {

        /**
         * Unlike the other settings this field is public, so it can also be assigned directly
         * instead of through minScore(float).
         */
        public Float minScore;
        private Integer numCandidates;
        private List<Float> queryVector;
        private Query queryFilter;

        public final KnnQuery.Builder queryFilter(Query queryFilter) {
            this.queryFilter = queryFilter;
            return this;
        }

        /**
         * Builds the filter by running fn on a fresh Query.Builder, then stores the result.
         */
        public final KnnQuery.Builder queryFilter(
            Function<Query.Builder, ObjectBuilder<Query>> fn) {
            return this.queryFilter(fn.apply(new Query.Builder()).build());
        }

        /**
         * Hands the list gathered so far to ObjectBuilderBase.listAddAll together with the new
         * elements and keeps the list it returns. The varargs overload does the same through
         * listAdd.
         */
        public final KnnQuery.Builder queryVector(List<Float> queryVector) {
            this.queryVector = ObjectBuilderBase
                .listAddAll(this.queryVector, queryVector);
            return this;
        }

        public final KnnQuery.Builder queryVector(Float value, Float... values) {
            this.queryVector = ObjectBuilderBase.listAdd(this.queryVector, value, values);
            return this;
        }

        public final KnnQuery.Builder minScore(float minScore) {
            this.minScore = minScore;
            return this;
        }

        public final KnnQuery.Builder numCandidates(int numCandidates) {
            this.numCandidates = numCandidates;
            return this;
        }

        @Override
        public KnnQuery.Builder self() {
            return this;
        }

        @Override
        public KnnQuery build() {
            this.checkSingleUse();
            return new KnnQuery(this);
        }

    }

}
