package com.hihonor.smartsearch.dev.index;

import com.hihonor.smartsearch.dev.querydsl.Query;
import com.hihonor.smartsearch.dev.util.ObjectBuilder;

import java.util.function.Function;

/**
 * A stored long field, searchable by term or range when Search is YES.
 */
public class LongFieldForm extends IndexForm {
    /** Long-value bit of the field type mask, set together with the stored bit (128). */
    public static final int TYPE_LONG = 4;

    public LongFieldForm(String indexFieldName, Search isSearch) {
        this(indexFieldName, isSearch, Sort.NO, null);
    }

    public LongFieldForm(String indexFieldName, Search isSearch, Sort sort,
        Function<FormQueryBuilder, ObjectBuilder<Query>> defaultQuery) {
        super(indexFieldName, false, isSearch == Search.YES,
            TYPE_LONG | 128 | (sort == Sort.YES ? 256 : 0), null, defaultQuery);
    }
}
