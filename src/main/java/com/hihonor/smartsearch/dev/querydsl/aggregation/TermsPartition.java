/*
 * Holds an immutable pair of long values, numPartitions and partition, which can only be created
 * through the nested Builder, either directly or through the of() helper. Callers set both values
 * on the builder and call build. That hands the builder to the private constructor, which copies
 * the values into final primitive fields.
 */
package com.hihonor.smartsearch.dev.querydsl.aggregation;

import com.hihonor.smartsearch.dev.util.ApiTypeHelper;
import com.hihonor.smartsearch.dev.util.ObjectBuilder;
import com.hihonor.smartsearch.dev.util.WithJsonObjectBuilderBase;
import com.hihonor.smartsearch.dev.util.json.JsonSerializable;

import java.util.function.Function;

public class TermsPartition implements JsonSerializable {

    private final long numPartitions;

    private final long partition;

    private static final long serialVersionUID = 0L;

    /**
     * Each boxed builder value goes to ApiTypeHelper.requireNonNull together with this object and
     * the field name, and the returned Long is unboxed into the final long field.
     */
    private TermsPartition(TermsPartition.Builder builder) {
        this.numPartitions =
                ApiTypeHelper.requireNonNull(builder.numPartitions, this, "numPartitions");
        this.partition = ApiTypeHelper.requireNonNull(builder.partition, this, "partition");
    }

    public static TermsPartition of(
            Function<TermsPartition.Builder, ObjectBuilder<TermsPartition>> builder) {
        // The function receives a fresh Builder and must return the ObjectBuilder to build. For
        // example, of(b -> b.numPartitions(10).partition(3)) yields numPartitions 10 and partition
        // 3.
        return builder.apply(new TermsPartition.Builder()).build();
    }

    /**
     * Required - long
     */
    public final long numPartitions() {
        return this.numPartitions;
    }

    /**
     * Required - long
     */
    public final long partition() {
        return this.partition;
    }

    /**
     * Builder for {@link TermsPartition}.
     */
    public static class Builder extends WithJsonObjectBuilderBase<TermsPartition.Builder>
            implements ObjectBuilder<TermsPartition> {
        /**
         * Boxed so that an unset value stays null until its setter runs, unlike the primitive
         * fields of the built object.
         */
        private Long numPartitions;

        private Long partition;

        @Override
        public TermsPartition.Builder self() {
            return this;
        }

        /**
         * Required - long
         */
        public final TermsPartition.Builder numPartitions(long value) {
            this.numPartitions = value;
            return this;
        }

        /**
         * Required - long
         */
        public final TermsPartition.Builder partition(long value) {
            this.partition = value;
            return this;
        }

        /**
         * Builds a {@link TermsPartition}.
         */
        @Override
        public TermsPartition build() {
            this.checkSingleUse();
            return new TermsPartition(this);
        }
    }
}
