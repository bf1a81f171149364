package com.hihonor.smartsearch.dev.index;

import com.hihonor.smartsearch.dev.querydsl.Query;
import com.hihonor.smartsearch.dev.util.ObjectBuilder;

import java.util.function.Function;

/**
 * A date field, held as epoch milliseconds like a long field, with its default (range) query.
 */
public class DateIndexForm extends LongFieldForm {
    public DateIndexForm(String indexFieldName, Search isSearch, Sort sort,
        Function<FormQueryBuilder, ObjectBuilder<Query>> defaultQuery) {
        super(indexFieldName, isSearch, sort, defaultQuery);
    }
}
