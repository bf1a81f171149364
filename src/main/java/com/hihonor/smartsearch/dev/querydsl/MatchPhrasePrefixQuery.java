/*
 * Describes a phrase-prefix match query as an immutable value built through its nested Builder.
 * Callers pass a function to of, which configures a fresh Builder and calls build. The private
 * constructor lets the base class take the shared settings, then copies max expansions, slop and
 * the zero-terms setting. All three are optional and stay null when unset, and queryKind reports
 * MatchPhrasePrefix so code that dispatches on kind can route it.
 */
package com.hihonor.smartsearch.dev.querydsl;

import com.hihonor.smartsearch.dev.util.ObjectBuilder;

import java.util.Objects;
import java.util.function.Function;

public class MatchPhrasePrefixQuery extends AnalyzerQueryBase {
    private static final long serialVersionUID = 0L;

    private final Integer maxExpansions;
    private final Integer slop;
    private final ZeroTermsQuery zeroTermsQuery;

    private MatchPhrasePrefixQuery(final Builder builder) {
        super(builder);
        this.maxExpansions = builder.maxExpansions;
        this.slop = builder.slop;
        this.zeroTermsQuery = builder.zeroTermsQuery;
    }

    public static MatchPhrasePrefixQuery of(final Function<Builder, ObjectBuilder<MatchPhrasePrefixQuery>> function) {
        return function.apply(new Builder()).build();
    }

    public Integer getMaxExpansions() {
        return this.maxExpansions;
    }

    public Integer getSlop() {
        return this.slop;
    }

    public ZeroTermsQuery getZeroTermsQuery() {
        return this.zeroTermsQuery;
    }

    @Override
    public int hashCode() {
        // A null maxExpansions is hashed as 0, so null and an explicit 0 give the same element;
        // slop goes in as is, and the superclass hash is folded in last.
        return Objects.hash((this.maxExpansions == null) ? 0 : this.maxExpansions.intValue(), this.slop,
                (this.zeroTermsQuery == null) ? 0 : this.zeroTermsQuery, super.hashCode());
    }

    public Query.Kind queryKind() {
        return Query.Kind.MatchPhrasePrefix;
    }

    public static class Builder extends AbstractBuilder<Builder> implements ObjectBuilder<MatchPhrasePrefixQuery> {
        private Integer maxExpansions;
        private Integer slop;
        private ZeroTermsQuery zeroTermsQuery;

        public Builder self() {
            return this;
        }

        public MatchPhrasePrefixQuery build() {
            checkSingleUse();
            return new MatchPhrasePrefixQuery(this);
        }

        public final Builder maxExpansions(Integer value) {
            this.maxExpansions = value;
            return this;
        }

        public final Builder slop(Integer value) {
            this.slop = value;
            return this;
        }

        public final Builder zeroTermsQuery(ZeroTermsQuery value) {
            this.zeroTermsQuery = value;
            return this;
        }
    }
}
