/*
 * Defines a text field for an index. The constructors chain down to the seven-argument one, which
 * ORs the store constant, the 256 sort flag and the IndexSupport mask into a single type value for
 * IndexForm. The six-argument path then sets a match query as the field's default query, enabling
 * each option that the IndexSupport turns on.
 */
package com.hihonor.smartsearch.dev.index;

import com.hihonor.smartsearch.dev.querydsl.MatchQuery;
import com.hihonor.smartsearch.dev.querydsl.Query;
import com.hihonor.smartsearch.dev.util.ObjectBuilder;

import java.util.function.Function;

public class TextFieldForm extends IndexForm {
    public static final int TYPE_STORED = 131;

    public static final int TYPE_NOT_STORED = 3;

    public TextFieldForm(String fieldName, Store store, Search search) {
        this(fieldName, store, search, Sort.NO, "normalAnalyzer");
    }

    /**
     * Reads the inherited indexFieldName; the cast is needed because applyMatchSupport returns the
     * general ObjectBuilder rather than the MatchQuery builder.
     */
    private Query getDefaultQuery(IndexSupport indexSupport) {
        return new FormQueryBuilder(indexFieldName)
            .match(builder -> (MatchQuery.Builder) applyMatchSupport(indexSupport, builder))
            .build();
    }

    public TextFieldForm(String fieldName, Store store, Search search, Sort sort,
                         String analyzer) {
        this(fieldName, store, search, sort, analyzer, IndexSupport.supportNone());
    }

    public TextFieldForm(String fieldName, Store store, Search search, Sort sort,
                         String analyzer, IndexSupport indexSupport) {
        // Null is passed first since no instance method can run before this(...) returns; the
        // query is then built and stored in the field.
        this(fieldName, store, search, sort, analyzer, indexSupport,  null);
        this.defaultQuery = getDefaultQuery(indexSupport);
    }

    /**
     * Example: Store.YES, Sort.NO and supportNone() give TYPE_STORED | 0 | the mask of
     * supportNone().
     */
    public TextFieldForm(String fieldName, Store store, Search search, Sort sort,
                         String analyzer, IndexSupport indexSupport,
                         Function<FormQueryBuilder, ObjectBuilder<Query>> defaultQuery) {
        // 256: 排序标志
        super(fieldName, false, search == Search.YES,
            (store == Store.YES ? TYPE_STORED : TYPE_NOT_STORED)
                | (sort == Sort.YES ? 256 : 0)
                | indexSupport.getIndexFieldTypeMask(),
                analyzer, defaultQuery);
    }

    /**
     * Text字段支持的操作
     */
    public static ObjectBuilder applyMatchSupport(IndexSupport indexSupport,
                                                  MatchQuery.Builder builder) {
        // Each option is set only when its IndexSupport flag is YES, disabled ones are left as
        // they were, and the builder is returned for chaining.
        if (indexSupport.homonym == Homonym.YES) {
            builder.homonym(Boolean.TRUE);
        }

        if (indexSupport.phoneticFirstLetter == PhoneticFirstLetter.YES) {
            builder.phoneticFirstLetter(Boolean.TRUE);
        }

        if (indexSupport.phonetic == Phonetic.YES) {
            builder.phonetic(Boolean.TRUE);
        }

        if (indexSupport.synonym == Synonym.YES) {
            builder.synonym(Boolean.TRUE);
        }

        if (indexSupport.pretreatment == Pretreatment.YES) {
            builder.pretreatment(Boolean.TRUE);
        }

        return builder;
    }
}
