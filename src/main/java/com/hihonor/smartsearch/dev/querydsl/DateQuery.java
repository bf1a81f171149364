/*
 * Field query that carries one date value as a String, while the field itself comes from
 * FieldQueryBase. Instances are built once, through the Builder or DateQuery.of.
 */
package com.hihonor.smartsearch.dev.querydsl;

import com.hihonor.smartsearch.dev.util.ObjectBuilder;

import java.util.Objects;
import java.util.function.Function;

/**
 * DateQuery.
 *
 */
public class DateQuery extends FieldQueryBase {
    private static final long serialVersionUID = 0L;

    /**
     * Kept as text. Nothing here parses it or checks its format, so any string, or null, passes
     * through.
     */
    private final String value;

    private DateQuery(Builder builder) {
        super(builder);
        this.value = builder.value;
    }

    public static DateQuery of(Function<Builder, ObjectBuilder<DateQuery>> fn) {
        return fn.apply(new DateQuery.Builder()).build();
    }

    /**
     * getValue.
     *
     * @return String
     */
    public String getValue() {
        return this.value;
    }

    @Override
    public int hashCode() {
        // Combines the value (0 if null) with FieldQueryBase's hash.
        return Objects.hash(new Object[]{this.value == null ? 0 : this.value, super.hashCode()});
    }

    @Override
    public Query.Kind queryKind() {
        return Query.Kind.Date;
    }

    /**
     * Returns the same value as getValue.
     */
    public final String value() {
        return this.value;
    }

    /**
     * Builder for {@link DateQuery}.
     *
     */
    public static class Builder extends FieldQueryBase.AbstractBuilder<DateQuery.Builder> implements ObjectBuilder<DateQuery> {
        private String value;

        public Builder() {
        }

        public final DateQuery.Builder value(String value) {
            this.value = value;
            return this;
        }

        /**
         * self.
         *
         * @return Builder
         */
        @Override
        public DateQuery.Builder self() {
            return this;
        }

        /**
         * build.
         *
         * @return DateQuery
         */
        public DateQuery build() {
            // Single-use check, then construction without validating the value.
            this.checkSingleUse();
            return new DateQuery(this);
        }
    }
}
