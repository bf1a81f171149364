/*
 * Adds no state to AggregationBase. It passes the builder straight up and gives the bucketing
 * aggregations a common base and a self-typed builder.
 */
package com.hihonor.smartsearch.dev.querydsl.aggregation;

/**
 * Base of the aggregations that put documents into buckets.
 */
public abstract class BucketAggregationBase extends AggregationBase {
    private static final long serialVersionUID = 0L;

    protected BucketAggregationBase(AbstractBuilder<?> builder) {
        super(builder);
    }

    public abstract static class AbstractBuilder<BuilderT extends AbstractBuilder<BuilderT>>
        extends AggregationBase.AbstractBuilder<BuilderT> {
    }
}
