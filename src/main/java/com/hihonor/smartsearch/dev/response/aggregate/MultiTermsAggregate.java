/*
 * Represents a multi terms aggregation result built on TermsAggregateBase with MultiTermsBucket as
 * its bucket type. It reports Kind.MultiTerms, which the Aggregate constructor uses as the tag and
 * which Serializer writes as the "multi_terms" key.
 */
package com.hihonor.smartsearch.dev.response.aggregate;

import com.hihonor.smartsearch.dev.util.ObjectBuilder;

import java.util.function.Function;

public class MultiTermsAggregate extends TermsAggregateBase<MultiTermsBucket> implements AggregateVariant {

    private static final long serialVersionUID = 0L;

    private MultiTermsAggregate(MultiTermsAggregate.Builder builder) {
        super(builder);
    }

    /**
     * The lambda receives a fresh Builder and returns the ObjectBuilder to build, normally that
     * same builder after its fields are set.
     */
    public static MultiTermsAggregate of(Function<MultiTermsAggregate.Builder, ObjectBuilder<MultiTermsAggregate>> fn) {
        return fn.apply(new MultiTermsAggregate.Builder()).build();
    }

    @Override
    public Aggregate.Kind aggregateKind() {
        return Aggregate.Kind.MultiTerms;
    }

    public static class Builder extends TermsAggregateBase.AbstractBuilder<MultiTermsBucket, MultiTermsAggregate.Builder>
            implements ObjectBuilder<MultiTermsAggregate> {

        @Override
        public MultiTermsAggregate.Builder self() {
            return this;
        }

        @Override
        public MultiTermsAggregate build() {
            this.checkSingleUse();
            // Hands the builder to the private constructor, which passes its collected state up to
            // TermsAggregateBase.
            return new MultiTermsAggregate(this);
        }
    }
}
