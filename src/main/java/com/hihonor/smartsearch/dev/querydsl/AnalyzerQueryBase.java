/*
 * Shared base for queries that carry an analyzer name, query text and a stop-words dictionary
 * name. All three are copied from a self-typed builder, so subclass builders keep their own type
 * through chained setters.
 */
package com.hihonor.smartsearch.dev.querydsl;

import java.util.Objects;

/**
 * AnalyzerQueryBase.
 *
 */
public abstract class AnalyzerQueryBase extends QueryBaseEx {
    private static final long serialVersionUID = 0L;

    private final String analyzer;
    private final String query;
    private final String stopWordsDict;

    /**
     * AnalyzerQueryBase.
     *
     * @param builder Builder
     */
    public AnalyzerQueryBase(AnalyzerQueryBase.AbstractBuilder<?> builder) {
        // The superclass is initialised from the same builder first, then the three strings are
        // copied as they are, and each may be null.
        super(builder);
        this.analyzer = builder.analyzer;
        this.query = builder.query;
        this.stopWordsDict = builder.stopWordsDict;
    }

    public String getAnalyzer() {
        return analyzer;
    }

    public String getQuery() {
        return query;
    }

    public String getStopWordsDict() {
        return stopWordsDict;
    }

    @Override
    public int hashCode() {
        // Combines the analyzer, the query text and the superclass hash, with null mapped to 0.
        return Objects.hash(this.analyzer == null ? 0 : this.analyzer, this.query == null ? 0 : this.query, super.hashCode());
    }

    /**
     * AbstractBuilder.
     *
     * @param <BuilderT> BuilderT
     */
    public abstract static class AbstractBuilder<BuilderT extends AnalyzerQueryBase.AbstractBuilder<BuilderT>>
        extends QueryBaseEx.AbstractBuilder<BuilderT> {
        private String analyzer;
        private String query;
        private String stopWordsDict;

        /**
         * Each setter stores its value and returns self(), so a subclass builder's chain continues
         * with the subclass type.
         */
        public final BuilderT analyzer(String value) {
            this.analyzer = value;
            return this.self();
        }

        public final BuilderT query(String value) {
            this.query = value;
            return this.self();
        }

        public final BuilderT stopWordsDict(String value) {
            this.stopWordsDict = value;
            return this.self();
        }

        @Override
        public abstract BuilderT self();
    }
}
