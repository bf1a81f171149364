/*
 * Represents one numeric histogram bucket, adding a required double key and an optional string
 * form of that key. MultiBucketBase supplies the document count and sub-aggregations. The builder
 * keeps the key boxed until build, so a missing key can be told apart from 0.0 before the bucket
 * is created.
 */
package com.hihonor.smartsearch.dev.response.aggregate;

import com.hihonor.smartsearch.dev.util.ApiTypeHelper;
import com.hihonor.smartsearch.dev.util.ObjectBuilder;

import java.util.function.Function;

/**
 * Bucket of a histogram aggregation.
 */
public class HistogramBucket extends MultiBucketBase {

    private static final long serialVersionUID = 0L;

    /**
     * The buckets key represented as double value.
     */
    private final double key;

    /**
     * The buckets key represented as {@link String}.
     */
    private final String keyAsString;

    private HistogramBucket(Builder builder) {
        super(builder);
        this.keyAsString = builder.keyAsString;
        // builder.key is a boxed Double, so an unset key reaches requireNonNull as null instead of
        // 0.0. The returned value is then unboxed into the primitive field.
        this.key = ApiTypeHelper.requireNonNull(builder.key, this, "key");

    }

    public static HistogramBucket of(Function<Builder, ObjectBuilder<HistogramBucket>> fn) {
        return fn.apply(new Builder()).build();
    }

    /**
     * Number representative of bucket.
     */
    public final double key() { return this.key; }

    /**
     * String representative of bucket.
     */
    public final String keyAsString() {
        return this.keyAsString;
    }

        public static class Builder extends MultiBucketBase.AbstractBuilder<Builder>
            implements ObjectBuilder<HistogramBucket> {

            /**
             * Kept boxed so that a key that was never set stays null, distinct from an explicit
             * key of 0.0.
             */
            private Double key;

            private String keyAsString;

            @Override
            public Builder self() {
                return this;
            }

            @Override
            public HistogramBucket build() {
                this.checkSingleUse();
                return new HistogramBucket(this);
            }

            /**
             * The primitive argument is autoboxed into the Double field, and a later call replaces
             * the earlier value.
             */
            public final Builder key(double value) {
                this.key = value;
                return this;
            }

            public final Builder keyAsString(String value) {
                this.keyAsString = value;
                return this;
            }
        }
}
