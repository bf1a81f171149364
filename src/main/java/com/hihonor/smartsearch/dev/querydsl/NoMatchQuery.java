/*
 * Defines the query that carries only the boost and query name from QueryBase and reports the
 * NoMatch kind. of hands a fresh Builder to the caller's function, and build checks single use
 * before calling the private constructor.
 */
package com.hihonor.smartsearch.dev.querydsl;

import com.hihonor.smartsearch.dev.util.ObjectBuilder;

import java.util.Objects;
import java.util.function.Function;

public class NoMatchQuery extends QueryBase {

    private static final long serialVersionUID = 0L;

    private NoMatchQuery(Builder builder) {
        super(builder);
    }

    public static NoMatchQuery of(Function<Builder, ObjectBuilder<NoMatchQuery>> spec) {
        return spec.apply(new Builder()).build();
    }

    @Override
    public int hashCode() {
        // Adds no fields, so this only rehashes the parent hash of boost, name and kind.
        return Objects.hash(super.hashCode());
    }

    @Override
    public Query.Kind queryKind() {
        return Query.Kind.NoMatch;
    }

    public static class Builder extends QueryBase.AbstractBuilder<Builder> implements ObjectBuilder<NoMatchQuery> {
        @Override
        public Builder self() {
            return this;
        }

        @Override
        public NoMatchQuery build() {
            checkSingleUse();
            return new NoMatchQuery(this);
        }
    }

}
