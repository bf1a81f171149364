/*
 * Holds one FieldValue and an optional case-insensitivity flag for a term query and reports itself
 * as Query.Kind.Term. The nested Builder takes the value as a FieldValue, as a FieldValue builder
 * function, or as a String, long, double or boolean, which it wraps with FieldValue.of. Each value
 * call replaces the previous one, and the constructor copies both fields unchanged after the
 * parent builder state is applied.
 */
package com.hihonor.smartsearch.dev.querydsl;

import com.hihonor.smartsearch.dev.util.ObjectBuilder;

import java.util.Objects;
import java.util.function.Function;

public class TermQuery extends QueryBaseOriginal {
    /**
     * 查询指定字段的值完全匹配参数值的文档
     */
    private static final long serialVersionUID = 0L;
    private final FieldValue value;

    private final Boolean isCaseInsensitive;

    private TermQuery(Builder builder) {
        super(builder);

        this.value = builder.value;
        this.isCaseInsensitive = builder.isCaseInsensitive;

    }

    public static TermQuery of(Function<Builder, ObjectBuilder<TermQuery>> fn) {
        return fn.apply(new Builder()).build();
    }

    /**
     * Kept only as an alias that delegates to isCaseInsensitive().
     */
    @Deprecated
    public Boolean getIsCaseInsensitive() {
        return isCaseInsensitive();
    }

    public FieldValue getValue() {
        return value;
    }

    @Override
    public int hashCode() {
        // Combines the two local fields with the parent's hash, replacing a null flag or value
        // with 0 first.
        return Objects.hash(this.isCaseInsensitive == null ? 0 : this.isCaseInsensitive, this.value == null ? 0 : this.value, super.hashCode());
    }

    public Boolean isCaseInsensitive() {
        return isCaseInsensitive;
    }

    @Override
    public Query.Kind queryKind() {
        return Query.Kind.Term;
    }

    public static class Builder extends AbstractBuilder<Builder>
            implements ObjectBuilder<TermQuery> {

        private FieldValue value;

        /**
         * No default: it stays null unless caseInsensitive(...) is called, unlike TermsQuery,
         * where it starts as false.
         */
        private Boolean isCaseInsensitive;

        @Override
        public Builder self() {
            return this;
        }

        public final Builder value(FieldValue value) {
            this.value = value;
            return this;
        }

        public final Builder value(Function<FieldValue.Builder, ObjectBuilder<FieldValue>> fn) {
            return value(fn.apply(new FieldValue.Builder()).build());
        }

        @Override
        public TermQuery build() {
            checkSingleUse();

            return new TermQuery(this);
        }

        /**
         * The typed overloads wrap their argument through FieldValue.of; whichever value method
         * runs last decides the stored value.
         */
        public final Builder value(String value) {
            this.value = FieldValue.of(value);
            return this;
        }

        public final Builder value(long value) {
            this.value = FieldValue.of(value);
            return this;
        }

        public final Builder value(double value) {
            this.value = FieldValue.of(value);
            return this;
        }

        public final Builder value(boolean value) {
            this.value = FieldValue.of(value);
            return this;
        }

        public final Builder caseInsensitive(Boolean value) {
            this.isCaseInsensitive = value;
            return this;
        }
    }

}
