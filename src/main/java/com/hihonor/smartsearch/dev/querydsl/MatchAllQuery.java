/*
 * Builds a query of kind MatchAll that carries no state of its own beyond what QueryBase keeps.
 * The builder only supplies self() and a build() guarded by checkSingleUse.
 */
package com.hihonor.smartsearch.dev.querydsl;

import com.hihonor.smartsearch.dev.util.ObjectBuilder;

import java.util.Objects;
import java.util.function.Function;

public class MatchAllQuery extends QueryBase {
    private static final long serialVersionUID = 0L;

    private MatchAllQuery(MatchAllQuery.Builder builder) {
        super(builder);
    }

    public static MatchAllQuery of(
        Function<MatchAllQuery.Builder, ObjectBuilder<MatchAllQuery>> fn) {
        return fn.apply(new MatchAllQuery.Builder()).build();
    }

    /**
     * With no extra fields, the inherited hash is passed through Objects.hash, so the result still
     * depends only on QueryBase state.
     */
    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode());
    }

    @Override
    public Query.Kind queryKind() {
        return Query.Kind.MatchAll;
    }

    public static class Builder extends QueryBase.AbstractBuilder<MatchAllQuery.Builder> implements
        ObjectBuilder<MatchAllQuery> {

        @Override
        public MatchAllQuery.Builder self() {
            return this;
        }

        @Override
        public MatchAllQuery build() {
            this.checkSingleUse();
            return new MatchAllQuery(this);
        }

    }

}
