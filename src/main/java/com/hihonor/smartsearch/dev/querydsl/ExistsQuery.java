/*
 * Field query with no state of its own beyond what FieldQueryBase holds. Its kind is Exists, and
 * its Builder only supplies self() and build().
 */
package com.hihonor.smartsearch.dev.querydsl;

import com.hihonor.smartsearch.dev.util.ObjectBuilder;

import java.util.Objects;
import java.util.function.Function;

/**
 * ExistsQuery.
 *
 */
public class ExistsQuery extends FieldQueryBase {
    private static final long serialVersionUID = 0L;

    private ExistsQuery(ExistsQuery.Builder builder) {
        super(builder);
    }

    public static ExistsQuery of(Function<ExistsQuery.Builder, ObjectBuilder<ExistsQuery>> fn) {
        return fn.apply(new ExistsQuery.Builder()).build();
    }

    @Override
    public int hashCode() {
        // Only the superclass hash contributes. Objects.hash wraps it once more, so the result is
        // super.hashCode() + 31.
        return Objects.hash(super.hashCode());
    }

    @Override
    public Query.Kind queryKind() {
        return Query.Kind.Exists;
    }

    /**
     * Builder for {@link ExistsQuery}.
     *
     */
    public static class Builder extends FieldQueryBase.AbstractBuilder<ExistsQuery.Builder> implements ObjectBuilder<ExistsQuery> {
        public Builder() {
        }

        /**
         * self.
         *
         * @return Builder
         */
        @Override
        public ExistsQuery.Builder self() {
            return this;
        }

        /**
         * build.
         *
         * @return ExistsQuery
         */
        public ExistsQuery build() {
            // Single-use check, then construction. Nothing else is validated.
            this.checkSingleUse();
            return new ExistsQuery(this);
        }
    }
}
