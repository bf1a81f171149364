/*
 * Immutable multi-terms bucket built through its nested Builder. Callers fill the key parts, the
 * optional key string and docCountErrorUpperBound, plus the base-bucket fields from
 * MultiBucketAggregateBase's sibling MultiBucketBase.AbstractBuilder, then call build. The
 * constructor copies the builder state into final fields and requires key.
 */
package com.hihonor.smartsearch.dev.response.aggregate;

import com.hihonor.smartsearch.dev.util.ApiTypeHelper;
import com.hihonor.smartsearch.dev.util.ObjectBuilder;
import com.hihonor.smartsearch.dev.util.ObjectBuilderBase;

import java.util.List;
import java.util.function.Function;

/**
 * Reference type: MultiTermsBucket
 *
 */
public class MultiTermsBucket extends MultiBucketBase {
    private static final long serialVersionUID = 0L;

    private final Long docCountErrorUpperBound;

    private final List<String> key;

    private final String keyAsString;

    private MultiTermsBucket(Builder builder) {
        super(builder);

        // key is mandatory: ApiTypeHelper.unmodifiableRequired receives this object and the name
        // "key" to report a missing list against. keyAsString and docCountErrorUpperBound may stay
        // null.
        this.key = ApiTypeHelper.unmodifiableRequired(builder.key, this, "key");
        this.keyAsString = builder.keyAsString;
        this.docCountErrorUpperBound = builder.docCountErrorUpperBound;
    }

    public static MultiTermsBucket of(Function<Builder, ObjectBuilder<MultiTermsBucket>> fn) {
        return fn.apply(new Builder()).build();
    }

    public final Long docCountErrorUpperBound() {
        return this.docCountErrorUpperBound;
    }

    /**
     * Required
     */
    public final List<String> key() {
        return this.key;
    }

    public final String keyAsString() {
        return this.keyAsString;
    }

    /**
     * Builder for {@link MultiTermsBucket}.
     */
    public static class Builder extends MultiBucketBase.AbstractBuilder<Builder>
            implements ObjectBuilder<MultiTermsBucket> {
        private Long docCountErrorUpperBound;

        private List<String> key;

        private String keyAsString;

        public final Builder key(List<String> list) {
            // This is not a plain assignment: the stored list is whatever
            // ObjectBuilderBase.listAddAll returns from the parts gathered so far and the new
            // items, so repeated calls work on the earlier list.
            this.key = ObjectBuilderBase.listAddAll(this.key, list);
            return this;
        }

        @Override
        public Builder self() {
            return this;
        }

        /**
         * Required
         */
        public final Builder key(String v, String... vs) {
            // Varargs form for one or more key parts. Like the list overload, it passes the list
            // gathered so far, here to ObjectBuilderBase.listAdd.
            this.key = ObjectBuilderBase.listAdd(this.key, v, vs);
            return this;
        }

        public final Builder docCountErrorUpperBound(Long docCountErrorUpperBound) {
            this.docCountErrorUpperBound = docCountErrorUpperBound;
            return this;
        }

        public final Builder keyAsString(String v) {
            this.keyAsString = v;
            return this;
        }

        @Override
        public MultiTermsBucket build() {
            // checkSingleUse runs before the constructor reads any builder field.
            checkSingleUse();
            return new MultiTermsBucket(this);
        }
    }
}
