/*
 * Terms aggregation result whose buckets are TermsBucket. Bucket handling and the sumOtherDocCount
 * and docCountErrorUpperBound fields come from TermsAggregateBase; this class only supplies the
 * builder and reports its kind for the AggregateVariant contract.
 */
package com.hihonor.smartsearch.dev.response.aggregate;

import com.hihonor.smartsearch.dev.util.ObjectBuilder;

import java.util.function.Function;

/**
 * Reference type: TermsAggregate
 *
 */
public class TermsAggregate extends TermsAggregateBase<TermsBucket> implements AggregateVariant {
    private static final long serialVersionUID = 0L;

    private TermsAggregate(Builder builder) {
        super(builder);
    }

    public static TermsAggregate of(Function<Builder, ObjectBuilder<TermsAggregate>> fn) {
        return fn.apply(new Builder()).build();
    }

    @Override
    public Aggregate.Kind aggregateKind() {
        // Fixed value: every instance reports Terms.
        return Aggregate.Kind.Terms;
    }

    /**
     * Builder for {@link TermsAggregate}.
     */
    public static class Builder extends TermsAggregateBase.AbstractBuilder<TermsBucket, Builder>
            implements ObjectBuilder<TermsAggregate> {
        @Override
        public Builder self() {
            return this;
        }

        @Override
        public TermsAggregate build() {
            checkSingleUse();
            return new TermsAggregate(this);
        }
    }
}
