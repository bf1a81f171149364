/*
 * Holds a list of FieldValue terms and a case-insensitivity flag for a terms query and reports
 * itself as Query.Kind.Terms. The nested Builder adds terms across calls instead of replacing
 * them. The constructor passes the final list through ApiTypeHelper.unmodifiable after applying
 * the parent builder state.
 */
package com.hihonor.smartsearch.dev.querydsl;

import com.hihonor.smartsearch.dev.util.ApiTypeHelper;
import com.hihonor.smartsearch.dev.util.ObjectBuilder;
import com.hihonor.smartsearch.dev.util.ObjectBuilderBase;

import java.util.List;
import java.util.Objects;
import java.util.function.Function;

public class TermsQuery extends QueryBaseOriginal {

    /**
     * 查询指定字段的值完全匹配参数值的文档, 使用精确的查询项名称，或者在一个术语式查询数组中列出
     */
    private static final long serialVersionUID = 0L;
    private final List<FieldValue> terms;

    private final Boolean isCaseInsensitive;

    private TermsQuery(Builder builder) {
        super(builder);

        this.terms = ApiTypeHelper.unmodifiable(builder.terms);
        this.isCaseInsensitive = builder.isCaseInsensitive;

    }

    public static TermsQuery of(Function<Builder, ObjectBuilder<TermsQuery>> fn) {
        return fn.apply(new Builder()).build();
    }

    @Deprecated
    public Boolean getIsCaseInsensitive() {
        return isCaseInsensitive();
    }

    public List<FieldValue> getTerms() {
        return terms;
    }

    @Override
    public int hashCode() {
        // Hashes the term list and the flag together with the parent's hash, replacing null with 0
        // first.
        return Objects.hash(this.isCaseInsensitive == null ? 0 : this.isCaseInsensitive, this.terms == null ? 0 : this.terms, super.hashCode());
    }

    public Boolean isCaseInsensitive() {
        return isCaseInsensitive;
    }

    @Override
    public Query.Kind queryKind() {
        return Query.Kind.Terms;
    }

    public static class Builder extends AbstractBuilder<Builder>
            implements ObjectBuilder<TermsQuery> {

        private List<FieldValue> terms;

        /**
         * Starts as false and is set only through caseInsensitive(boolean), whose primitive
         * parameter cannot be null, so isCaseInsensitive() on a built query never returns null.
         */
        private Boolean isCaseInsensitive = Boolean.FALSE;

        @Override
        public Builder self() {
            return this;
        }

        public final Builder terms(List<FieldValue> list) {
            // Adds every given term to those from earlier terms calls, so terms(a) followed by
            // terms([b, c]) collects a, b and c.
            this.terms = ObjectBuilderBase.listAddAll(this.terms, list);
            return this;
        }

        @Override
        public TermsQuery build() {
            checkSingleUse();

            return new TermsQuery(this);
        }

        public final Builder terms(FieldValue value, FieldValue... value2) {
            this.terms = ObjectBuilderBase.listAdd(this.terms, value, value2);
            return this;
        }

        public final Builder caseInsensitive(boolean value) {
            this.isCaseInsensitive = value;
            return this;
        }
    }

}
