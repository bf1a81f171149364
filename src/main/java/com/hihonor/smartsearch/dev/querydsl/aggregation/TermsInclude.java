/*
 * Holds the terms a terms aggregation is limited to. They are built through its Builder, where
 * terms calls add to one list, build runs once, and the object keeps a read-only view of that
 * list.
 */
package com.hihonor.smartsearch.dev.querydsl.aggregation;

import com.hihonor.smartsearch.dev.util.ApiTypeHelper;
import com.hihonor.smartsearch.dev.util.ObjectBuilder;
import com.hihonor.smartsearch.dev.util.ObjectBuilderBase;
import com.hihonor.smartsearch.dev.util.WithJsonObjectBuilderBase;
import com.hihonor.smartsearch.dev.util.json.JsonSerializable;

import java.util.List;

/**
 * Terms that a terms aggregation includes.
 */
public class TermsInclude implements JsonSerializable {
    private static final long serialVersionUID = 0L;

    private final List<String> terms;

    private TermsInclude(Builder builder) {
        // A builder that never got terms gives an empty list, not null.
        this.terms = ApiTypeHelper.unmodifiable(builder.terms);
    }

    public final List<String> terms() {
        return this.terms;
    }

    public static class Builder extends WithJsonObjectBuilderBase<Builder> implements ObjectBuilder<TermsInclude> {
        private List<String> terms;

        public final Builder terms(List<String> list) {
            // The first call copies the given list and later calls append to it, so terms("x")
            // then terms(List.of("y", "z")) gives [x, y, z]; a null list adds nothing.
            this.terms = ObjectBuilderBase.listAddAll(this.terms, list);
            return this;
        }

        public final Builder terms(String value, String... values) {
            this.terms = ObjectBuilderBase.listAdd(this.terms, value, values);
            return this;
        }

        @Override
        public Builder self() {
            return this;
        }

        @Override
        public TermsInclude build() {
            checkSingleUse();
            return new TermsInclude(this);
        }
    }
}
