/*
 * Carries a full-text match query with optional fuzziness, leniency, operator,
 * minimum-should-match and related settings, each copied from the nested Builder into a final
 * field. Callers usually go through of, which hands a new Builder to their function and builds the
 * result. The builder's typed query overloads all turn their argument into text and delegate to
 * the inherited String overload. Boxed fields keep null for unset, and the two boolean readers
 * pick different defaults for null; queryKind reports Match.
 */
package com.hihonor.smartsearch.dev.querydsl;

import com.hihonor.smartsearch.dev.util.ObjectBuilder;

import java.util.Objects;
import java.util.function.Function;

public class MatchQuery extends AnalyzerQueryBase {
    private static final long serialVersionUID = 0L;

    private final Double cutoffFrequency;
    private final String fuzziness;
    private final String fuzzyRewrite;
    private final Boolean isFuzzyTranspositions;
    private final Boolean isLenient;
    private final Integer maxExpansions;
    private final Float minimumShouldMatch;
    private final Operator operator;
    private final Integer prefixLength;
    private final ZeroTermsQuery zeroTermsQuery;

    private MatchQuery(final Builder builder) {
        super(builder);
        this.cutoffFrequency = builder.cutoffFrequency;
        this.fuzziness = builder.fuzziness;
        this.fuzzyRewrite = builder.fuzzyRewrite;
        this.isFuzzyTranspositions = builder.isFuzzyTranspositions;
        this.isLenient = builder.isLenient;
        this.maxExpansions = builder.maxExpansions;
        this.minimumShouldMatch = builder.minimumShouldMatch;
        this.operator = builder.operator;
        this.prefixLength = builder.prefixLength;
        this.zeroTermsQuery = builder.zeroTermsQuery;
    }

    public static MatchQuery of(final Function<Builder, ObjectBuilder<MatchQuery>> function) {
        return function.apply(new Builder()).build();
    }

    public Query.Kind queryKind() {
        return Query.Kind.Match;
    }

    public Double getCutoffFrequency() {
        return this.cutoffFrequency;
    }

    public String getFuzziness() {
        return this.fuzziness;
    }

    public String getFuzzyRewrite() {
        return this.fuzzyRewrite;
    }

    /**
     * Kept for older callers; returns the same value as isFuzzyTranspositions, where null counts
     * as true.
     */
    @Deprecated
    public boolean getIsFuzzyTranspositions() {
        return isFuzzyTranspositions();
    }

    /**
     * Kept for older callers; returns the same value as isLenient, where null counts as false.
     */
    @Deprecated
    public boolean getIsLenient() {
        return isLenient();
    }

    public Integer getMaxExpansions() {
        return this.maxExpansions;
    }

    public Float getMinimumShouldMatch() {
        return this.minimumShouldMatch;
    }

    public Operator getOperator() {
        return this.operator;
    }

    public Integer getPrefixLength() {
        return this.prefixLength;
    }

    public ZeroTermsQuery getZeroTermsQuery() {
        return this.zeroTermsQuery;
    }

    public int hashCode() {
        // Each null field is swapped for a zero before hashing, so a null cutoffFrequency and an
        // explicit 0.0 both contribute 0.0, and a null prefixLength matches 0; the superclass hash
        // is added last.
        return Objects.hash((this.cutoffFrequency == null) ? 0.0D : this.cutoffFrequency.doubleValue(),
                (this.fuzziness == null) ? 0 : this.fuzziness, (this.fuzzyRewrite == null) ? 0 : this.fuzzyRewrite,
                (this.isFuzzyTranspositions == null) ? 0 : this.isFuzzyTranspositions,
                (this.isLenient == null) ? 0 : this.isLenient,
                (this.maxExpansions == null) ? 0 : this.maxExpansions.intValue(),
                (this.minimumShouldMatch == null) ? 0.0F : this.minimumShouldMatch.floatValue(),
                (this.operator == null) ? 0 : this.operator, (this.prefixLength == null) ? 0 : this.prefixLength.intValue(),
                (this.zeroTermsQuery == null) ? 0 : this.zeroTermsQuery, super.hashCode());
    }

    /**
     * Defaults to true: null or TRUE gives true, and only an explicit FALSE gives false.
     */
    public boolean isFuzzyTranspositions() {
        return (this.isFuzzyTranspositions == null || this.isFuzzyTranspositions.booleanValue());
    }

    /**
     * Defaults to false: only an explicit TRUE gives true.
     */
    public boolean isLenient() {
        return (this.isLenient != null && this.isLenient.booleanValue());
    }

    public static class Builder extends AbstractBuilder<Builder> implements ObjectBuilder<MatchQuery> {
        private Double cutoffFrequency;
        private String fuzziness;
        private String fuzzyRewrite;
        private Boolean isFuzzyTranspositions;
        private Boolean isLenient;
        private Integer maxExpansions;
        private Float minimumShouldMatch;
        private Operator operator;
        private Integer prefixLength;
        private ZeroTermsQuery zeroTermsQuery;

        public Builder self() {
            return this;
        }

        /**
         * Runs checkSingleUse before handing this builder to the private constructor, which copies
         * every setting.
         */
        public MatchQuery build() {
            checkSingleUse();
            return new MatchQuery(this);
        }

        /**
         * Converts the wrapped value with toString and passes the text on, so a null from
         * value.get() would throw here.
         */
        public final Builder query(FieldValue value) {
            return query(value.get().toString());
        }

        /**
         * Builds a FieldValue from a fresh FieldValue.Builder through the caller's function, then
         * takes the FieldValue path above.
         */
        public final Builder query(Function<FieldValue.Builder, ObjectBuilder<FieldValue>> fn) {
            return query(fn.apply(new FieldValue.Builder()).build());
        }

        /**
         * Sends the number as text, so 42 becomes "42".
         */
        public final Builder query(long value) {
            return query(String.valueOf(value));
        }

        /**
         * String.valueOf keeps Java's double formatting, so 1.5 becomes "1.5" and 3 passed here
         * becomes "3.0".
         */
        public final Builder query(double value) {
            return query(String.valueOf(value));
        }

        /**
         * Sends the flag as the text "true" or "false".
         */
        public final Builder query(boolean value) {
            return query(String.valueOf(value));
        }

        @Deprecated
        public final Builder cutoffFrequency(Double value) {
            this.cutoffFrequency = value;
            return this;
        }

        public final Builder fuzziness(String value) {
            this.fuzziness = value;
            return this;
        }

        public final Builder fuzzyRewrite(String value) {
            this.fuzzyRewrite = value;
            return this;
        }

        public final Builder isFuzzyTranspositions(Boolean value) {
            this.isFuzzyTranspositions = value;
            return this;
        }

        public final Builder isLenient(Boolean value) {
            this.isLenient = value;
            return this;
        }

        public final Builder maxExpansions(Integer value) {
            this.maxExpansions = value;
            return this;
        }

        public final Builder minimumShouldMatch(Float value) {
            this.minimumShouldMatch = value;
            return this;
        }

        public final Builder operator(Operator value) {
            this.operator = value;
            return this;
        }

        public final Builder prefixLength(Integer value) {
            this.prefixLength = value;
            return this;
        }

        public final Builder zeroTermsQuery(ZeroTermsQuery value) {
            this.zeroTermsQuery = value;
            return this;
        }
    }
}
