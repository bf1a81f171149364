/*
 * Describes a fuzzy query: the builder gathers a target value plus settings for fuzziness,
 * expansion count, prefix length, transpositions and rewrite. build() copies them into an
 * immutable query whose queryKind() is Fuzzy. Settings left unset keep the builder defaults, and
 * the transpositions flag stays null, which is read as enabled.
 */
package com.hihonor.smartsearch.dev.querydsl;

import com.hihonor.smartsearch.dev.util.ObjectBuilder;

import java.util.Objects;
import java.util.function.Function;

public class FuzzyQuery extends QueryBaseEx {
    private static final long serialVersionUID = 0L;

    private final String fuzziness;

    private final int maxExpansions;

    private final int prefixLength;
    private final Boolean isTranspositions;
    private final String rewrite;
    private final FieldValue value;

    /**
     * Copies each builder setting as is; no range checks are made here on maxExpansions or
     * prefixLength.
     */
    private FuzzyQuery(Builder builder) {
        super(builder);

        this.maxExpansions = builder.maxExpansions;
        this.prefixLength = builder.prefixLength;
        this.rewrite = builder.rewrite;
        this.isTranspositions = builder.isTranspositions;
        this.fuzziness = builder.fuzziness;
        this.value = builder.value;
    }

    public static FuzzyQuery of(
        Function<Builder, ObjectBuilder<FuzzyQuery>> fn) {
        return fn.apply(new Builder()).build();
    }

    public String getFuzziness() {
        return this.fuzziness;
    }

    public int getMaxExpansions() {
        return this.maxExpansions;
    }

    public int getPrefixLength() {
        return this.prefixLength;
    }

    public String getRewrite() {
        return this.rewrite;
    }

    public FieldValue getValue() {
        return this.value;
    }

    @Override
    public int hashCode() {
        // isTranspositions is hashed as the raw Boolean. An unset (null) flag and an explicit true
        // therefore feed different inputs to the hash, even though isTranspositions() reports true
        // for both.
        return Objects.hash(this.fuzziness == null ? 0 : this.fuzziness,
            this.isTranspositions, this.maxExpansions, this.prefixLength,
            this.rewrite == null ? 0 : this.rewrite,
            this.value == null ? 0 : this.value, super.hashCode());
    }

    /**
     * Null means the flag was never set and is treated as true; only an explicit FALSE returns
     * false.
     */
    public boolean isTranspositions() {
        return this.isTranspositions == null || this.isTranspositions;
    }

    @Override
    public Query.Kind queryKind() {
        return Query.Kind.Fuzzy;
    }

    public static class Builder extends QueryBaseEx.AbstractBuilder<FuzzyQuery.Builder> implements
        ObjectBuilder<FuzzyQuery> {

        /**
         * Builder defaults: 50 expansions and a prefix length of 2 apply whenever the matching
         * setter is not called.
         */
        private static final int DEFUALT_MAX_EXPANSIONS = 50;
        private String fuzziness;
        private Boolean isTranspositions;
        private int maxExpansions = DEFUALT_MAX_EXPANSIONS;
        private int prefixLength = 2;
        private String rewrite;
        private FieldValue value;

        public final FuzzyQuery.Builder maxExpansions(int maxExpansions) {
            this.maxExpansions = maxExpansions;
            return this;
        }

        public final FuzzyQuery.Builder prefixLength(int prefixLength) {
            this.prefixLength = prefixLength;
            return this;
        }

        public final FuzzyQuery.Builder rewrite(String rewrite) {
            this.rewrite = rewrite;
            return this;
        }

        public final FuzzyQuery.Builder isTranspositions(Boolean isTranspositions) {
            this.isTranspositions = isTranspositions;
            return this;
        }

        public final FuzzyQuery.Builder fuzziness(String fuzziness) {
            this.fuzziness = fuzziness;
            return this;
        }

        /**
         * The primitive overloads wrap the value with FieldValue.of; this boolean one reuses
         * FieldValue.TRUE or FALSE.
         */
        public final FuzzyQuery.Builder value(boolean v) {
            this.value = FieldValue.of(v);
            return this;
        }

        public final FuzzyQuery.Builder value(double v) {
            this.value = FieldValue.of(v);
            return this;
        }

        public final FuzzyQuery.Builder value(long v) {
            this.value = FieldValue.of(v);
            return this;
        }

        public final FuzzyQuery.Builder value(String v) {
            this.value = FieldValue.of(v);
            return this;
        }

        /**
         * Stores the given value directly; nothing here checks for null, so passing null leaves
         * the query without a value.
         */
        public final FuzzyQuery.Builder value(FieldValue value) {
            this.value = value;
            return this;
        }

        /**
         * Runs fn on a fresh FieldValue.Builder and builds the result; for example value(b ->
         * b.longValue(7)) stores a long value of 7.
         */
        public final FuzzyQuery.Builder value(
            Function<FieldValue.Builder, ObjectBuilder<FieldValue>> fn) {
            return this.value(fn.apply(new FieldValue.Builder()).build());
        }

        @Override
        public FuzzyQuery.Builder self() {
            return this;
        }

        @Override
        public FuzzyQuery build() {
            this.checkSingleUse();
            return new FuzzyQuery(this);
        }

    }

}
