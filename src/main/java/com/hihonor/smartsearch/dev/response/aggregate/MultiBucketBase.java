package com.hihonor.smartsearch.dev.response.aggregate;

import com.hihonor.smartsearch.dev.util.ApiTypeHelper;
import com.hihonor.smartsearch.dev.util.ObjectBuilder;
import com.hihonor.smartsearch.dev.util.ObjectBuilderBase;
import com.hihonor.smartsearch.dev.util.WithJsonObjectBuilderBase;
import com.hihonor.smartsearch.dev.util.json.JsonSerializable;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

/**
 * Common state of every bucket: a required document count and the named sub-aggregations computed
 * inside the bucket.
 */
public abstract class MultiBucketBase implements JsonSerializable {

    private static final long serialVersionUID = 0L;

    private long docCount;

    private final Map<String, Aggregate> aggregations;

    public final long docCount() { return this.docCount; }

    /**
     * Unlike the other fields, docCount can be changed after construction.
     */
    public void docCount(long value) { this.docCount = value; }

    public MultiBucketBase(AbstractBuilder<?> builder) {
        // Sub-aggregations are exposed read-only.
        this.aggregations = ApiTypeHelper.unmodifiable(builder.aggregations);
        // The builder's boxed Long is null-checked before unboxing, so a bucket built without
        // docCount fails rather than reporting 0.
        this.docCount = ApiTypeHelper.requireNonNull(builder.docCount, this, "docCount");
    }

    /**
     * Results of a particular aggregation
     */
    public final Map<String, Aggregate> aggregations() {
        return this.aggregations;
    }

    public abstract static class AbstractBuilder<BuilderT extends AbstractBuilder<BuilderT>>
            extends WithJsonObjectBuilderBase<BuilderT> {

        /**
         * Boxed so that "never set" can be detected at build time.
         */
        private Long docCount;

        /**
         * Starts empty, so a bucket without sub-aggregations yields an empty map, not null.
         */
        protected Map<String, Aggregate> aggregations = new HashMap<>();

        /**
         * Results of a particular aggregation
         * <p>
         * Adds all entries of <code>map</code> to <code>aggregations</code>.
         */
        public final BuilderT aggregations(Map<String, Aggregate> map) {
            // Merges into the existing entries instead of replacing them. For a duplicate key, the
            // value from map replaces the earlier one.
            this.aggregations = ObjectBuilderBase.mapPutAll(this.aggregations, map);
            return self();
        }

        /**
         * Results of a particular aggregation
         * <p>
         * Adds an entry to <code>aggregations</code>.
         */
        public final BuilderT aggregations(String key, Aggregate value) {
            // A repeated key replaces its earlier value.
            this.aggregations = ObjectBuilderBase.mapPut(this.aggregations, key, value);
            return self();
        }

        /**
         * Results of a particular aggregation
         * <p>
         * Adds an entry to <code>aggregations</code> using a builder lambda.
         */
        public final BuilderT aggregations(String key, Function<Aggregate.Builder, ObjectBuilder<Aggregate>> fn) {
            return aggregations(key, fn.apply(new Aggregate.Builder()).build());
        }

        /**
         * Required - The number of documents in the bucket.
         */
        public final BuilderT docCount(long value) {
            this.docCount = value;
            return self();
        }

        @Override
        public abstract BuilderT self();
    }
}
