/*
 * Represents one date histogram bucket, adding a required Duration key and an optional string form
 * of that key. MultiBucketBase supplies the document count and sub-aggregations. Values are
 * gathered on Builder and copied in by the private constructor, after super has taken docCount and
 * aggregations.
 */
package com.hihonor.smartsearch.dev.response.aggregate;

import com.hihonor.smartsearch.dev.util.ApiTypeHelper;
import com.hihonor.smartsearch.dev.util.ObjectBuilder;

import java.time.Duration;
import java.util.function.Function;

/**
 * Bucket of a date histogram aggregation.
 */
public class DateHistogramBucket extends MultiBucketBase  {

    private static final long serialVersionUID = 0L;

    /**
     * The buckets key represented as {@link Duration}.
     */
    private final Duration key;

    /**
     * The buckets key represented as {@link String}.
     */
    private final String keyAsString;

    private DateHistogramBucket(Builder builder) {
        super(builder);
        this.keyAsString = builder.keyAsString;
        // key goes through requireNonNull, while keyAsString is copied as is and stays null when
        // the builder never set it.
        this.key = ApiTypeHelper.requireNonNull(builder.key, this, "key");

    }

    public static DateHistogramBucket of(Function<Builder, ObjectBuilder<DateHistogramBucket>> fn) {
        return fn.apply(new Builder()).build();
    }

    /**
     * Key of the bucket.
     */
    public final Duration key() { return this.key; }

    /**
     * String representative of bucket.
     */
    public final String keyAsString() {
        return this.keyAsString;
    }

    public static class Builder extends MultiBucketBase.AbstractBuilder<Builder>
      implements ObjectBuilder<DateHistogramBucket> {

        /**
         * Remains null until key is called; build supplies no default, so an unset key reaches the
         * constructor's requireNonNull check as null.
         */
        private Duration key;

        private String keyAsString;

        @Override
        public Builder self() {
            return this;
        }

        @Override
        public DateHistogramBucket build() {
            this.checkSingleUse();
            return new DateHistogramBucket(this);
        }

        public final Builder key(Duration value) {
            this.key = value;
            return this;
        }

        public final Builder keyAsString(String value) {
            this.keyAsString = value;
            return this;
        }
    }
}
