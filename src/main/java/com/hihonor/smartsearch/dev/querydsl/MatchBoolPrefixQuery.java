/*
 * Describes a match-bool-prefix query on top of the analyzer settings in AnalyzerQueryBase. The
 * builder collects fuzziness, fuzzy rewrite, transpositions, expansion count,
 * minimum-should-match, operator and prefix length, and build() copies them into an immutable
 * query whose queryKind() is MatchBoolPrefix. Each setting is held as a nullable object with no
 * builder default, so null means not set. Only the transpositions flag gives null a meaning,
 * reading it as true.
 */
package com.hihonor.smartsearch.dev.querydsl;

import com.hihonor.smartsearch.dev.util.ObjectBuilder;

import java.util.Objects;
import java.util.function.Function;

public class MatchBoolPrefixQuery extends AnalyzerQueryBase {
    private static final long serialVersionUID = 0L;

    private final String fuzziness;
    private final String fuzzyRewrite;
    private final Boolean isFuzzyTranspositions;
    private final Integer maxExpansions;
    private final String minimumShouldMatch;
    private final Operator operator;
    private final Integer prefixLength;

    /**
     * Copies each setting as is, nulls included; unlike FuzzyQuery, no defaults are filled in for
     * maxExpansions or prefixLength.
     */
    private MatchBoolPrefixQuery(MatchBoolPrefixQuery.Builder builder) {
        super(builder);
        this.fuzziness = builder.fuzziness;
        this.fuzzyRewrite = builder.fuzzyRewrite;
        this.isFuzzyTranspositions = builder.isFuzzyTranspositions;
        this.maxExpansions = builder.maxExpansions;
        this.minimumShouldMatch = builder.minimumShouldMatch;
        this.operator = builder.operator;
        this.prefixLength = builder.prefixLength;
    }

    public static MatchBoolPrefixQuery of(
        Function<MatchBoolPrefixQuery.Builder, ObjectBuilder<MatchBoolPrefixQuery>> fn) {
        return fn.apply(new MatchBoolPrefixQuery.Builder()).build();
    }

    public String getFuzziness() {
        return this.fuzziness;
    }

    public String getFuzzyRewrite() {
        return this.fuzzyRewrite;
    }

    /**
     * Deprecated alias that returns the same null-as-true reading as isFuzzyTranspositions(), not
     * the raw Boolean.
     */
    @Deprecated
    public boolean getIsFuzzyTranspositions() {
        return this.isFuzzyTranspositions();
    }

    public Integer getMaxExpansions() {
        return this.maxExpansions;
    }

    public String getMinimumShouldMatch() {
        return this.minimumShouldMatch;
    }

    public Operator getOperator() {
        return this.operator;
    }

    public Integer getPrefixLength() {
        return this.prefixLength;
    }

    @Override
    public int hashCode() {
        // Each null setting is replaced by 0 before hashing, so an unset Integer such as
        // prefixLength and an explicit 0 give the same hash input. The explicit array passes all
        // eight values to Objects.hash as a single varargs array.
        return Objects.hash(new Object[]{this.fuzziness == null
            ? 0
            : this.fuzziness, this.fuzzyRewrite == null ? 0
            : this.fuzzyRewrite, this.isFuzzyTranspositions == null
            ? 0
            : this.isFuzzyTranspositions, this.maxExpansions == null
            ? 0
            : this.maxExpansions, this.minimumShouldMatch == null
            ? 0
            : this.minimumShouldMatch, this.operator == null ? 0
            : this.operator, this.prefixLength == null ? 0
            : this.prefixLength, super.hashCode()});
    }

    /**
     * Null means unset and reads as true; only an explicit FALSE returns false. The raw Boolean
     * itself has no getter.
     */
    public boolean isFuzzyTranspositions() {
        return this.isFuzzyTranspositions == null || this.isFuzzyTranspositions;
    }

    @Override
    public Query.Kind queryKind() {
        return Query.Kind.MatchBoolPrefix;
    }

    public static class Builder extends
        AnalyzerQueryBase.AbstractBuilder<MatchBoolPrefixQuery.Builder> implements
        ObjectBuilder<MatchBoolPrefixQuery> {

        private String fuzziness;
        private String fuzzyRewrite;
        private Boolean isFuzzyTranspositions;
        private Integer maxExpansions;
        private String minimumShouldMatch;
        private Operator operator;
        private Integer prefixLength;

        public final MatchBoolPrefixQuery.Builder fuzziness(String fuzziness) {
            this.fuzziness = fuzziness;
            return this;
        }

        public final MatchBoolPrefixQuery.Builder fuzzyRewrite(String fuzzyRewrite) {
            this.fuzzyRewrite = fuzzyRewrite;
            return this;
        }

        /**
         * Passing null resets the flag to unset, which isFuzzyTranspositions() then reports as
         * true.
         */
        public final MatchBoolPrefixQuery.Builder isFuzzyTranspositions(Boolean isFuzzyTranspositions) {
            this.isFuzzyTranspositions = isFuzzyTranspositions;
            return this;
        }

        /**
         * The Integer setters accept null, which clears the setting back to unset rather than to
         * 0.
         */
        public final MatchBoolPrefixQuery.Builder maxExpansions(Integer maxExpansions) {
            this.maxExpansions = maxExpansions;
            return this;
        }

        public final MatchBoolPrefixQuery.Builder minimumShouldMatch(
            String minimumShouldMatch) {
            this.minimumShouldMatch = minimumShouldMatch;
            return this;
        }

        public final MatchBoolPrefixQuery.Builder operator(Operator operator) {
            this.operator = operator;
            return this;
        }

        public final MatchBoolPrefixQuery.Builder prefixLength(Integer prefixLength) {
            this.prefixLength = prefixLength;
            return this;
        }

        @Override
        public MatchBoolPrefixQuery.Builder self() {
            return this;
        }

        /**
         * checkSingleUse from the base builder runs before construction; the analyzer settings are
         * taken by the AnalyzerQueryBase constructor.
         */
        @Override
        public MatchBoolPrefixQuery build() {
            this.checkSingleUse();
            return new MatchBoolPrefixQuery(this);
        }

    }

}
