/*
 * Represents a date histogram aggregation result whose bucket handling comes from
 * MultiBucketAggregateBase, with DateHistogramBucket as the bucket type. aggregateKind ties it to
 * Kind.DateHistogram, so toAggregate and the Aggregate constructor tag it correctly.
 */
package com.hihonor.smartsearch.dev.response.aggregate;

import com.hihonor.smartsearch.dev.util.ObjectBuilder;

import java.util.function.Function;

/**
 * Aggregation representative of DateHistogram.
 */
public class DateHistogramAggregate extends MultiBucketAggregateBase<DateHistogramBucket> implements AggregateVariant {

    private static final long serialVersionUID = 0L;

    private DateHistogramAggregate(Builder builder) {
        super(builder);
    }

    public static DateHistogramAggregate of(Function<Builder, ObjectBuilder<DateHistogramAggregate>> fn) {
        return fn.apply(new Builder()).build();
    }

    @Override
    public Aggregate.Kind aggregateKind() {
        return Aggregate.Kind.DateHistogram;
    }

    public static class Builder extends MultiBucketAggregateBase.AbstractBuilder<DateHistogramBucket, Builder>
      implements ObjectBuilder<DateHistogramAggregate> {

        @Override
        public Builder self() {
            return this;
        }

        @Override
        public DateHistogramAggregate build() {
            // Hands the builder to the private constructor, which passes its collected state up to
            // MultiBucketAggregateBase.
            this.checkSingleUse();
            return new DateHistogramAggregate(this);
        }
    }
}
