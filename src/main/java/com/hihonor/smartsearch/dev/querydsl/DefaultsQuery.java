/*
 * Query that searches one value across a list of field names. The value is a FieldValue, set
 * either directly or from a String through FieldValue.of. It is the only part checked at build
 * time.
 */
package com.hihonor.smartsearch.dev.querydsl;

import com.hihonor.smartsearch.dev.util.ApiTypeHelper;
import com.hihonor.smartsearch.dev.util.ObjectBuilder;

import java.util.List;
import java.util.Objects;
import java.util.function.Function;

/**
 * DefaultsQuery.
 *
 */
public class DefaultsQuery extends QueryBase {
    private static final long serialVersionUID = 0L;

    private final List<String> fields;

    private final FieldValue query;

    private DefaultsQuery(Builder builder) {
        super(builder);
        // Stored as the caller's list reference, neither wrapped nor copied, so later changes to
        // that list show through getFields. Null is accepted.
        this.fields = builder.fields;
        // Building fails when no query value was set.
        this.query = ApiTypeHelper.requireNonNull(builder.query, this, "field");
    }

    public static DefaultsQuery of(Function<DefaultsQuery.Builder, ObjectBuilder<DefaultsQuery>> fn) {
        return fn.apply(new DefaultsQuery.Builder()).build();
    }

    /**
     * getFields.
     *
     * @return List
     */
    public List<String> getFields() {
        return fields;
    }

    /**
     * getQuery.
     *
     * @return FieldValue
     */
    public FieldValue getQuery() {
        return query;
    }

    @Override
    public int hashCode() {
        // Combines the field list and the query value, null as 0, with the superclass hash.
        return Objects.hash(this.fields == null ? 0 : this.fields, this.query == null ? 0 : this.query, super.hashCode());
    }

    @Override
    public Query.Kind queryKind() {
        return Query.Kind.Defaults;
    }

    /**
     * Builder for {@link DefaultsQuery}.
     *
     */
    public static class Builder extends QueryBase.AbstractBuilder<DefaultsQuery.Builder> implements ObjectBuilder<DefaultsQuery> {
        private List<String> fields;
        private FieldValue query;

        public Builder() {
        }

        /**
         * fields.
         *
         * @param value value
         * @return Builder
         */
        public final DefaultsQuery.Builder fields(List<String> value) {
            // Replaces any earlier list rather than adding to it.
            this.fields = value;
            return this;
        }

        /**
         * query.
         *
         * @param value value
         * @return Builder
         */
        public final DefaultsQuery.Builder query(FieldValue value) {
            this.query = value;
            return this;
        }

        /**
         * query.
         *
         * @param value value
         * @return Builder
         */
        public final DefaultsQuery.Builder query(String value) {
            // Converts the String through FieldValue.of, so both overloads store the same type. A
            // later call replaces the earlier value.
            this.query = FieldValue.of(value);
            return this;
        }

        /**
         * self.
         *
         * @return Builder
         */
        @Override
        public DefaultsQuery.Builder self() {
            return this;
        }

        /**
         * build.
         *
         * @return DefaultsQuery
         */
        public DefaultsQuery build() {
            // checkSingleUse runs before the constructor's null check on the query.
            this.checkSingleUse();
            return new DefaultsQuery(this);
        }
    }
}
