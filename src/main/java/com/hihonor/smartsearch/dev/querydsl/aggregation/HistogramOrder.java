/*
 * Holds two optional sort orders, one by count and one by key, and serializes as JSON. Callers go
 * through of, which hands a fresh Builder to a function that sets either order. The function's
 * result is then built, and either order may stay null because nothing checks them.
 */
package com.hihonor.smartsearch.dev.querydsl.aggregation;

import com.hihonor.smartsearch.dev.querydsl.sort.SortOrder;
import com.hihonor.smartsearch.dev.util.ObjectBuilder;
import com.hihonor.smartsearch.dev.util.WithJsonObjectBuilderBase;
import com.hihonor.smartsearch.dev.util.json.JsonSerializable;

import java.util.function.Function;

public class HistogramOrder implements JsonSerializable {
    private static final long serialVersionUID = 0L;

    private final SortOrder count;
    private final SortOrder key;

    private HistogramOrder(Builder builder) {
        this.count = builder.count;
        this.key = builder.key;
    }

    public static HistogramOrder of(Function<Builder, ObjectBuilder<HistogramOrder>> fn) {
        return fn.apply(new Builder()).build();
    }

    public final SortOrder count() {
        return this.count;
    }

    public final SortOrder key() {
        return this.key;
    }

    public static class Builder extends WithJsonObjectBuilderBase<HistogramOrder.Builder> implements ObjectBuilder<HistogramOrder> {
        private SortOrder count;
        private SortOrder key;

        @Override
        public HistogramOrder.Builder self() {
            return this;
        }

        @Override
        public HistogramOrder build() {
            // checkSingleUse from the base builder runs before the constructor copies count and
            // key, so every instance passes through that check.
            this.checkSingleUse();
            return new HistogramOrder(this);
        }

        public final HistogramOrder.Builder count(SortOrder value) {
            this.count = value;
            return this;
        }

        public final HistogramOrder.Builder key(SortOrder value) {
            this.key = value;
            return this;
        }
    }
}
