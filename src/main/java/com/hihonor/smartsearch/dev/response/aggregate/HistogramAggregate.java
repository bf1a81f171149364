/*
 * Represents a histogram aggregation result built on MultiBucketAggregateBase with HistogramBucket
 * as its bucket type. aggregateKind reports Kind.Histogram, which Aggregate uses as the tag and
 * which Serializer writes as the "histogram" key.
 */
package com.hihonor.smartsearch.dev.response.aggregate;

import com.hihonor.smartsearch.dev.util.ObjectBuilder;

import java.util.function.Function;

/**
 * Aggregation representative of Histogram.
 */
public class HistogramAggregate extends MultiBucketAggregateBase<HistogramBucket> implements AggregateVariant {

    private static final long serialVersionUID = 0L;

    private HistogramAggregate(Builder builder) {
        super(builder);
    }

    public static HistogramAggregate of(Function<Builder, ObjectBuilder<HistogramAggregate>> fn) {
        return fn.apply(new Builder()).build();
    }

    @Override
    public Aggregate.Kind aggregateKind() {
        return Aggregate.Kind.Histogram;
    }

    public static class Builder extends MultiBucketAggregateBase.AbstractBuilder<HistogramBucket, Builder>
      implements ObjectBuilder<HistogramAggregate> {

        @Override
        public Builder self() {
            return this;
        }

        @Override
        public HistogramAggregate build() {
            // Hands the builder to the private constructor, which passes its collected state up to
            // MultiBucketAggregateBase.
            this.checkSingleUse();
            return new HistogramAggregate(this);
        }
    }
}
