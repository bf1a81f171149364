/*
 * Holds a phrase match query built through its nested Builder, with of applying a caller's
 * configuring function to a new Builder and building it. Slop is a primitive that starts at 0 in
 * the builder, so an unset slop reads back as 0. The zero-terms setting and containsMode may stay
 * null, and queryKind reports MatchPhrase.
 */
package com.hihonor.smartsearch.dev.querydsl;

import com.hihonor.smartsearch.dev.util.ObjectBuilder;

import java.util.Objects;
import java.util.function.Function;

public class MatchPhraseQuery extends AnalyzerQueryBase {
    private static final long serialVersionUID = 0L;

    private final int slop;

    private final ZeroTermsQuery zeroTermsQuery;
    private final Boolean containsMode;

    private MatchPhraseQuery(final Builder builder) {
        super(builder);
        this.slop = builder.slop;
        this.zeroTermsQuery = builder.zeroTermsQuery;
        this.containsMode = builder.containsMode;
    }

    public static MatchPhraseQuery of(final Function<Builder, ObjectBuilder<MatchPhraseQuery>> function) {
        return function.apply(new Builder()).build();
    }

    /**
     * Returns the raw flag, which may be null; isContainsMode gives the reading where null counts
     * as false.
     */
    public Boolean getContainsMode() {
        return this.containsMode;
    }

    public int getSlop() {
        return this.slop;
    }

    public ZeroTermsQuery getZeroTermsQuery() {
        return this.zeroTermsQuery;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.slop, (this.zeroTermsQuery == null) ? 0 : this.zeroTermsQuery,
                this.containsMode, super.hashCode());
    }

    /**
     * Treats an unset flag as off: null gives false, and only an explicit TRUE gives true.
     */
    public boolean isContainsMode() {
        return this.containsMode != null && this.containsMode.booleanValue();
    }

    public Query.Kind queryKind() {
        return Query.Kind.MatchPhrase;
    }

    public static class Builder extends AbstractBuilder<Builder> implements ObjectBuilder<MatchPhraseQuery> {
        /**
         * Starts at 0, so a query built without calling slop carries slop 0.
         */
        private int slop = 0;
        private ZeroTermsQuery zeroTermsQuery;
        public Boolean containsMode;

        public Builder self() {
            return this;
        }

        public MatchPhraseQuery build() {
            checkSingleUse();
            return new MatchPhraseQuery(this);
        }

        public final Builder containsMode(Boolean value) {
            this.containsMode = value;
            return this;
        }

        public final Builder slop(int value) {
            this.slop = value;
            return this;
        }

        public final Builder zeroTermsQuery(ZeroTermsQuery value) {
            this.zeroTermsQuery = value;
            return this;
        }
    }
}
