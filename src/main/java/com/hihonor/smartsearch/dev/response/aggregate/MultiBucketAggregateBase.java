/*
 * Base for aggregates whose result is a Buckets value. A subclass builder extends AbstractBuilder,
 * and the subclass constructor passes that builder here, where buckets is checked.
 */
package com.hihonor.smartsearch.dev.response.aggregate;

import com.hihonor.smartsearch.dev.util.ApiTypeHelper;
import com.hihonor.smartsearch.dev.util.WithJsonObjectBuilderBase;
import com.hihonor.smartsearch.dev.util.json.JsonSerializable;

import java.util.List;

/**
 * Base of the aggregates whose result is a set of buckets.
 */
public abstract class MultiBucketAggregateBase<TBucket> implements AggregateVariant, JsonSerializable {
    private static final long serialVersionUID = 0L;

    private final Buckets<TBucket> buckets;

    protected MultiBucketAggregateBase(AbstractBuilder<TBucket, ?> builder) {
        // Building without calling either buckets setter throws MissingRequiredPropertyException
        // naming this class and "buckets".
        this.buckets = ApiTypeHelper.requireNonNull(builder.buckets, this, "buckets");
    }

    public final Buckets<TBucket> buckets() {
        return this.buckets;
    }

    public abstract static class AbstractBuilder<TBucket, BuilderT extends AbstractBuilder<TBucket, BuilderT>>
        extends WithJsonObjectBuilderBase<BuilderT> {
        private Buckets<TBucket> buckets;

        public final BuilderT buckets(Buckets<TBucket> value) {
            this.buckets = value;
            return self();
        }

        public final BuilderT buckets(List<TBucket> list) {
            // A null list still sets the field, as an empty array, so the required check then
            // passes.
            this.buckets = Buckets.ofArray(list);
            return self();
        }

        @Override
        public abstract BuilderT self();
    }
}
