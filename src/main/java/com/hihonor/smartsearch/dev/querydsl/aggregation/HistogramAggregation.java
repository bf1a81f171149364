/*
 * Holds a numeric histogram request that cannot change after it is built. The Builder collects the
 * field, a Double interval, minimum document count, Double extended bounds and order, and build
 * hands the builder to the private constructor, which copies each value. Only the field goes
 * through ApiTypeHelper.requireNonNull; the other settings are copied as given and may stay null.
 * Instances come from of, which applies a caller function to a fresh Builder and builds what it
 * returns.
 */
package com.hihonor.smartsearch.dev.querydsl.aggregation;

import com.hihonor.smartsearch.dev.util.ApiTypeHelper;
import com.hihonor.smartsearch.dev.util.ObjectBuilder;

import java.util.Objects;
import java.util.function.Function;

/**
 * Buckets documents by ranges of a numeric field, one bucket per interval.
 */
public class HistogramAggregation extends BucketAggregationBase implements AggregationVariant {
    private static final long serialVersionUID = 0L;

    private final String field;
    private final Double interval;
    private final Integer minDocCount;
    private final ExtendedBounds<Double> extendedBounds;
    private final HistogramOrder order;

    private HistogramAggregation(Builder builder) {
        // The same builder is passed up to AggregationBase before this class reads its own
        // settings.
        super(builder);
        this.field = ApiTypeHelper.requireNonNull(builder.field, this, "agg field");
        this.interval = builder.interval;
        this.minDocCount = builder.minDocCount;
        this.extendedBounds = builder.extendedBounds;
        this.order = builder.order;
    }

    /**
     * For example, of(b -> b.field("price").interval(10.0)) returns the built aggregation; build
     * is called once on whatever builder the function returns.
     */
    public static HistogramAggregation of(Function<Builder, ObjectBuilder<HistogramAggregation>> fn) {
        return fn.apply(new Builder()).build();
    }

    @Override
    public AggregationKind aggregationKind() {
        // A fixed kind, which maps to the request key "histogram".
        return AggregationKind.Histogram;
    }

    public final String field() {
        return this.field;
    }

    public final Double interval() {
        return this.interval;
    }

    public final Integer minDocCount() {
        return this.minDocCount;
    }

    public final ExtendedBounds<Double> extendedBounds() {
        return this.extendedBounds;
    }

    public final HistogramOrder order() {
        return this.order;
    }

    @Override
    public int hashCode() {
        // Null optional settings hash as 0, and super.hashCode() folds in the base class's hash.
        return Objects.hash(field, interval == null ? 0 : interval, minDocCount == null ? 0 : minDocCount,
            extendedBounds == null ? 0 : extendedBounds, order == null ? 0 : order, super.hashCode());
    }

    public static class Builder extends BucketAggregationBase.AbstractBuilder<Builder>
        implements ObjectBuilder<HistogramAggregation> {
        private String field;
        private Double interval;
        private Integer minDocCount;
        private ExtendedBounds<Double> extendedBounds;
        private HistogramOrder order;

        public final Builder field(String value) {
            this.field = value;
            return this;
        }

        public final Builder interval(Double value) {
            this.interval = value;
            return this;
        }

        public final Builder minDocCount(Integer value) {
            this.minDocCount = value;
            return this;
        }

        public final Builder extendedBounds(ExtendedBounds<Double> value) {
            this.extendedBounds = value;
            return this;
        }

        public final Builder order(HistogramOrder value) {
            this.order = value;
            return this;
        }

        @Override
        public Builder self() {
            return this;
        }

        @Override
        public HistogramAggregation build() {
            // checkSingleUse runs before construction, so a builder it rejects yields no
            // aggregation.
            checkSingleUse();
            return new HistogramAggregation(this);
        }
    }
}
