/*
 * Shared base for terms-style aggregation results, parameterised by bucket type and layered on
 * MultiBucketAggregateBase. Its self-typed AbstractBuilder collects an optional error upper bound
 * and a required sum of other doc counts, which the constructor copies. sumOtherDocCount stays
 * mutable afterwards through its setter.
 */
package com.hihonor.smartsearch.dev.response.aggregate;

import com.hihonor.smartsearch.dev.util.ApiTypeHelper;

/**
 * Reference type: TermsAggregateBase
 *
 */
public abstract class TermsAggregateBase<TBucket> extends MultiBucketAggregateBase<TBucket> {
    private static final long serialVersionUID = 0L;

    private final Long docCountErrorUpperBound;

    private long sumOtherDocCount;

    public TermsAggregateBase(AbstractBuilder<TBucket, ?> builder) {
        super(builder);

        this.docCountErrorUpperBound = builder.docCountErrorUpperBound;
        // The builder holds a boxed Long, so an unset value stays null and is rejected by
        // ApiTypeHelper.requireNonNull before it is unboxed into the primitive field.
        this.sumOtherDocCount = ApiTypeHelper.requireNonNull(builder.sumOtherDocCount, this, "sumOtherDocCount");
    }

    public final Long docCountErrorUpperBound() {
        return this.docCountErrorUpperBound;
    }

    /**
     * Sets sumOtherDocCount.
     *
     * @param sumOtherDocCount sum Other Doc Count
     */
    public void setSumOtherDocCount(long sumOtherDocCount) {
        this.sumOtherDocCount = sumOtherDocCount;
    }

    /**
     * Required
     */
    public final long sumOtherDocCount() {
        return this.sumOtherDocCount;
    }

    public abstract static class AbstractBuilder<TBucket, BuilderT extends AbstractBuilder<TBucket, BuilderT>>
            extends MultiBucketAggregateBase.AbstractBuilder<TBucket, BuilderT> {

        private Long docCountErrorUpperBound;

        /**
         * Boxed on purpose even though the setter takes a primitive: null here means the required
         * value was never supplied.
         */
        private Long sumOtherDocCount;

        public final BuilderT docCountErrorUpperBound(Long v) {
            this.docCountErrorUpperBound = v;
            return self();
        }

        /**
         * Required
         */
        public final BuilderT sumOtherDocCount(long v) {
            this.sumOtherDocCount = v;
            return self();
        }
    }
}
